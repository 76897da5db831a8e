/*
 * Binds a section total card by copying the item's label and value into its two text views.
 * setItem sets dirty bit 0 and invalidateAll sets bit 1. executeBindings takes and clears the
 * flags under the lock and, when either bit is set, writes both views together. A null item
 * therefore clears both texts at once.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.android.mycommunity.financials.adapter.BalanceSheetSectionAdapter;

public class ListItemBalanceSheetSectionTotalBindingImpl extends ListItemBalanceSheetSectionTotalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView layoutRoot;
    // bit 0: item, bit 1: rebind everything
    private long mDirtyFlags = -1L;

    public ListItemBalanceSheetSectionTotalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three bound views: index 0 is the card root, index 1 the label and index 2 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBalanceSheetSectionTotalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.layoutRoot = (CardView) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 1 alone triggers both text
                // updates.
                mDirtyFlags = 0x2L;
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
        // Only id 109 is accepted; any other id returns false and leaves the item unchanged.
        if (109 == variableId) {
            setItem((BalanceSheetSectionAdapter.BalanceSheetSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BalanceSheetSectionAdapter.BalanceSheetSectionItem Item) {
        // Written outside the lock; executeBindings copies it to a local so a single pass uses one
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets a concurrent setItem schedule another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BalanceSheetSectionAdapter.BalanceSheetSectionItem item = mItem;
        String itemValue = null;
        String itemLabel = null;

        // With a null item, the label and value stay null and both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemLabel = item.getLabel();
                    itemValue = item.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemLabel);
            TextViewBindingAdapter.setText(this.valueView, itemValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
