/*
 * Abstract holder for a card-details layout: a swipe-refresh container, a card view with holder,
 * number and expiry text, and a no-data view. The two protected fields hold the variables that the
 * subclass's setCreditCard and setResource store before they schedule a rebind.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;

public abstract class FragmentCreditCardDetailsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final SwipeRefreshLayout swipeRefresh;
    public final NoDataView noDataView;
    public final TextView expiryText;
    public final TextView holderText;
    public final TextView cardNumberText;
    /**
     * The subclass reads this at each binding pass; a null card switches the layout to its no-data
     * state.
     */
    protected CreditCard mCreditCard;
    protected Resource mResource;
    protected FragmentCreditCardDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView cardView,
        SwipeRefreshLayout swipeRefresh, NoDataView noDataView, TextView expiryText,
        TextView holderText, TextView cardNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.swipeRefresh = swipeRefresh;
        this.noDataView = noDataView;
        this.expiryText = expiryText;
        this.holderText = holderText;
        this.cardNumberText = cardNumberText;
    }
    public abstract void setCreditCard(CreditCard creditCard);
    public abstract void setResource(Resource resource);
}
