/*
 * Fills an insured-item card from three independent variables: currency, the InsuredItem entity
 * and a hidden flag. Each setter marks its own bit (0x1, 0x2, 0x4), and invalidateAll marks 0x8.
 * executeBindings tests each view group against the mask of bits it depends on, so a change
 * touches only the views that read that variable. The labels depend on currency, the amounts on
 * currency and item, the type on the item alone, and the excess views' visibility on hidden alone.
 * Setting a variable schedules the bind through requestRebind rather than running it immediately.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemInsuredItemBindingImpl extends ListItemInsuredItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemInsuredItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has six slots: 0 the root card, then 1 type, 2 excess label, 3 excess amount,
        // 4 covered label and 5 covered amount, in the order the constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemInsuredItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.coveredAmountView.setTag(null);
        this.coveredLabelView.setTag(null);
        this.excessAmountView.setTag(null);
        this.excessLabelView.setTag(null);
        this.typeView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all four masks (0x9, 0xb, 0xa, 0xc), so after invalidateAll every
                // view is rewritten.
                mDirtyFlags = 0x8L;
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
        // Ids 40, 77 and 86 select currency, item and hidden. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (40 == variableId) {
            setCurrency((String) variable);
        }
        else if (77 == variableId) {
            setInsuredItem((com.pelnorio.android.mycommunity.data.entity.InsuredItem) variable);
        }
        else if (86 == variableId) {
            setHidden((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrency(String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setInsuredItem(com.pelnorio.android.mycommunity.data.entity.InsuredItem InsuredItem) {
        this.mInsuredItem = InsuredItem;
        synchronized(this) {
            // Bit 0x2 is part of masks 0xb and 0xa, so a new item refreshes the amounts and the
            // type but leaves the labels and visibility alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setHidden(Boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0xc, so toggling hidden changes visibility without
            // re-reading the currency or the item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under one lock, so a setter called mid-bind marks bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String currency = mCurrency;
        boolean hiddenBoolean = false;
        java.lang.String coveredLabelViewAndroidStringInsuranceInsuredItemCoveredLabelCurrency = null;
        java.lang.String excessLabelViewAndroidStringInsuranceInsuredItemExcessLabelCurrency = null;
        com.pelnorio.android.mycommunity.data.entity.InsuredItem insuredItem = mInsuredItem;
        java.lang.String coveredAmountViewAndroidStringFinancialAmountCurrencyInsuredItemCoveredAmount = null;
        java.lang.String excessAmountViewAndroidStringFinancialAmountCurrencyInsuredItemExcessAmount = null;
        java.lang.String insuredItemInsuranceType = null;
        java.lang.String insuredItemExcessAmount = null;
        java.lang.String insuredItemCoveredAmount = null;
        java.lang.Boolean hidden = mHidden;
        int hiddenViewGONEViewVISIBLE = 0;

        // Example: after only setCurrency, dirtyFlags is 0x1. Masks 0x9 and 0xb match while 0xa
        // and 0xc do not, so the labels and amounts are rebuilt and the type text and visibility
        // stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {

                // The currency is substituted into the two label string resources as their format
                // argument.
                coveredLabelViewAndroidStringInsuranceInsuredItemCoveredLabelCurrency = coveredLabelView.getResources().getString(R.string.insurance_insured_item_covered_label, currency);
                excessLabelViewAndroidStringInsuranceInsuredItemExcessLabelCurrency = excessLabelView.getResources().getString(R.string.insurance_insured_item_excess_label, currency);
        }
        if ((dirtyFlags & 0xbL) != 0) {



                // Amounts are reread whenever the currency changes too, because each amount string
                // combines the currency and a value. With a null item, both amounts are formatted
                // with null values as arguments.
                if (insuredItem != null) {
                    // read insuredItem.coveredAmount
                    insuredItemCoveredAmount = insuredItem.getCoveredAmount();
                    // read insuredItem.excessAmount
                    insuredItemExcessAmount = insuredItem.getExcessAmount();
                }


                coveredAmountViewAndroidStringFinancialAmountCurrencyInsuredItemCoveredAmount = coveredAmountView.getResources().getString(R.string.financial_amount, currency, insuredItemCoveredAmount);
                excessAmountViewAndroidStringFinancialAmountCurrencyInsuredItemExcessAmount = excessAmountView.getResources().getString(R.string.financial_amount, currency, insuredItemExcessAmount);
                // The type is read only when the item bit or the full-invalidate bit is set, so a
                // currency-only change leaves insuredItemInsuranceType null. typeView is written
                // only under the same 0xa mask, so that null never reaches it.
                if ((dirtyFlags & 0xaL) != 0 && insuredItem != null) {
                    // read insuredItem.insuranceType
                    insuredItemInsuranceType = insuredItem.getInsuranceType();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // read ViewDataBinding.safeUnbox(hidden)
                hiddenBoolean = ViewDataBinding.safeUnbox(hidden);
            if((dirtyFlags & 0xcL) != 0) {
                if(hiddenBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewDataBinding.safeUnbox(hidden) ? View.GONE : View.VISIBLE
                hiddenViewGONEViewVISIBLE = ((hiddenBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coveredAmountView, coveredAmountViewAndroidStringFinancialAmountCurrencyInsuredItemCoveredAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.excessAmountView, excessAmountViewAndroidStringFinancialAmountCurrencyInsuredItemExcessAmount);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coveredLabelView, coveredLabelViewAndroidStringInsuranceInsuredItemCoveredLabelCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.excessLabelView, excessLabelViewAndroidStringInsuranceInsuredItemExcessLabelCurrency);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the excess pair responds to hidden; this binding never changes the covered
            // views' visibility.
            this.excessAmountView.setVisibility(hiddenViewGONEViewVISIBLE);
            this.excessLabelView.setVisibility(hiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, insuredItemInsuranceType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so no field change ever arrives.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): insuredItem
        flag 2 (0x4L): hidden
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(hidden) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): ViewDataBinding.safeUnbox(hidden) ? View.GONE : View.VISIBLE
    flag mapping end
    */
}
