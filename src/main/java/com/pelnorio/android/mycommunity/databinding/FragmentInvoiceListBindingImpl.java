/*
 * Binds the invoice list layout to an InvoiceListViewModel by feeding the view model's invoices
 * into the recycler list. Setting the view model registers it as observed field 0. A change to its
 * items, or to all of its properties, then reaches onFieldChange, which sets a bit in mDirtyFlags.
 * Each setter or change requests a rebind. executeBindings takes and clears the flags under the
 * lock, reads the invoices and pushes them to the list. The tab strip and empty view are only
 * located, never bound.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel;

public class FragmentInvoiceListBindingImpl extends FragmentInvoiceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 2 and 3. Slot 0, the
        // root, and slot 1, the list, are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_status_tab_container, 2);
        sViewsWithIds.put(R.id.invoices_empty_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInvoiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 4-entry array, one entry per slot. The private
        // constructor then casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. It matches the single slot used by
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[3]
            );
        this.invoiceList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind pushes the initial invoice list, even when it
        // is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here: bit 0x4 alone passes the 0x7 test
                // in executeBindings, so every binding reruns.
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
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((InvoiceListViewModel) variable);
        }
        else {
            // An unknown id leaves the result false, so the caller learns the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InvoiceListViewModel ViewModel) {
        // Swaps the object watched in slot 0. Changes on the old view model stop reaching
        // onFieldChange, and changes on the new one start to.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((InvoiceListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's property ids onto dirty bits: id 0 (all properties) sets 0x1 and id 10
     * (items) sets 0x2. Any other property returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(InvoiceListViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 10: items
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.pelnorio.android.mycommunity.data.entity.Invoice> viewModelItems = null;
        com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel viewModel = mViewModel;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x7 is nonzero, so the
        // invoices are read and pushed even though neither the view model nor its items changed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the list value stays null and setItems receives null.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getInvoices();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above, so the list always gets the value just
            // computed.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.invoiceList, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
