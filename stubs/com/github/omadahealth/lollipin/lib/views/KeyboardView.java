// Stand-in for LolliPin's KeyboardView (com.github.omadahealth:lollipin, not served by any
// registry): a 4x3 keypad (1-9, clear, 0) that reports each key to its listener, then reports the
// end of the key's press feedback.
package com.github.omadahealth.lollipin.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.omadahealth.lollipin.lib.R;
import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener;

public class KeyboardView extends LinearLayout {

    private static final KeyboardButtonEnum[][] ROWS = {
            {KeyboardButtonEnum.BUTTON_1, KeyboardButtonEnum.BUTTON_2, KeyboardButtonEnum.BUTTON_3},
            {KeyboardButtonEnum.BUTTON_4, KeyboardButtonEnum.BUTTON_5, KeyboardButtonEnum.BUTTON_6},
            {KeyboardButtonEnum.BUTTON_7, KeyboardButtonEnum.BUTTON_8, KeyboardButtonEnum.BUTTON_9},
            {null, KeyboardButtonEnum.BUTTON_0, KeyboardButtonEnum.BUTTON_CLEAR}};

    private KeyboardButtonClickedListener keyboardButtonClickedListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (KeyboardButtonEnum[] keys : ROWS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (KeyboardButtonEnum key : keys) {
                row.addView(createKey(context, key), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createKey(Context context, final KeyboardButtonEnum key) {
        if (key == null) {
            return new View(context);
        }
        Button button = new Button(context);
        button.setGravity(Gravity.CENTER);
        button.setText(key == KeyboardButtonEnum.BUTTON_CLEAR
                ? context.getString(R.string.pin_code_button_clear)
                : String.valueOf(key.getButtonValue()));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardButtonClickedListener != null) {
                    keyboardButtonClickedListener.onKeyboardClick(key);
                    // Reported at once, with no press animation; LolliPin reports it only when the
                    // key's ripple animation ends.
                    keyboardButtonClickedListener.onRippleAnimationEnd();
                }
            }
        });
        return button;
    }

    public void setKeyboardButtonClickedListener(KeyboardButtonClickedListener keyboardButtonClickedListener) {
        this.keyboardButtonClickedListener = keyboardButtonClickedListener;
    }
}
