/*
 * Binds the invoice details screen to an observable view model registered as local field 0.
 * Property notifications map to dirty bits: 128 marks the invoice, 38 the accounts and 11 the
 * documents, while 0, a new view model and invalidateAll refresh everything. executeBindings reads
 * only the getters whose bits are set and passes the results to the list, card and status panel
 * adapters.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentInvoiceDetailsBindingImpl extends FragmentInvoiceDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every slot is a view with a binding expression; none is found by ID alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root scroll view is kept only so that its tag can be cleared.
     */
    private final androidx.core.widget.NestedScrollView mRootScrollView;

    public FragmentInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pelnorio.android.mycommunity.financials.widget.InvoiceDetailsCardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusPanelView) bindings[1]
            );
        this.invoiceItemsList.setTag(null);
        this.cardView.setTag(null);
        this.documentsList.setTag(null);
        this.statusPanel.setTag(null);
        this.mRootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask tested in executeBindings, so the next pass
                // rewrites all four views.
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
        boolean variableSet = true;
        // Only id 14 is accepted; every other id returns false.
        if (14 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel ViewModel) {
        // Moves observation to the new view model before it is stored, so notifications from the
        // old one no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks (0x15, 0x13 and 0x19), so a new view model refreshes
            // all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        // Index 0 is the only registered observable; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel) _localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel ViewModel, int fieldId) {
        // Property id 0 means everything changed and sets 0x1. Each other id sets a bit that only
        // one mask covers: 128 gives 0x2 for the invoice, 38 gives 0x4 for the accounts and 11
        // gives 0x8 for the documents.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids are ignored and return false, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel viewModel = mViewModel;
        com.pelnorio.android.mycommunity.data.entity.Invoice viewModelInvoice = null;
        java.util.List<com.pelnorio.android.mycommunity.data.entity.InvoiceDocument> viewModelDocuments = null;
        java.util.List viewModelAccounts = null;

        // 0x1f covers every bit this binding uses; the inner checks decide which getters are
        // called.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: a notification for property 38 sets 0x4, so only getAccounts is called
                // and only invoiceItemsList is refreshed.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAccounts()
                            viewModelAccounts = viewModel.getAccounts();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        // A null view model leaves the invoice null, and that null is still passed
                        // to both adapters below.
                        if (viewModel != null) {
                            // read viewModel.getInvoice()
                            viewModelInvoice = viewModel.getInvoice();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDocuments()
                            viewModelDocuments = viewModel.getDocuments();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.invoiceItemsList, viewModelAccounts);
        }
        // The card and the status panel always receive the same invoice in the same pass, so they
        // cannot show different invoices.
        if ((dirtyFlags & 0x13L) != 0) {
            com.pelnorio.android.mycommunity.financials.widget.InvoiceDetailsCardView.BindingAdapter.bindInvoice(this.cardView, viewModelInvoice);
            com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusPanelView.BindingAdapter.bindInvoice(this.statusPanel, viewModelInvoice);
        }
        // Documents refresh on their own bit 0x8, so a document change leaves the items list and
        // the card alone.
        if ((dirtyFlags & 0x19L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.documentsList, viewModelDocuments);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
