/*
 * Declares the two variables of a language list row, a Language and a nullable Boolean selection
 * flag, with abstract setters that ListItemLanguageBindingImpl implements; no views are exposed as
 * fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemLanguageBinding extends ViewDataBinding {

    // variables
    protected Boolean mSelected;
    protected com.pelnorio.android.mycommunity.data.entity.Language mLanguage;

    protected ListItemLanguageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSelected(Boolean selected);
    public abstract void setLanguage(com.pelnorio.android.mycommunity.data.entity.Language language);
}
