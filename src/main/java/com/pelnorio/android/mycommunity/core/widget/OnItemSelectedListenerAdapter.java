/*
 * Gives onNothingSelected an empty body so subclasses need only implement onItemSelected.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.widget.AdapterView;

public abstract class OnItemSelectedListenerAdapter implements AdapterView.OnItemSelectedListener {
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
