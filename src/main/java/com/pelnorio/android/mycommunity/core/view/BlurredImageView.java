package com.pelnorio.android.mycommunity.core.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnorio.android.mycommunity.core.widget.BlurEffect;

/**
 * An image view that shows its bitmap blurred.
 */
public class BlurredImageView extends AppCompatImageView {

    public BlurredImageView(Context context) {
        super(context);
    }

    public BlurredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Blurs the bitmap the view shows with the given radius (0..25); a drawable that is not a
     * bitmap is left as it is.
     */
    public void setBlurRadius(float radius) {
        final Drawable drawable = getDrawable();
        // Each call blurs what is shown now, so a second call blurs the already blurred bitmap
        // again. An image set later is shown unblurred.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // A new BlurEffect is made per call.
            setImageDrawable(new BitmapDrawable(getResources(),
                    new BlurEffect(getContext()).setRadius(radius).blur(((BitmapDrawable) drawable).getBitmap())));
        }
    }
}
