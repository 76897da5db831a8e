/*
 * Fills one income-vs-expenditure row from a detail, a currency and two flags. showBudget selects
 * the admin-fund figures for the budget and raised views when true, and the sink-fund figures when
 * false. raised selects the raised or spent label. The percent view shows the formatted
 * percentage, but at exactly zero it shows either that zero or a no-budget label, depending on
 * detail.hasBudget. Setters set bits 0x1 (showBudget), 0x2 (raised), 0x4 (currency) and 0x8
 * (detail), and invalidateAll sets 0x10. executeBindings then adds higher bits to its local flag
 * copy to record each branch taken, and builds only the strings those bits select.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;

public class ListItemIncomeVsExpenditureDetailBindingImpl extends ListItemIncomeVsExpenditureDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three static labels are located by id into slots 6–8 and never given values here.
        sViewsWithIds.put(R.id.income_vs_expenditure_details_account_label, 6);
        sViewsWithIds.put(R.id.income_vs_expenditure_budgeted_label, 7);
        sViewsWithIds.put(R.id.income_vs_expenditure_percent_label, 8);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags of the bound variables
    private long mDirtyFlags = -1L;

    public ListItemIncomeVsExpenditureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root layout at 0, the five bound views at 1–5 and the labels at 6–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemIncomeVsExpenditureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.accountView.setTag(null);
        this.budgetView.setTag(null);
        this.percentView.setTag(null);
        this.raisedView.setTag(null);
        this.labelView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with every view marked dirty, so the first pass fills the whole row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every input mask used later (0x1d, 0x12, 0x19 and 0x18), so a full
                // refresh repaints every view.
                mDirtyFlags = 0x10L;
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
        // variable ids of the generated BR class
        boolean variableSet = true;
        // Ids: 126 showBudget, 118 raised, 40 currency, 28 detail. A null passed for either
        // boolean throws when it is unboxed.
        if (126 == variableId) {
            setShowBudget((boolean) variable);
        }
        else if (118 == variableId) {
            setRaised((boolean) variable);
        }
        else if (40 == variableId) {
            setCurrency((String) variable);
        }
        else if (28 == variableId) {
            setDetail((IncomeExpenditureDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowBudget(boolean ShowBudget) {
        this.showBudget = ShowBudget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setRaised(boolean Raised) {
        this.raised = Raised;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setCurrency(String Currency) {
        this.currency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setDetail(IncomeExpenditureDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field showBudget
        boolean showBudget = this.showBudget;
        // field raised
        boolean raised = this.raised;
        // field currency
        java.lang.String currency = this.currency;
        // field detail
        IncomeExpenditureDetail detail = this.detail;

        java.lang.String accountCodeName = null;
        java.lang.String labelString = null;
        double detailGetPercentShowBudget = 0.0d;
        boolean percentIsZero = false;
        boolean detailHasBudgetShowBudget = false;
        java.lang.String percentString = null;
        java.lang.String budgetAdminFundString = null;
        java.lang.String raisedAdminFundString = null;
        java.lang.String raisedSinkFundString = null;
        java.lang.String budgetSinkFundString = null;
        java.lang.String budgetText = null;
        java.lang.String raisedText = null;
        java.lang.String zeroPercentText = null;
        java.lang.String percentText = null;

        // 0x1d is showBudget, currency, detail or refresh. It adds 0x40 and 0x100 (admin budget
        // and raised) or 0x20 and 0x80 (sink budget and raised), so exactly two of the four amount
        // strings are built below.
        if ((dirtyFlags & 0x1dL) != 0) {
            if(showBudget) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
            }
        }
        // 0x12 is raised or refresh; 0x1000 and 0x800 record which label resource was picked.
        if ((dirtyFlags & 0x12L) != 0) {

            if((dirtyFlags & 0x12L) != 0) {
                if(raised) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read raised ? @string/income_vs_expenditure_details_raised_label : @string/income_vs_expenditure_details_spent_label
                labelString = raised ? labelView.getResources().getString(R.string.income_vs_expenditure_details_raised_label) : labelView.getResources().getString(R.string.income_vs_expenditure_details_spent_label);
        }
        // 0x19 covers the inputs of getPercent: showBudget, detail and refresh. With a null detail
        // the percent stays 0.0, which leads into the zero branch.
        if ((dirtyFlags & 0x19L) != 0) {

                if (detail != null) {
                    // read detail.getPercent(showBudget)
                    detailGetPercentShowBudget = detail.getPercent(showBudget);
                }
                // An exact comparison, so a small value such as 0.01 still takes the
                // formatted-percent path.
                percentIsZero = detailGetPercentShowBudget == 0.0d;


            if((dirtyFlags & 0x19L) != 0) {
                if(percentIsZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x18 is a detail change or refresh, so the account name is not reread when only
            // showBudget changes.
            if ((dirtyFlags & 0x18L) != 0 && detail != null) {
                    // read detail.getAccountCodeName()
                    accountCodeName = detail.getAccountCodeName();
            }
        }
        // 0x6000 can only be set inside the 0x19 block above, so this block runs exactly when the
        // percent was re-evaluated.
        if ((dirtyFlags & 0x6000L) != 0) {

            if((dirtyFlags & 0x1dL) != 0) {
                if(showBudget) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            // Zero percent: hasBudget decides between a formatted zero and the no-budget label.
            // With a null detail hasBudget stays false, so the label is shown.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (detail != null) {
                    // read detail.hasBudget(showBudget)
                    detailHasBudgetShowBudget = detail.hasBudget(showBudget);
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(detailHasBudgetShowBudget) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Non-zero percent: the value is formatted with formatAmount and placed in
            // financial_percent.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (detail != null) {
                    detailGetPercentShowBudget = detail.getPercent(showBudget);
                }
                // read @string/financial_percent with NumberUtils.formatAmount(detail.getPercent(showBudget))
                percentString = percentView.getResources().getString(R.string.financial_percent, NumberUtils.formatAmount(detailGetPercentShowBudget));
            }
        }
        // 0x5e0 is the four amount bits plus 0x400. Only strings whose bit was set above are
        // built; for example, showBudget false builds only the two sink-fund strings.
        if ((dirtyFlags & 0x5e0L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                // read @string/financial_amount with currency and detail.getBudgetAdminFund()
                budgetAdminFundString = budgetView.getResources().getString(R.string.financial_amount, currency, NumberUtils.formatCurrency(detail != null ? detail.getBudgetAdminFund() : null));
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read @string/financial_amount with currency and detail.getRaisedAdminFund()
                raisedAdminFundString = raisedView.getResources().getString(R.string.financial_amount, currency, NumberUtils.formatCurrency(detail != null ? detail.getRaisedAdminFund() : null));
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // read @string/financial_amount with currency and detail.getRaisedSinkFund()
                raisedSinkFundString = raisedView.getResources().getString(R.string.financial_amount, currency, NumberUtils.formatCurrency(detail != null ? detail.getRaisedSinkFund() : null));
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read @string/financial_amount with currency and detail.getBudgetSinkFund()
                budgetSinkFundString = budgetView.getResources().getString(R.string.financial_amount, currency, NumberUtils.formatCurrency(detail != null ? detail.getBudgetSinkFund() : null));
            }
            // 0x400 means the percent is zero but a budget exists, so the zero value is still
            // formatted as a percentage.
            if ((dirtyFlags & 0x400L) != 0) {
                // read @string/financial_percent with NumberUtils.formatAmount(detail.getPercent(showBudget))
                percentString = percentView.getResources().getString(R.string.financial_percent, NumberUtils.formatAmount(detail != null ? detail.getPercent(showBudget) : detailGetPercentShowBudget));
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                // admin fund amounts when the budget is shown, sink fund amounts otherwise
                budgetText = showBudget ? budgetAdminFundString : budgetSinkFundString;
                // raisedView follows the same switch as budgetView, so both amounts always come
                // from the same fund.
                raisedText = showBudget ? raisedAdminFundString : raisedSinkFundString;
        }
        // Only needed on the zero-percent path.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read detail.hasBudget(showBudget) ? percent : @string/income_vs_expenditure_details_no_budget_label
                zeroPercentText = detailHasBudgetShowBudget ? percentString : percentView.getResources().getString(R.string.income_vs_expenditure_details_no_budget_label);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Example: 12.5 shows the formatted 12.5 percent; 0 with hasBudget true shows a
                // formatted zero; 0 with hasBudget false shows the no-budget label.
                percentText = percentIsZero ? zeroPercentText : percentString;
        }
        // The account name depends only on the detail, so showBudget, currency or raised changes
        // leave it alone.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.accountView, accountCodeName);
        }
        // Both amount views repaint on a showBudget, currency, detail or full-refresh change.
        if ((dirtyFlags & 0x1dL) != 0) {

            TextViewBindingAdapter.setText(this.budgetView, budgetText);
            TextViewBindingAdapter.setText(this.raisedView, raisedText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.percentView, percentText);
        }
        // The label depends only on raised, so it changes on 0x2 or 0x10 alone.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }
}
