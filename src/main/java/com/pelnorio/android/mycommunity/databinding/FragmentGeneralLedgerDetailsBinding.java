/*
 * Holds the general ledger screen's list view and its no-data view, plus a protected slot for a
 * GeneralLedgerDetailsViewModel that a subclass fills. The views are handed in once through the
 * constructor and kept in final fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGeneralLedgerDetailsBinding extends ViewDataBinding {
    public final com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView generalLedgerList;
    public final com.pelnorio.android.mycommunity.core.view.NoDataView noDataView;
    /**
     * Null until a subclass stores a view model.
     */
    protected com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel mViewModel;

    protected FragmentGeneralLedgerDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView generalLedgerList
        , com.pelnorio.android.mycommunity.core.view.NoDataView noDataView
    ) {
        // The subclass chooses the observable field count passed to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.generalLedgerList = generalLedgerList;
        this.noDataView = noDataView;
    }
}
