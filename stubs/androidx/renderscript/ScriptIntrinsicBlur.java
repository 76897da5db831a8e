// Stand-in for the RenderScript support library (androidx.renderscript; not served by any
// registry): the "blur" passes the input pixels through unchanged.
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Ignores the radius. RenderScript rejects radii outside (0, 25].
     */
    public void setRadius(float radius) {
    }

    public void forEach(Allocation output) {
        output.bitmap = input.bitmap;
    }

    public void destroy() {
    }
}
