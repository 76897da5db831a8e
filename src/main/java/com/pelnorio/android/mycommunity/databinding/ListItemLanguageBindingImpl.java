/*
 * Shows one language row: a checked or unchecked icon for the selection flag and the language
 * name. Each setter sets its own bit in mDirtyFlags, and executeBindings recomputes only the views
 * whose input bit is set, so toggling selection does not reread the language and changing the
 * language does not reload the icon. invalidateAll sets a third bit that both masks include.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemLanguageBindingImpl extends ListItemLanguageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id-only slot; all three slots are bound views.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The icon and the name have no public fields; only this class writes them.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public ListItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x6, so a full refresh updates the icon and the
                // name.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 65 selects the language variable and 39 the selection flag; any other id returns false.
        if (65 == variableId) {
            setLanguage((com.pelnorio.android.mycommunity.data.entity.Language) variable);
        }
        else if (39 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(com.pelnorio.android.mycommunity.data.entity.Language Language) {
        // Bit 0x1 only triggers the name update on the next pass.
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        // Bit 0x2 only triggers the icon update; a null Boolean is kept as is and unboxed later.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.data.entity.Language language = mLanguage;
        java.lang.Boolean selected = mSelected;
        java.lang.String selectedLanguageLanguageName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxSelectedAndroidDrawableIcCheckedAndroidDrawableIcUncheck = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;

        // 0x5 means the language changed or a full refresh was asked for; a null language leaves
        // the name null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (language != null) {
                    // read language.languageName
                    selectedLanguageLanguageName = language.getLanguageName();
                }
        }
        // 0x6 means the selection changed or a full refresh was asked for. safeUnbox turns a null
        // flag into false, so an unset selection shows ic_uncheck; TRUE loads ic_checked from the
        // icon view's resources.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? @drawable/ic_checked : @drawable/ic_uncheck
                androidxDatabindingViewDataBindingSafeUnboxSelectedAndroidDrawableIcCheckedAndroidDrawableIcUncheck = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getDrawableFromResource(mboundView1, R.drawable.ic_checked)) : (getDrawableFromResource(mboundView1, R.drawable.ic_uncheck)));
        }
        // Writes mirror the masks above, icon under 0x6 and name under 0x5, so each view is
        // touched only when its own input changed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSelectedAndroidDrawableIcCheckedAndroidDrawableIcUncheck);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, selectedLanguageLanguageName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
