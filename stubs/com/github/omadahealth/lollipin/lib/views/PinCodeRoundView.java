// Stand-in for LolliPin's PinCodeRoundView (com.github.omadahealth:lollipin, not served by any
// registry): a row of one dot per passcode digit, the typed ones filled.
package com.github.omadahealth.lollipin.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.omadahealth.lollipin.lib.R;

public class PinCodeRoundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pinLength = 4;
    private int filledCount;

    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getResources().getColor(R.color.pin_code_dot_color));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.pin_code_dot_stroke));
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        requestLayout();
        invalidate();
    }

    public void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) getResources().getDimension(R.dimen.pin_code_dot_size);
        setMeasuredDimension(resolveSize(dot * (2 * pinLength - 1), widthMeasureSpec),
                resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dot = getResources().getDimension(R.dimen.pin_code_dot_size);
        float radius = dot / 2f - paint.getStrokeWidth();
        float start = (getWidth() - dot * (2 * pinLength - 1)) / 2f;
        for (int i = 0; i < pinLength; i++) {
            paint.setStyle(i < filledCount ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(start + dot * 2 * i + dot / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
