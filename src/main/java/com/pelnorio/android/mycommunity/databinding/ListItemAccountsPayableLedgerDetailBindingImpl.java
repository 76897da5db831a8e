/*
 * Fills an accounts-payable ledger row from an AccountsPayableDetail and a label. The label
 * prefixes both money amounts through the financial_amount string, while the invoice number, name
 * and due date come from the detail alone. Setters mark 0x1 for the label and 0x2 for the detail,
 * and invalidateAll sets 0x4 for everything. executeBindings uses these bits to rebuild only the
 * affected texts. The constructor ends with invalidateAll, so the first pass fills all five texts.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemAccountsPayableLedgerDetailBindingImpl extends ListItemAccountsPayableLedgerDetailBinding  {

    /**
     * Both tables are null: no layout is included and no view is found by id alone, so mapBindings
     * fills all six slots from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.GridLayout rootLayout;

    /**
     * mapBindings returns six slots. Slot 0 is the root GridLayout, and slots 1 to 5 are the text
     * views handed to the superclass.
     */
    public ListItemAccountsPayableLedgerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemAccountsPayableLedgerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag after lookup keeps the index tags off the views. invalidateAll runs
        // last, so every field is set before the first rebind is requested.
        this.amountText.setTag(null);
        this.amountOwingText.setTag(null);
        this.dueDateText.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.GridLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x4 & 0x7 and 0x4 & 0x6 are both non-zero, the all bit makes the next
                // pass rebuild every text.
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
        // Id 40 goes to setLabel and id 28 to setAccountsPayableDetail. Other ids return false
        // without changing state, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (40 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setAccountsPayableDetail((com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The label has its own bit because it affects only the two amount lines, not the invoice
     * number, name or due date.
     */
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setAccountsPayableDetail(com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail AccountsPayableDetail) {
        // A null detail is allowed. The next pass then passes null amounts to formatCurrency and 0
        // to formatUtcMillis, and shows "-" for the name.
        this.mAccountsPayableDetail = AccountsPayableDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed field by field; the superclass was given a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that races with this pass
        // leaves its bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.math.BigDecimal accountsPayableDetailAmount = null;
        com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail accountsPayableDetail = mAccountsPayableDetail;
        java.math.BigDecimal accountsPayableDetailAmountOwing = null;
        java.lang.String accountsPayableDetailInvoiceNumber = null;
        java.lang.String accountsPayableDetailName = null;
        java.lang.String accountsPayableDetailAmountNumberUtilsFormatCurrencyAccountsPayableDetailAmount = null;
        java.lang.String accountsPayableDetailAmountOwingNumberUtilsFormatCurrencyAccountsPayableDetailAmountOwing = null;
        boolean accountsPayableDetailNameIsNullViewVISIBLEViewGONE = false;
        java.lang.String amountTextResourcesGetStringRFinancialAmountLabelAccountsPayableDetailAmountNumberUtilsFormatCurrencyAccountsPayableDetailAmount = null;
        java.lang.String amountOwingTextResourcesGetStringRFinancialAmountLabelAccountsPayableDetailAmountOwingNumberUtilsFormatCurrencyAccountsPayableDetailAmountOwing = null;
        long accountsPayableDetailDueDate = 0;
        java.lang.String accountsPayableDetailDueDateDateUtilsFormatUtcMillisAccountsPayableDetailDueDate = null;
        java.lang.String accountsPayableDetailNameIsNullViewVISIBLEViewGONEDash = null;

        // The mask 0x7 matches any change, since both amount lines depend on the label and on the
        // detail. For example, setLabel alone gives 0x1, which passes here but fails the 0x6 mask,
        // so only the two amount texts are rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {


                // When the detail is null, both amounts stay null and formatCurrency receives
                // null.
                if (accountsPayableDetail != null) {
                    // read accountsPayableDetail.amount
                    accountsPayableDetailAmount = accountsPayableDetail.getAmount();
                    // read accountsPayableDetail.amountOwing
                    accountsPayableDetailAmountOwing = accountsPayableDetail.getAmountOwing();
                }

            // read NumberUtils.formatCurrency(accountsPayableDetail.amount)
            accountsPayableDetailAmountNumberUtilsFormatCurrencyAccountsPayableDetailAmount = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(accountsPayableDetailAmount);
            // read NumberUtils.formatCurrency(accountsPayableDetail.amountOwing)
            accountsPayableDetailAmountOwingNumberUtilsFormatCurrencyAccountsPayableDetailAmountOwing = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(accountsPayableDetailAmountOwing);

                // read amountText.getResources().getString(R.string.financial_amount, label, NumberUtils.formatCurrency(accountsPayableDetail.amount))
                amountTextResourcesGetStringRFinancialAmountLabelAccountsPayableDetailAmountNumberUtilsFormatCurrencyAccountsPayableDetailAmount = amountText.getResources().getString(R.string.financial_amount, label, accountsPayableDetailAmountNumberUtilsFormatCurrencyAccountsPayableDetailAmount);
                // read amountOwingText.getResources().getString(R.string.financial_amount, label, NumberUtils.formatCurrency(accountsPayableDetail.amountOwing))
                amountOwingTextResourcesGetStringRFinancialAmountLabelAccountsPayableDetailAmountOwingNumberUtilsFormatCurrencyAccountsPayableDetailAmountOwing = amountOwingText.getResources().getString(R.string.financial_amount, label, accountsPayableDetailAmountOwingNumberUtilsFormatCurrencyAccountsPayableDetailAmountOwing);
        }
        // The mask 0x6 covers the detail bit and the all bit. The label never reaches the invoice
        // number, name or due date.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no detail, the invoice number and name stay null and the due date stays 0.
                // A null name is later shown as "-", while a null invoice number goes straight to
                // setText.
                if (accountsPayableDetail != null) {
                    // read accountsPayableDetail.invoiceNumber
                    accountsPayableDetailInvoiceNumber = accountsPayableDetail.getInvoiceNumber();
                    // read accountsPayableDetail.name
                    accountsPayableDetailName = accountsPayableDetail.getName();
                    // read accountsPayableDetail.dueDate
                    accountsPayableDetailDueDate = accountsPayableDetail.getDueDate();
                }


                // read DateUtils.formatUtcMillis(accountsPayableDetail.dueDate)
                accountsPayableDetailDueDateDateUtilsFormatUtcMillisAccountsPayableDetailDueDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(accountsPayableDetailDueDate);
                // read accountsPayableDetail.name == null
                accountsPayableDetailNameIsNullViewVISIBLEViewGONE = (accountsPayableDetailName) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(accountsPayableDetailNameIsNullViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read accountsPayableDetail.name == null ? "-" : accountsPayableDetail.name
                accountsPayableDetailNameIsNullViewVISIBLEViewGONEDash = ((accountsPayableDetailNameIsNullViewVISIBLEViewGONE) ? ("-") : (accountsPayableDetailName));
        }
        // The amount texts are written under the same 0x7 mask that built them, so the null
        // defaults never reach these views.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountTextResourcesGetStringRFinancialAmountLabelAccountsPayableDetailAmountNumberUtilsFormatCurrencyAccountsPayableDetailAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountOwingText, amountOwingTextResourcesGetStringRFinancialAmountLabelAccountsPayableDetailAmountOwingNumberUtilsFormatCurrencyAccountsPayableDetailAmountOwing);
        }
        // These three texts are written only for 0x6, so a change to the label alone leaves them
        // as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateText, accountsPayableDetailDueDateDateUtilsFormatUtcMillisAccountsPayableDetailDueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumberText, accountsPayableDetailInvoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, accountsPayableDetailNameIsNullViewVISIBLEViewGONEDash);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
