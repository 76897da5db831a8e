/*
 * Binds one Insurance entity to a card list item. The company name goes to titleView, the policy
 * number to amountView and the formatted expiration date to dateView. iconView is shown only when
 * isKingPrice() is true. Setting the variable stores it and marks bit 0x1 of mDirtyFlags, while
 * invalidateAll marks bit 0x2. requestRebind later runs executeBindings, which takes and clears
 * the flags under the instance lock and rewrites all four views when either bit is set. The
 * constructor must locate the views with mapBindings before the first invalidateAll, because every
 * later step writes to them.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.util.DateUtils;

public class ListItemInsuranceBindingImpl extends ListItemInsuranceBinding {

    /**
     * Both lookup tables stay null: there are no included layouts and no views located by id, so
     * mapBindings finds all five views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * mapBindings walks the inflated tree and returns a 5-slot array, with slot 0 the root card
     * and slots 1 to 4 the bound child views; the private constructor unpacks it.
     */
    public ListItemInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 1 icon, 2 title, 4 amount, 3 date. The zero means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were only needed to locate the views during mapBindings, so they are cleared
        // here. setRootTag then links the root to this binding, and invalidateAll schedules the
        // first full bind.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 rather than OR-ing it is enough, because bit 0x2 alone satisfies the 0x3
        // mask in executeBindings and forces every view to rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any bit is set, including the all-ones start value before
            // the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted; any other id returns false, telling the caller this layout has
        // no such variable. Passing a non-Insurance object for 58 throws ClassCastException.
        if (58 == variableId) {
            setInsurance((com.pelnorio.android.mycommunity.data.entity.Insurance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInsurance(com.pelnorio.android.mycommunity.data.entity.Insurance Insurance) {
        this.insurance = Insurance;
        synchronized(this) {
            // The bit is marked under the same lock that executeBindings uses, so a set that races
            // with a bind is either consumed by it or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

        @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared together, so a setter called while the views are
            // being written sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean insuranceIsKingPrice = false;
        com.pelnorio.android.mycommunity.data.entity.Insurance insurance = this.insurance;
        java.lang.String insuranceInsuranceCompany = null;
        java.lang.String insurancePolicyNumber = null;
        java.lang.String dateUtilsFormatUTCMillisInsuranceExpirationDate = null;
        long insuranceExpirationDate = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null insurance the locals keep their defaults: null texts, expiration
                // date 0 and isKingPrice false. The icon is therefore hidden, and formatUtcMillis
                // is still called with 0.
                if (insurance != null) {
                    // read insurance.insuranceCompany
                    insuranceInsuranceCompany = insurance.getInsuranceCompany();
                    // read insurance.expirationDate
                    insuranceExpirationDate = insurance.getExpirationDate();
                    // read insurance.isKingPrice()
                    insuranceIsKingPrice = insurance.isKingPrice();
                    // read insurance.policyNumber
                    insurancePolicyNumber = insurance.getPolicyNumber();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(insuranceIsKingPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read DateUtils.formatUtcMillis(insurance.expirationDate)
                dateUtilsFormatUTCMillisInsuranceExpirationDate = DateUtils.formatUtcMillis(insuranceExpirationDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an Insurance whose isKingPrice() is true gives VISIBLE, while false or a
            // null entity gives GONE and removes the icon from the layout.
            this.iconView.setVisibility((insuranceIsKingPrice) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, insuranceInsuranceCompany);
            // amountView receives the policy number, not an amount; the text follows this mapping
            // rather than the view's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, insurancePolicyNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateUtilsFormatUTCMillisInsuranceExpirationDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed (the local field count is 0), so no field change ever arrives
        // to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insurance
        flag 1 (0x2L): null
        flag 2 (0x4L): insurance.isKingPrice()?View.VISIBLE:View.GONE
        flag 3 (0x8L): insurance.isKingPrice()?View.VISIBLE:View.GONE
    flag mapping end
    */
}
