/*
 * Binds one insurance policy's detail screen from four inputs: a currency code, a loading
 * Resource, the insurance record and a view model. Each setter stores its value, sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * object lock, then refreshes only the views whose inputs changed: policy text, dates, the
 * visibility of two views, the formatted amounts and the refresh spinner. A click on claimsView
 * goes through mCallback1 to onClicked, which hands the current insurance to the view model.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.generated.callback.OnClickListener;

public class FragmentInsuranceDetailsBindingImpl extends FragmentInsuranceDetailsBinding implements OnClickListener.Listener {

    /**
     * No layouts are included into this one, so mapBindings gets null for that argument.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that have an ID but no binding expression to their slot in the
     * bindings array, so mapBindings can place them at slots 10 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.insurance_details_policy_number_label, 10);
        sViewsWithIds.put(R.id.insurance_details_start_date_label, 11);
        sViewsWithIds.put(R.id.insurance_details_renewal_date_label, 12);
        sViewsWithIds.put(R.id.insurance_details_broker_label, 13);
        sViewsWithIds.put(R.id.insurance_details_insured_items_label, 14);
        sViewsWithIds.put(R.id.insurance_details_insured_items_list, 15);
    }
    /**
     * Created once in the constructor with callback id 1 and attached only during a
     * full-invalidation pass, so a rebind never builds a new listener.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The slot count of 16 must be one more than the highest slot used (15 in sViewsWithIds); a
     * smaller count would leave those views out of the array.
     */
    public FragmentInsuranceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot of the bindings array is cast to its view type and passed to the base constructor,
     * which fixes the order of the arguments; a slot that held a different view type would throw
     * ClassCastException here.
     */
    private FragmentInsuranceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so onFieldChange is
        // never given anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[9]
            );
        // Clears the tags on the views that carry expressions, so only the bindings array keeps
        // track of them once mapping is done.
        this.brokerView.setTag(null);
        this.insuranceCompanyView.setTag(null);
        this.labelView.setTag(null);
        this.contentView.setTag(null);
        this.amountView.setTag(null);
        this.premiumView.setTag(null);
        this.policyNumberView.setTag(null);
        this.expirationDateView.setTag(null);
        this.startDateView.setTag(null);
        this.claimsView.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Assigned before invalidateAll because the first bind pass attaches this listener to
        // claimsView.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright with 0x10, including the all-ones starting value.
                // Every mask tested in executeBindings contains 0x10, so the next pass rewrites
                // every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until the next executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter. It returns false for any
     * other id, so the caller can tell that the variable does not belong to this layout. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else if (82 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (58 == variableId) {
            setInsurance((com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 refreshes both the premium label and the amount text, because both are formatted
     * with the currency.
     */
    public void setCurrency(java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that the property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the spinner of the swipe-refresh layout.
     */
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes the company, broker, policy number, both dates, the amount and the
     * visibility of contentView and claimsView.
     */
    public void setInsurance(com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems Insurance) {
        this.mInsurance = Insurance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask that executeBindings tests, so a new view model writes nothing to the
     * views; it is only read when claimsView is clicked.
     */
    public void setViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals means every view in this pass is written from one
        // consistent set of inputs, even if a setter runs in the meantime.
        java.lang.String currency = mCurrency;
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems insurance = mInsurance;
        com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel viewModel = mViewModel;
        java.lang.String premiumViewPremiumViewAndroidStringInsuranceInsurancePremiumLabelCurrency = null;
        java.lang.String amountViewAmountViewAndroidStringFinancialAmountCurrencyInsurancePayment = null;
        java.lang.String insuranceInsuranceCompany = null;
        java.lang.String insuranceBroker = null;
        java.lang.String insurancePolicyNumber = null;
        java.lang.String insuranceExpirationDateText = null;
        java.lang.String insuranceFromDateText = null;
        int androidInsuranceIsKingPriceViewVISIBLEViewGONE = 0;

        // 0x15 is currency, insurance or full invalidation, which covers every value built from
        // currency or insurance.
        if ((dirtyFlags & 0x15L) != 0) {

                // 0x11 matches only a currency change or a full invalidation, because the premium
                // label uses the currency alone.
                if ((dirtyFlags & 0x11L) != 0) {
                    // read premiumView.getResources().getString(R.string.insurance_insurance_premium_label, currency)
                    premiumViewPremiumViewAndroidStringInsuranceInsurancePremiumLabelCurrency = premiumView.getResources().getString(R.string.insurance_insurance_premium_label, currency);
                }

                // With a null insurance the payment stays null and the amount is still formatted
                // with that null. A currency-only change (0x1) also lands here, because the amount
                // uses both inputs.
                java.lang.String insurancePayment = null;
                if (insurance != null) {
                    // read insurance.getPayment()
                    insurancePayment = insurance.getPayment();
                }

                // read amountView.getResources().getString(R.string.financial_amount, currency, insurancePayment)
                amountViewAmountViewAndroidStringFinancialAmountCurrencyInsurancePayment = amountView.getResources().getString(R.string.financial_amount, currency, insurancePayment);

                // 0x14 limits the reads of insurance fields to passes where insurance changed or
                // everything is being rebound.
                if ((dirtyFlags & 0x14L) != 0) {
                        // With a null insurance both dates stay 0 and are still passed to
                        // formatUtcMillis, and the boolean flag stays false, so both views it
                        // controls are hidden.
                        long insuranceExpirationDate = 0L;
                        long insuranceFromDate = 0L;
                        boolean androidInsuranceIsKingPrice = false;

                        if (insurance != null) {
                            // read insurance.getInsuranceCompany()
                            insuranceInsuranceCompany = insurance.getInsuranceCompany();
                            // read insurance.getExpirationDate()
                            insuranceExpirationDate = insurance.getExpirationDate();
                            // read insurance.isKingPrice()
                            androidInsuranceIsKingPrice = insurance.isKingPrice();
                            // read insurance.getBroker()
                            insuranceBroker = insurance.getBroker();
                            // read insurance.getFromDate()
                            insuranceFromDate = insurance.getFromDate();
                            // read insurance.getPolicyNumber()
                            insurancePolicyNumber = insurance.getPolicyNumber();
                        }
                        if((dirtyFlags & 0x14L) != 0) {
                            if(androidInsuranceIsKingPrice) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // read DateUtils.formatUtcMillis(insuranceExpirationDate)
                        insuranceExpirationDateText = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(insuranceExpirationDate);
                        // read androidInsuranceIsKingPrice ? View.VISIBLE : View.GONE
                        androidInsuranceIsKingPriceViewVISIBLEViewGONE = ((androidInsuranceIsKingPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read DateUtils.formatUtcMillis(insuranceFromDate)
                        insuranceFromDateText = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(insuranceFromDate);
                }
        }

        // temp records whether resource is non-null. It is only computed on a resource change or
        // full invalidation (0x12) and stays false otherwise.
        boolean temp = false;
        if ((dirtyFlags & 0x12L) != 0) {

                temp = ((resource != null) ? true : false);
            if((dirtyFlags & 0x12L) != 0) {
                if(temp) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Bit 0x40 is set above only when resource is non-null, so isLoading is only called on a
        // real Resource.
        boolean resourceIsLoading = false;
        if ((dirtyFlags & 0x40L) != 0) {

                if (resource != null) {
                    // read resource.isLoading()
                    resourceIsLoading = resource.isLoading();
                }
        }

        // read (resource != null) ? (resourceIsLoading) : (false)
        boolean androidResourceResourceIsLoadingFalse = ((dirtyFlags & 0x12L) != 0) ? ((temp) ? (resourceIsLoading) : (false)) : false;

        // contentView and claimsView share one visibility value: the boolean flag read from
        // insurance gives VISIBLE when true and GONE when false.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brokerView, insuranceBroker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceCompanyView, insuranceInsuranceCompany);
            this.contentView.setVisibility(androidInsuranceIsKingPriceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.policyNumberView, insurancePolicyNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDateView, insuranceExpirationDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateView, insuranceFromDateText);
            this.claimsView.setVisibility(androidInsuranceIsKingPriceViewVISIBLEViewGONE);
        }
        // A null resource yields false here, so the spinner is turned off rather than left in its
        // previous state.
        if ((dirtyFlags & 0x12L) != 0) {
            // setRefreshing is applied to labelView, which is declared as the SwipeRefreshLayout
            // in slot 0.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshing(this.labelView, androidResourceResourceIsLoadingFalse);
        }
        // Uses the same 0x15 mask that computed the amount, so the text is only written when it
        // was freshly computed.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewAmountViewAndroidStringFinancialAmountCurrencyInsurancePayment);
        }
        // Matches the 0x11 mask used to build the premium label; otherwise the label variable
        // would still be null.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premiumView, premiumViewPremiumViewAndroidStringInsuranceInsurancePremiumLabelCurrency);
        }
        // Bit 0x10 appears only through invalidateAll, so the listener is attached on the first
        // pass and not on later partial ones.
        if ((dirtyFlags & 0x10L) != 0) {
            this.claimsView.setOnClickListener(mCallback1);
        }
    }

    /**
     * The callback id is not checked, since mCallback1 is the only callback. The fields are read
     * when the click happens, so a view model or insurance set after the last bind pass is still
     * used. A null view model makes the click do nothing, while a null insurance is passed on as
     * it is.
     */
    @Override
    public final void onClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel viewModel = mViewModel;
        com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems insurance = mInsurance;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openClaims(insurance);
        }
    }

    /**
     * Always false, because with no registered observable fields there is no change this binding
     * could act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
