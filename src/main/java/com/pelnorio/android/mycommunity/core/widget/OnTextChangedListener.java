/*
 * Callback that receives a TextView together with its text as a String.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.widget.TextView;

public interface OnTextChangedListener {

    void onTextChanged(TextView view, String text);
}
