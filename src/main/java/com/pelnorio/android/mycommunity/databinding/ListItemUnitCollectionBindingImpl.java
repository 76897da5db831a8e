/*
 * Fills a unit-collection row: the unit number, a status text with a colored background, an amount
 * formatted as currency and colored by value, and a label built from a string resource. Two
 * independent variables feed it: setAmountLabel sets bit 0x1 and setUnitCollection sets 0x2, while
 * invalidateAll sets 0x4. executeBindings recomputes only the groups whose bits are pending.
 * Neither variable is observed, so changes inside a UnitCollection show only after it is set
 * again.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemUnitCollectionBindingImpl extends ListItemUnitCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two label views are located by their ids into slots 5 and 6 instead of by binding
        // tags.
        sViewsWithIds.put(R.id.unit_collection_unit_number_label, 5);
        sViewsWithIds.put(R.id.unit_collection_status_label, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListItemUnitCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout at 0, four bound views at 1 to 4 and the two labels at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemUnitCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountView.setTag(null);
        this.amountLabelView.setTag(null);
        this.statusView.setTag(null);
        this.unitNumberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is included in both the 0x6 and the 0x5 masks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 40 and 47 select the amount label and the unit collection; other ids return false.
        if (40 == variableId) {
            setAmountLabel((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setUnitCollection((com.pelnorio.android.mycommunity.data.entity.UnitCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmountLabel(@Nullable java.lang.String AmountLabel) {
        this.mAmountLabel = AmountLabel;
        synchronized(this) {
            // Bit 0x1 refreshes only the amount label text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setUnitCollection(@Nullable com.pelnorio.android.mycommunity.data.entity.UnitCollection UnitCollection) {
        this.mUnitCollection = UnitCollection;
        synchronized(this) {
            // Bit 0x2 refreshes the amount, status and unit number views but not the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps the marks of setters called during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String amountLabel = mAmountLabel;
        java.lang.String unitCollectionStatus = null;
        java.lang.String unitCollectionUnitNumber = null;
        java.math.BigDecimal unitCollectionAmount = null;
        com.pelnorio.android.mycommunity.data.entity.UnitCollection unitCollection = mUnitCollection;
        android.graphics.drawable.Drawable getStatusBackgroundAmountViewGetContextUnitCollection = null;
        int getStatusColorUnitCollection = 0;
        java.lang.String com_pelnorio_android_mycommunity_core_util_NumberUtils_formatCurrency_unitCollectionAmount = null;
        int com_pelnorio_android_mycommunity_core_util_NumberUtils_getAmountColor_amountViewGetContextUnitCollectionAmount = 0;
        java.lang.String amountLabelViewResourcesGetStringAmountLabelVal = null;

        // 0x6 means a new unit collection (0x2) or a full rebind (0x4). For example, after
        // setAmountLabel alone the bits are 0x1, so this block and the one that applies it are
        // skipped and those views keep their old values.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null collection the status, unit number and amount stay null.
                if (unitCollection != null) {
                    // read unitCollection.status
                    unitCollectionStatus = unitCollection.getStatus();
                    // read unitCollection.unitNumber
                    unitCollectionUnitNumber = unitCollection.getUnitNumber();
                    // read unitCollection.amount
                    unitCollectionAmount = unitCollection.getAmount();
                }


                // read com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils.getStatusBackground(getRoot().getContext(), unitCollection)
                getStatusBackgroundAmountViewGetContextUnitCollection = com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils.getStatusBackground(getRoot().getContext(), unitCollection);
                // read com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils.getStatusColor(unitCollection)
                getStatusColorUnitCollection = com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils.getStatusColor(unitCollection);
                // read com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(unitCollection.amount)
                com_pelnorio_android_mycommunity_core_util_NumberUtils_formatCurrency_unitCollectionAmount = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(unitCollectionAmount);
                // read com.pelnorio.android.mycommunity.core.util.NumberUtils.getAmountColor(getRoot().getContext(), unitCollection.amount)
                com_pelnorio_android_mycommunity_core_util_NumberUtils_getAmountColor_amountViewGetContextUnitCollectionAmount = com.pelnorio.android.mycommunity.core.util.NumberUtils.getAmountColor(getRoot().getContext(), unitCollectionAmount);
        }
        // 0x5 means a new amount label (0x1) or a full rebind (0x4); the resource string is
        // formatted with amountLabel as its argument, so a null label is still passed to
        // getString.
        if ((dirtyFlags & 0x5L) != 0) {
            // read amountLabelView.getResources().getString(R.string.unit_collection_amount_label, amountLabel)
            amountLabelViewResourcesGetStringAmountLabelVal = this.amountLabelView.getResources().getString(R.string.unit_collection_amount_label, amountLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, com_pelnorio_android_mycommunity_core_util_NumberUtils_formatCurrency_unitCollectionAmount);
            // Text and color of amountView come from the same amount, so they always change
            // together.
            this.amountView.setTextColor(com_pelnorio_android_mycommunity_core_util_NumberUtils_getAmountColor_amountViewGetContextUnitCollectionAmount);
            // statusView gets its background, text and text color in one pass from the same
            // collection.
            ViewBindingAdapter.setBackground(this.statusView, getStatusBackgroundAmountViewGetContextUnitCollection);
            TextViewBindingAdapter.setText(this.statusView, unitCollectionStatus);
            this.statusView.setTextColor(getStatusColorUnitCollection);
            TextViewBindingAdapter.setText(this.unitNumberView, unitCollectionUnitNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.amountLabelView, amountLabelViewResourcesGetStringAmountLabelVal);
        }
    }
}
