/*
 * Blurs a bitmap with RenderScript's ScriptIntrinsicBlur and returns a downscaled, blurred copy.
 * setRadius checks a radius against 0 to 25, stores it and returns this for chaining. blur reads
 * that radius on each call. It shrinks the bitmap through alignDimension, blurs it from one
 * allocation into another, copies the result back into the scaled bitmap, and destroys the script
 * and the RenderScript context in a finally block.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

public class BlurEffect {

    private final Context context;
    private float radius;

    public BlurEffect(Context context) {
        this.context = context;
    }

    public BlurEffect setRadius(float radius) {
        Preconditions.checkInRange(radius, 0F, 25F, "radius");

        this.radius = radius;
        return this;
    }

    public Bitmap blur(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap, "Bitmap can't be null.");

        Bitmap outBitmap = null;
        RenderScript rs = null;
        ScriptIntrinsicBlur intrinsicBlur = null;
        int width = alignDimension(bitmap.getWidth());
        int height = alignDimension(bitmap.getHeight());

        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());

            outBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            Allocation input = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            intrinsicBlur = ScriptIntrinsicBlur.create(rs, input.getElement());

            intrinsicBlur.setInput(input);

            // A radius of 0, the value when setRadius was never called, leaves the intrinsic at
            // its own default radius.
            if (radius > 0.0f) {
                intrinsicBlur.setRadius(radius);
            }

            intrinsicBlur.forEach(output);
            output.copyTo(outBitmap);
        } finally {
            if (intrinsicBlur != null) {
                intrinsicBlur.destroy();
            }

            if (rs != null) {
                rs.destroy();
            }
        }

        return outBitmap;
    }

    /**
     * Each side becomes about an eighth of its size: 1000 px gives 1000/8 = 125, minus 125 % 4 = 1
     * gives 124, plus 4 gives 128. Any non-negative input yields a positive multiple of 4, and
     * even 0 gives 4.
     */
    private static int alignDimension(int dimension) {
        dimension /= 8;
        dimension -= (dimension % 4);
        dimension += 4;

        return dimension;
    }
}
