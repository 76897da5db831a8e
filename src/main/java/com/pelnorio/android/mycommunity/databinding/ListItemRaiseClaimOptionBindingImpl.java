/*
 * Binds one RaiseClaimOption to a list row: its name becomes the text of the CheckedTextView
 * optionCheckbox, and its description becomes the text of optionLabel, which is set to GONE when
 * the description is null. Setters and invalidateAll mark bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits and pushes the
 * values into the views. Bit 0x1 means the option changed and bit 0x2 means a full rebind; every
 * view is written under the one mask 0x3.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemRaiseClaimOptionBindingImpl extends ListItemRaiseClaimOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final com.pelnorio.android.mycommunity.financials.widget.CheckableLinearLayout mboundView0;

    public ListItemRaiseClaimOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: index 0 is the root layout, 1 the checkbox text
        // and 2 the label, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ListItemRaiseClaimOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.mboundView0 = (com.pelnorio.android.mycommunity.financials.widget.CheckableLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionLabel.setTag(null);
        this.optionCheckbox.setTag(null);
        setRootTag(root);
        // Binding starts dirty even before an option is set. With a null option the first pass
        // clears both texts and hides the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because the full-rebind bit already covers
                // every other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 96 is handled. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout.
        if (96 == variableId) {
            setRaiseClaimOption((com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaiseClaimOption(@Nullable com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption RaiseClaimOption) {
        this.mRaiseClaimOption = RaiseClaimOption;
        synchronized(this) {
            // OR keeps a pending full-rebind bit when the option is set before the first pass
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String raiseClaimOptionName = null;
        java.lang.String raiseClaimOptionDescription = null;
        com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption raiseClaimOption = mRaiseClaimOption;
        boolean raiseClaimOptionDescriptionNull = false;
        int optionLabelVISIBLEOptionLabelGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null option leaves both name and description null, so the checkbox text is
                // cleared and the label is hidden.
                if (raiseClaimOption != null) {
                    // read raiseClaimOption.name
                    raiseClaimOptionName = raiseClaimOption.getName();
                    // read raiseClaimOption.description
                    raiseClaimOptionDescription = raiseClaimOption.description;
                }


                // read raiseClaimOption.description == null
                raiseClaimOptionDescriptionNull = (raiseClaimOptionDescription) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(raiseClaimOptionDescriptionNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read raiseClaimOption.description == null ? View.GONE : View.VISIBLE
                optionLabelVISIBLEOptionLabelGONE = ((raiseClaimOptionDescriptionNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility change together, so a hidden label never keeps a previous
            // option's description.
            TextViewBindingAdapter.setText(this.optionLabel, raiseClaimOptionDescription);
            this.optionLabel.setVisibility(optionLabelVISIBLEOptionLabelGONE);
            TextViewBindingAdapter.setText(this.optionCheckbox, raiseClaimOptionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
