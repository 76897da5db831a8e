/*
 * Fills a statement card from one Statement: the period range, the remaining amount with its
 * display label, the issue and due dates, and the reference, whose text colour depends on whether
 * emailId is zero. Setting the statement or calling invalidateAll marks mDirtyFlags.
 * executeBindings reads the statement once, turns missing dates into 0 millis, formats dates
 * through DateUtils and the amount through NumberUtils plus a string resource, then writes all six
 * view properties in one pass. The divider and two labels are found by id only and are never
 * bound.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;

import java.math.BigDecimal;
import java.util.Calendar;

public class ListItemStatementBindingImpl extends ListItemStatementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // These three views have ids but no bindings. They land at indices 6 to 8 of the mapped
        // array, after the root and the five bound text views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 6);
        viewsWithIds.put(R.id.statement_activity_period_label, 7);
        viewsWithIds.put(R.id.statement_payment_due_label, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemStatementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are the root at index 0, five bound text views at indices 1 to 5 and the
        // three id-only views at indices 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private ListItemStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the five bound text views are cleared of tags. These are the views
        // executeBindings writes.
        this.periodText.setTag(null);
        this.amountText.setTag(null);
        this.issueDateText.setTag(null);
        this.dueDateText.setTag(null);
        this.referenceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. 0x1 means a new statement, and the mask 0x3 covers
                // both.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 113 is handled, and other ids return false.
        if (113 == variableId) {
            setStatement((com.pelnorio.android.mycommunity.data.entity.Statement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatement(@Nullable com.pelnorio.android.mycommunity.data.entity.Statement Statement) {
        this.statement = Statement;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so setting the statement before the first pass
            // still rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setStatement during this pass queues another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String statementPeriodEndDate = null;
        int statementReferenceTextViewColorC4C2 = 0;
        java.lang.String statementTotalAmountRemainingAmount = null;
        java.lang.String statementReferenceText = null;
        java.lang.String statementDueDateText = null;
        boolean statementEmailIdEqualsZero = false;
        java.lang.String statementTotalAmountRemainingDisplayAmount = null;
        java.lang.String statementIssueDateText = null;
        BigDecimal statementTotalAmountRemainingAmount1 = null;
        Statement statement = this.statement;
        MoneyBean statementTotalAmountRemaining = null;
        long statementDueDateTimeInMillis = 0;
        java.lang.String androidStringFinancialAmountStatementTotalAmountRemainingDisplayAmountStatementTotalAmountRemainingAmount1 = null;
        Calendar statementDueDate = null;
        Calendar statementPeriodEnd = null;
        Calendar statementIssueDate = null;
        long statementPeriodStartDateTimeInMillis = 0;
        Calendar statementPeriodStart = null;
        long statementPeriodEndDateTimeInMillis = 0;
        long statementIssueDateTimeInMillis = 0;
        long statementEmailId = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null statement, emailId stays 0 and every other read stays null. All four
                // dates then become 0 millis, the reference text is null and the colour takes the
                // c4 branch.
                if (statement != null) {
                    // read statement.emailId
                    statementEmailId = statement.getEmailId();
                    // read statement.totalAmountRemaining
                    statementTotalAmountRemaining = statement.getTotalAmountRemaining();
                    // read statement.reference
                    statementReferenceText = statement.getReference();
                    // read statement.dueDate
                    statementDueDate = statement.getDueDate();
                    // read statement.intervalEnd
                    statementPeriodEnd = statement.getIntervalEnd();
                    // read statement.issueDate
                    statementIssueDate = statement.getIssueDate();
                    // read statement.intervalStart
                    statementPeriodStart = statement.getIntervalStart();
                }


                // read statement.emailId == 0
                statementEmailIdEqualsZero = (statementEmailId) == (0L);
            if((dirtyFlags & 0x3L) != 0) {
                if(statementEmailIdEqualsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // If the remaining amount is missing, both the display label and the numeric
                // amount stay null and are passed on as null to formatCurrency and the string
                // resource.
                if (statementTotalAmountRemaining != null) {
                    // read statement.totalAmountRemaining.displayAmount
                    statementTotalAmountRemainingDisplayAmount = statementTotalAmountRemaining.getDisplayAmount();
                    // read statement.totalAmountRemaining.amount
                    statementTotalAmountRemainingAmount1 = statementTotalAmountRemaining.getAmount();
                }
                // read statement.dueDate != null ? statement.dueDate.timeInMillis : 0L
                statementDueDateTimeInMillis = ((statementDueDate) != (null)) ? (statementDueDate.getTimeInMillis()) : (0L);


                // read statement.intervalEnd != null ? statement.intervalEnd.timeInMillis : 0L
                statementPeriodEndDateTimeInMillis = ((statementPeriodEnd) != (null)) ? (statementPeriodEnd.getTimeInMillis()) : (0L);


                // read statement.issueDate != null ? statement.issueDate.timeInMillis : 0L
                statementIssueDateTimeInMillis = ((statementIssueDate) != (null)) ? (statementIssueDate.getTimeInMillis()) : (0L);


                // read statement.intervalStart != null ? statement.intervalStart.timeInMillis : 0L
                statementPeriodStartDateTimeInMillis = ((statementPeriodStart) != (null)) ? (statementPeriodStart.getTimeInMillis()) : (0L);


                // The colour is looked up on referenceText's own resources. emailId 0, including
                // the null-statement case, picks R.color.c4, and any other value, for example 17,
                // picks R.color.c2.
                statementReferenceTextViewColorC4C2 = getColorFromResource(referenceText, statementEmailIdEqualsZero ? R.color.c4 : R.color.c2);
                // The formatted currency is used only as the second argument of the amount string
                // below, never shown on its own.
                statementTotalAmountRemainingAmount = NumberUtils.formatCurrency(statementTotalAmountRemainingAmount1);
                // Missing dates reach DateUtils as 0 millis, not null, so how an absent date
                // appears is decided entirely by these formatters.
                statementDueDateText = DateUtils.formatUtcMillis(statementDueDateTimeInMillis);
                // The issue date and the due date go through different formatters, so the two
                // fields can differ in format even for the same instant.
                statementIssueDateText = DateUtils.formatMonthDay(statementIssueDateTimeInMillis);
                // Despite its name, this string holds the whole start-to-end range built from both
                // interval ends.
                statementPeriodEndDate = DateUtils.formatDateRange(statementPeriodStartDateTimeInMillis, statementPeriodEndDateTimeInMillis);
                // Arguments are the display label first and the formatted amount second, so the
                // financial_amount string must place its placeholders in that order.
                androidStringFinancialAmountStatementTotalAmountRemainingDisplayAmountStatementTotalAmountRemainingAmount1 = this.amountText.getResources().getString(R.string.financial_amount, statementTotalAmountRemainingDisplayAmount, statementTotalAmountRemainingAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written together under one mask, so a row never shows text from two
            // different statements.
            TextViewBindingAdapter.setText(this.periodText, statementPeriodEndDate);
            TextViewBindingAdapter.setText(this.amountText, androidStringFinancialAmountStatementTotalAmountRemainingDisplayAmountStatementTotalAmountRemainingAmount1);
            TextViewBindingAdapter.setText(this.issueDateText, statementIssueDateText);
            TextViewBindingAdapter.setText(this.dueDateText, statementDueDateText);
            TextViewBindingAdapter.setText(this.referenceText, statementReferenceText);
            // The colour is reapplied on every pass along with the text, so a reused row takes the
            // colour of its current statement.
            this.referenceText.setTextColor(statementReferenceTextViewColorC4C2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
