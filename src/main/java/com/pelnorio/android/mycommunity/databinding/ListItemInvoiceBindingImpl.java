/*
 * Binds one Invoice to the views of an invoice card row. setInvoice or invalidateAll records which
 * input changed as a bit in mDirtyFlags and schedules a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the invoice, and writes text, colours and
 * visibility to the views. Inside executeBindings, extra bits set on a local copy of the flags
 * mark which branch of each conditional applies, so the approval flag and branch-only resources
 * are read only when the branch that uses them is taken. The constructor ends with invalidateAll
 * so the first pass fills every view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemInvoiceBindingImpl extends ListItemInvoiceBinding  {

    /**
     * No included layouts, so mapBindings has no sub-bindings to create for this row.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slot in the
     * bindings array: slots 9 to 17 are these, while slots 0 to 8 are the bound views located by
     * their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoice_card_title, 9);
        sViewsWithIds.put(R.id.invoice_req_date_label, 10);
        sViewsWithIds.put(R.id.invoice_action_label, 11);
        sViewsWithIds.put(R.id.invoice_comments_label, 12);
        sViewsWithIds.put(R.id.invoice_divider, 13);
        sViewsWithIds.put(R.id.invoice_date_label, 14);
        sViewsWithIds.put(R.id.invoice_amount_label, 15);
        sViewsWithIds.put(R.id.invoice_supplier_name_label, 16);
        sViewsWithIds.put(R.id.invoice_number_label, 17);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 18-element array, one slot per
        // bound or id-only view, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are handed to the base class in the order its constructor declares them, so
        // each index must match the slot the layout assigned; a wrong index gives a
        // ClassCastException or the wrong view. Local field count 0 means no observable fields are
        // watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views; id-only
        // views carried no such markers and are not touched.
        this.approvalStatusText.setTag(null);
        this.amountText.setTag(null);
        this.commentCountText.setTag(null);
        this.invoiceTimestampText.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.creationDateText.setTag(null);
        this.statusBar.setTag(null);
        this.contractorNameText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; it lies inside the 0x3 mask tested in
                // executeBindings, so every view is rewritten on the next pass even if no invoice
                // was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it, including the
            // all-ones value held before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 128 is the numeric id of the invoice variable; any other id returns false so the caller
        // knows it was not consumed, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (128 == variableId) {
            setInvoice((com.pelnorio.android.mycommunity.data.entity.Invoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 instead of binding at once, so several updates before the scheduled pass
     * collapse into one executeBindings run. A null invoice is accepted: every value read from it
     * then stays at its default.
     */
    public void setInvoice(com.pelnorio.android.mycommunity.data.entity.Invoice Invoice) {
        this.mInvoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding object that the variable with id 128 changed.
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setInvoice arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceCommentCountLabel = null;
        int invoiceCommentCount = 0;
        boolean invoicePending = false;
        long invoiceCreationDate = 0;
        java.lang.String invoiceCreationDateLabel = null;
        java.lang.String invoiceInvoiceNumberLabel = null;
        java.lang.String approvalStatusTextPendingOverallAndroidStringInvoiceApprovalStatusPendingApprovalStatusTextPendingOverallAndroidStringInvoiceApprovalStatusNa = null;
        java.lang.String invoiceTimestampLabel = null;
        boolean invoiceApproved = false;
        java.lang.String invoiceContractorName = null;
        boolean pendingOverall = false;
        com.pelnorio.android.mycommunity.data.entity.Invoice invoice = mInvoice;
        java.lang.String approvalStatusTextInvoicePendingApprovalStatusTextInvoiceApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusRejected = null;
        int colorTextInvoicePendingColorC8ColorTextInvoiceApprovedColorC9ColorTextInvoiceApprovedColorC7 = 0;
        long invoiceTimestampLong = 0;
        int statusBarVisibility = 0;
        java.math.BigDecimal invoiceAmount = null;
        java.lang.String invoiceAmountCurrency = null;

        // 0x3 is set whenever the invoice changed or everything was invalidated; all
        // invoice-derived values are recomputed together under it.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null invoice the locals keep their defaults: count 0, both timestamps 0,
                // pending and pendingOverall false, amount, number and contractor name null.
                if (invoice != null) {
                    // read invoice.commentCount
                    invoiceCommentCount = invoice.getCommentCount();
                    // read invoice.creationDate
                    invoiceCreationDate = invoice.getCreationDate();
                    // read invoice.invoiceNumber
                    invoiceInvoiceNumberLabel = invoice.getInvoiceNumber();
                    // read invoice.pending
                    invoicePending = invoice.isPending();
                    // read invoice.invoiceTimestamp
                    invoiceTimestampLong = invoice.getInvoiceTimestamp();
                    // read invoice.amount
                    invoiceAmount = invoice.getAmount();
                    // read invoice.pendingOverall
                    pendingOverall = invoice.isPendingOverall();
                    // read invoice.contractorName
                    invoiceContractorName = invoice.getContractorName();
                }
            // Marks the pending branch: 0x8 and 0x2000 when pending, 0x4 and 0x1000 when not. 0x4
            // later gates the approved/rejected colour, 0x1000 the approved/rejected text and
            // 0x2000 the pending/n.a. text.
            if((dirtyFlags & 0x3L) != 0) {
                if(invoicePending) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pendingOverall) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(pendingOverall) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read String.valueOf(invoice.commentCount)
                invoiceCommentCountLabel = java.lang.String.valueOf(invoiceCommentCount);
                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(invoice.creationDate)
                invoiceCreationDateLabel = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(invoiceCreationDate);
                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(invoice.invoiceTimestamp)
                invoiceTimestampLabel = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(invoiceTimestampLong);
                // read com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(invoice.amount)
                invoiceAmountCurrency = com.pelnorio.android.mycommunity.core.util.NumberUtils.formatCurrency(invoiceAmount);
                // read invoice.pendingOverall ? View.VISIBLE : View.GONE
                statusBarVisibility = ((pendingOverall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1004 is set exactly when the invoice is not pending, so isApproved is called only when
        // its result can reach the view; a pending invoice's approval is never read.
        if ((dirtyFlags & 0x1004L) != 0) {


                if (invoice != null) {
                    // read invoice.approved
                    invoiceApproved = invoice.isApproved();
                }
            if((dirtyFlags & 0x4L) != 0) {
                if(invoiceApproved) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(invoiceApproved) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // Not pending: colour c9 if approved, c7 otherwise. Example: pending false and
            // approved true set 0x4, then 0x20, and give c9.
            if ((dirtyFlags & 0x4L) != 0) {
                // read invoice.approved ? @color/c9 : @color/c7
                colorTextInvoicePendingColorC8ColorTextInvoiceApprovedColorC9ColorTextInvoiceApprovedColorC7 = ((invoiceApproved) ? (getColorFromResource(approvalStatusText, R.color.c9)) : (getColorFromResource(approvalStatusText, R.color.c7)));
            }
            // Not pending: the approved or rejected string, looked up through approvalStatusText's
            // resources so it follows that view's configuration.
            if ((dirtyFlags & 0x1000L) != 0) {
                // read invoice.approved ? approvalStatusText.getResources().getString(R.string.invoice_approval_status_approved) : approvalStatusText.getResources().getString(R.string.invoice_approval_status_rejected)
                approvalStatusTextInvoicePendingApprovalStatusTextInvoiceApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusRejected = ((invoiceApproved) ? (approvalStatusText.getResources().getString(R.string.invoice_approval_status_approved)) : (approvalStatusText.getResources().getString(R.string.invoice_approval_status_rejected)));
            }
        }
        // Pending: the text depends only on pendingOverall, giving the pending string when true
        // and the n.a. string when false.
        if ((dirtyFlags & 0x2000L) != 0) {


            // read invoice.pendingOverall ? approvalStatusText.getResources().getString(R.string.invoice_approval_status_pending) : approvalStatusText.getResources().getString(R.string.invoice_approval_status_na)
            approvalStatusTextPendingOverallAndroidStringInvoiceApprovalStatusPendingApprovalStatusTextPendingOverallAndroidStringInvoiceApprovalStatusNa = ((pendingOverall) ? (approvalStatusText.getResources().getString(R.string.invoice_approval_status_pending)) : (approvalStatusText.getResources().getString(R.string.invoice_approval_status_na)));
        }
        // Merges the branches: a pending invoice gets the pendingOverall-based text and colour c8,
        // any other gets the approved/rejected text and colour from above. The chosen text is
        // stored back into the approved/rejected variable. Example: pending true with
        // pendingOverall false shows the n.a. string in c8.
        if ((dirtyFlags & 0x3L) != 0) {



                // read invoice.pending ? pending/na status text : approved/rejected status text
                approvalStatusTextInvoicePendingApprovalStatusTextInvoiceApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusRejected = ((invoicePending) ? (approvalStatusTextPendingOverallAndroidStringInvoiceApprovalStatusPendingApprovalStatusTextPendingOverallAndroidStringInvoiceApprovalStatusNa) : (approvalStatusTextInvoicePendingApprovalStatusTextInvoiceApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusRejected));
                // read invoice.pending ? @color/c8 : colorTextInvoicePendingColorC8ColorTextInvoiceApprovedColorC9ColorTextInvoiceApprovedColorC7
                colorTextInvoicePendingColorC8ColorTextInvoiceApprovedColorC9ColorTextInvoiceApprovedColorC7 = ((invoicePending) ? (getColorFromResource(approvalStatusText, R.color.c8)) : (colorTextInvoicePendingColorC8ColorTextInvoiceApprovedColorC9ColorTextInvoiceApprovedColorC7));
        }
        // Every bound view is rewritten on each pass that saw bit 0x1 or 0x2; there is no tracking
        // of which single view changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approvalStatusText, approvalStatusTextInvoicePendingApprovalStatusTextInvoiceApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusApprovedApprovalStatusTextInvoiceApprovedAndroidStringInvoiceApprovalStatusRejected);
            this.approvalStatusText.setTextColor(colorTextInvoicePendingColorC8ColorTextInvoiceApprovedColorC9ColorTextInvoiceApprovedColorC7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, invoiceAmountCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, invoiceCommentCountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTimestampText, invoiceTimestampLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumberText, invoiceInvoiceNumberLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creationDateText, invoiceCreationDateLabel);
            // The status bar is VISIBLE only when pendingOverall is true and GONE otherwise, which
            // includes a null invoice.
            this.statusBar.setVisibility(statusBarVisibility);
            // The status bar also receives the whole invoice, possibly null, through its own
            // binding adapter, after its visibility has been set.
            com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusBar.BindingAdapter.bindInvoice(this.statusBar, invoice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractorNameText, invoiceContractorName);
        }
    }

    /**
     * No observable fields are registered, so no field change ever arrives here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
