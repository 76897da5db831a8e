/*
 * Shows one credit card or an empty state, and drives a swipe-refresh indicator from a Resource.
 * setCreditCard and setResource store their value, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings then reads both fields once and updates only the views whose inputs changed,
 * while a full invalidation (bit 0x4) updates all of them. No observable local fields are
 * declared, so changes inside a CreditCard or Resource object are seen only when a setter is
 * called again.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;

public class FragmentCreditCardDetailsBindingImpl extends FragmentCreditCardDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so all six views are found by binding tags alone, with the swipe-refresh
        // root in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentCreditCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on all six views after mapBindings has used them, and setRootTag then
        // ties the root back to this binding.
        this.cardView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.noDataView.setTag(null);
        this.expiryText.setTag(null);
        this.holderText.setTag(null);
        this.cardNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this assignment from the constructor
                // leaves only 0x4, which makes the first pass compute every view.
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
        boolean variableSet = true;
        // Id 132 goes to the card and id 9 to the resource; any other id returns false and changes
        // nothing.
        if (132 == variableId) {
            setCreditCard((CreditCard) variable);
        }
        else if (9 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditCard(CreditCard CreditCard) {
        // The value is stored and flagged before the rebind request, so the scheduled pass sees
        // the new card; several setter calls made before that pass merge into one update.
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public void setResource(Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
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
            // The flags are copied and cleared under the lock, so bits set by setters during this
            // pass wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // creditCard
        CreditCard creditCard = mCreditCard;
        // resource
        Resource resource = mResource;
        // creditCard == null
        boolean creditCardJavaLangObjectNull = false;
        java.lang.String creditCardHolder = null;
        int creditCardExpiryMonth = 0;
        int cardViewVisibility = 0;
        java.lang.String creditCardCreditCardNumber = null;
        int creditCardExpiryYear = 0;
        int noDataViewVisibility = 0;
        java.lang.String cCreditCardExpiryMonthCCreditCardExpiryYear = null;
        java.lang.String resultCreditCardCardNumber = null;

        // Mask 0x5 means a new card or a full invalidation. For example, a call to setResource
        // alone gives flags 0x2, so this block and the view writes below are skipped and the card
        // views keep what they last showed.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null card, holder and number stay null and month and year stay 0, and
                // these defaults are what the formatting calls below receive.
                if (creditCard != null) {
                    // read creditCard.getHolder()
                    creditCardHolder = creditCard.getHolder();
                    // read creditCard.getExpiryMonth()
                    creditCardExpiryMonth = creditCard.getExpiryMonth();
                    // read creditCard.getCreditCardNumber()
                    creditCardCreditCardNumber = creditCard.getCreditCardNumber();
                    // read creditCard.getExpiryYear()
                    creditCardExpiryYear = creditCard.getExpiryYear();
                }


                // read creditCard == null
                creditCardJavaLangObjectNull = (creditCard) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(creditCardJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // The raw number goes through CreditCardUtil.maskCardNumber with the root's
                // context, and only the returned string reaches cardNumberText.
                resultCreditCardCardNumber = com.pelnorio.android.mycommunity.billing.util.CreditCardUtil.maskCardNumber(getRoot().getContext(), creditCardCreditCardNumber);
                // Month and year are passed as format arguments to the credit_card_expiry_date
                // string resource.
                cCreditCardExpiryMonthCCreditCardExpiryYear = expiryText.getResources().getString(R.string.credit_card_expiry_date, creditCardExpiryMonth, creditCardExpiryYear);

            // Exactly one of the two views is shown: a null card gives card GONE and no-data
            // VISIBLE, and a present card gives the reverse.
            cardViewVisibility = ((creditCardJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            noDataViewVisibility = ((creditCardJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 means a new resource or a full invalidation, so the refresh indicator updates
        // independently of the card, and the current resource is passed even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefresh, resource);
        }
        // The values computed above are valid only under the same 0x5 condition, so the view
        // writes use that guard as well.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardView.setVisibility(cardViewVisibility);
            this.noDataView.setVisibility(noDataViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, cCreditCardExpiryMonthCCreditCardExpiryYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderText, creditCardHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, resultCreditCardCardNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditCard
        flag 1 (0x2L): resource
        flag 2 (0x4L): invalidateAll
        flags 3-6 (0x8L-0x40L): creditCard == null branches
    flag mapping end*/
}
