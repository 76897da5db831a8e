// Stand-in for the RenderScript support library (androidx.renderscript; not served by any
// registry): an allocation that holds the pixels of a bitmap, so that a script's output can be
// copied back into a bitmap.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    public static final int USAGE_SCRIPT = 1;

    public enum MipmapControl {
        MIPMAP_NONE
    }

    private final Type type;
    Bitmap bitmap;

    private Allocation(Type type, Bitmap bitmap) {
        this.type = type;
        this.bitmap = bitmap;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mipmapControl, int usage) {
        return new Allocation(new Type(new Element()), bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    /**
     * Holds no pixels, unlike RenderScript, which allocates memory of the type's size.
     */
    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type, null);
    }

    public Type getType() {
        return type;
    }

    public Element getElement() {
        return type.element;
    }

    /**
     * Copies the held pixels into the bitmap; an allocation no script wrote to leaves it as it is.
     */
    public void copyTo(Bitmap target) {
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            target.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
