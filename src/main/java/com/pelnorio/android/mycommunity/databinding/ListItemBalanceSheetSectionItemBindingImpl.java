/*
 * Binds a balance-sheet line item to a card: the item's label goes to the name view, its value to
 * the amount view, and the separate subtitle string to the subtitle view. Each setter sets its own
 * dirty bit and requests a rebind. executeBindings clears the flags under the lock and updates
 * only the views tied to the changed variable. Bit 2, set by invalidateAll, refreshes all three
 * views.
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

public class ListItemBalanceSheetSectionItemBindingImpl extends ListItemBalanceSheetSectionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView layoutRoot;
    // bit 0: item, bit 1: subtitle, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public ListItemBalanceSheetSectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views: index 0 is the card root, and indexes 1 to 3 are the name, subtitle
        // and amount views in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemBalanceSheetSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.layoutRoot = (CardView) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than OR-ing, because bit 2 alone already selects every update
                // below.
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
        // Id 19 selects the item and id 40 the subtitle; any other id returns false without
        // changing anything.
        if (19 == variableId) {
            setItem((BalanceSheetSectionAdapter.BalanceSheetSectionItem) variable);
        }
        else if (40 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BalanceSheetSectionAdapter.BalanceSheetSectionItem Item) {
        // Written outside the lock; executeBindings copies it to a local before use.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one step means a setter that runs during this pass
        // schedules another instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BalanceSheetSectionAdapter.BalanceSheetSectionItem item = mItem;
        String subtitle = mSubtitle;
        String itemValue = null;
        String itemLabel = null;

        // Mask 0x5 is the item bit plus rebind-all. With a null item, the label and value stay
        // null and both views are given null text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    itemValue = item.getValue();
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemLabel);
            TextViewBindingAdapter.setText(this.amountView, itemValue);
        }
        // Mask 0x6 is the subtitle bit plus rebind-all. For example, after only setSubtitle the
        // flags are 0x2: the 0x5 checks fail and only the subtitle view is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
}
