package com.pelnorio.android.mycommunity.core.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Makes every TextWatcher method a no-op, so subclasses only need to override the ones they use.
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    /**
     * Abstract though every method has a body, so it is used only through a subclass.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
