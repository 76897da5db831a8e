/*
 * Binds one general-ledger detail entry and a currency code to a card of text views: the
 * description, the formatted date, the payee, the amount and the running balance. When the payee
 * name is empty, the payee view shows the description instead. Each setter stores its variable,
 * sets that variable's bit in mDirtyFlags and asks for a rebind. executeBindings later takes the
 * flags under the lock, clears them, and recomputes only the views whose inputs changed. Bit 0x1
 * is the currency code, 0x2 is the detail and 0x4 is a full refresh, so a currency change repaints
 * just the two money views while a detail change repaints all five.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;

public class ListItemGeneralLedgerDetailBindingImpl extends ListItemGeneralLedgerDetailBinding {

    /**
     * No included layouts, so mapBindings only needs the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each label view id to a fixed slot (6–11) in the bindings array. Slot 0 holds the root
     * card and slots 1–5 hold the bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_ledger_detail_label, 6);
        sViewsWithIds.put(R.id.general_ledger_detail_date_label, 7);
        sViewsWithIds.put(R.id.general_ledger_detail_paid_to_label, 8);
        sViewsWithIds.put(R.id.general_ledger_detail_reference_label, 9);
        sViewsWithIds.put(R.id.general_ledger_detail_amount_label, 10);
        sViewsWithIds.put(R.id.general_ledger_detail_balance_label, 11);
    }
    // views
    private final androidx.cardview.widget.CardView rootCard;
    // dirty flags of the bound variables
    private long mDirtyFlags = -1L;

    public ListItemGeneralLedgerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 12-entry array, one slot per view,
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemGeneralLedgerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Tags on these views only served to locate them during mapBindings, so they are reset to
        // null before the views are used.
        this.amountView.setTag(null);
        this.balanceView.setTag(null);
        this.dateView.setTag(null);
        this.paidToView.setTag(null);
        this.labelView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Starting from the full-refresh bit makes the first executeBindings pass write every view
        // even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings (0x7 and 0x6), so one full
                // refresh repaints every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable ids of the generated BR class
        boolean variableSet = true;
        // 40 selects the currency code and 28 the detail. Any other id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type throws
        // ClassCastException.
        if (40 == variableId) {
            setCurrencyCode((String) variable);
        }
        else if (28 == variableId) {
            setDetail((GeneralLedgerDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.currencyCode = CurrencyCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules a pass, so several setters called in a row are handled by
        // one executeBindings run.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setDetail(GeneralLedgerDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            // Bit 0x2 drives every view, because masks 0x6 and 0x7 both include it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a setter that runs during
        // this pass marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currencyCode
        java.lang.String currencyCode = this.currencyCode;
        // field detail
        GeneralLedgerDetail detail = this.detail;

        java.lang.String androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerDetailGetTransactionRunningBalanceCurrencyCodeBalanceString = null;
        java.lang.String paidToText = null;
        java.lang.String bindDateUtcMillisDetailGetTransactionDate = null;
        java.lang.String detailLabel = null;
        long detailGetTransactionDate = 0;
        java.lang.String detailPaidTo = null;
        java.lang.String detailGetTransactionRunningBalance = null;
        java.lang.String detailGetTransactionAmount = null;
        java.lang.String androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerDetailGetTransactionAmountCurrencyCodeAmountString = null;
        boolean detailPaidToIsEmpty = false;

        // 0x7 is any variable or a full refresh, which is every case that can change the amount or
        // balance text.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 is a detail change or a full refresh; a currency-only change skips reading the
            // date, description and payee.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null detail, the description and payee stay null and the date stays
                    // 0, which is still passed to formatUtcMillis.
                    if (detail != null) {
                        // read detail.transactionDescription
                        detailLabel = detail.getTransactionDescription();
                        // read detail.transactionDate
                        detailGetTransactionDate = detail.getTransactionDate();
                        // read detail.paidToAccountName
                        detailPaidTo = detail.getPaidToAccountName();
                    }


                    // read DateUtils.formatUtcMillis(detail.transactionDate)
                    bindDateUtcMillisDetailGetTransactionDate = DateUtils.formatUtcMillis(detailGetTransactionDate);


                    // read TextUtils.isEmpty(detail.paidToAccountName)
                    detailPaidToIsEmpty = TextUtils.isEmpty(detailPaidTo);
                // Records in the local flag copy which side of the payee choice applies: 0x10 when
                // the payee name is empty, 0x8 otherwise.
                if((dirtyFlags & 0x6L) != 0) {
                    if((detailPaidToIsEmpty)) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            // Read even on a currency-only change, because both money strings are rebuilt whenever
            // the currency changes.
            if (detail != null) {
                    // read detail.transactionRunningBalance
                    detailGetTransactionRunningBalance = detail.getTransactionRunningBalance();
                    // read detail.transactionAmount
                    detailGetTransactionAmount = detail.getTransactionAmount();
            }


            // read @string/financial_amount with currencyCode and detail.transactionRunningBalance
            androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerDetailGetTransactionRunningBalanceCurrencyCodeBalanceString = balanceView.getResources().getString(R.string.financial_amount, currencyCode, detailGetTransactionRunningBalance);
            // read @string/financial_amount with currencyCode and detail.transactionAmount
            androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerDetailGetTransactionAmountCurrencyCodeAmountString = amountView.getResources().getString(R.string.financial_amount, currencyCode, detailGetTransactionAmount);
        }

        // Example: a payee name of "" with the description "Water bill" puts "Water bill" in the
        // payee view. TextUtils.isEmpty also treats null as empty.
        if ((dirtyFlags & 0x6L) != 0) {

                // read TextUtils.isEmpty(detail.paidToAccountName) ? detail.transactionDescription : detail.paidToAccountName
                paidToText = detailPaidToIsEmpty ? detailLabel : detailPaidTo;
        }
        // Reached by a currency change alone (0x1), which updates only the amount and balance
        // views and leaves the date, payee and label untouched.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerDetailGetTransactionAmountCurrencyCodeAmountString);
            TextViewBindingAdapter.setText(this.balanceView, androidComPelnorioAndroidMycommunityDataEntityGeneralLedgerDetailGetTransactionRunningBalanceCurrencyCodeBalanceString);
        }
        // The date, payee and label views depend only on the detail, so only 0x2 or 0x4 repaints
        // them.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, bindDateUtcMillisDetailGetTransactionDate);
            TextViewBindingAdapter.setText(this.paidToView, paidToText);
            TextViewBindingAdapter.setText(this.labelView, detailLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing outside the setters ever triggers a
        // rebind.
        return false;
    }
}
