/*
 * Connects the general ledger details layout to a GeneralLedgerDetailsViewModel. The constructor
 * finds the root frame by tag and the list and no-data views by id, then schedules a first pass.
 * Dirty bits are recorded by invalidateAll and onFieldChange, but executeBindings only takes and
 * clears them without updating any view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentGeneralLedgerDetailsBindingImpl extends FragmentGeneralLedgerDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both child views are found by resource id; only slot 0, the root frame, is matched by
        // its binding tag.
        sViewsWithIds.put(R.id.no_data_container, 1);
        sViewsWithIds.put(R.id.general_ledger_list, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.FrameLayout mboundView0;

    public FragmentGeneralLedgerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root frame, the no-data view and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralLedgerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, id 0, which onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[2]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, registers no observer and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel ViewModel, int fieldId) {
        // Only property id 0 is handled: it sets bit 0x1 and returns true, and any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means hasPendingBindings reports false once this pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
