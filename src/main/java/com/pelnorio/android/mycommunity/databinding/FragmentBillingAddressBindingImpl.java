/*
 * Connects the billing address form's views to a Resource, saving and loading flags, a
 * BillingAddress and a BillingAddressViewModel. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Data also flows back from the views: text watchers copy each
 * edit field's text into the current BillingAddress, while the spinner, the button and the first
 * address line call the view model. mDirtyFlags is shared by the setters and the rebind pass and
 * is only read or written under the instance lock.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

/**
 * Implements the three callback listener interfaces so the callback objects built in the
 * constructor route spinner, text and click events back into onItemSelected2, onTextChanged and
 * onClicked on this binding.
 */
public class FragmentBillingAddressBindingImpl extends FragmentBillingAddressBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener, com.pelnorio.android.mycommunity.generated.callback.OnItemSelectedListenerAdapter.Listener, com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by resource ID; every bound view is found through its
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The button at index 1 is kept here rather than in the base class; its clicks go to
     * mCallback4.
     */
    private final android.widget.Button mboundView1;
    /**
     * Spinner selection listener wrapping this binding with source id 3; attached in
     * executeBindings and answered by onItemSelected2.
     */
    private final com.pelnorio.android.mycommunity.core.widget.OnItemSelectedListenerAdapter mboundView5;
    /**
     * Text change listener for the first address line with source id 2; answered by onTextChanged.
     */
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mboundView6;
    /**
     * Click listener for mboundView1 with source id 1; answered by onClicked.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bit meanings: 0x1 resource, 0x2 saving, 0x4 loading, 0x8 billing address, 0x10 view model,
     * 0x20 full rebind. Starts with every bit set until the constructor's invalidateAll replaces
     * it with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentBillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the root view and fills a 12-slot array, placing each tagged view at
        // its tag's index; the private constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentBillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Passes 0 local fields because no variable here is observed for its own property changes,
        // so only the setters cause rebinds.
        super(bindingComponent, root, 0
              , (com.google.android.material.textfield.TextInputEditText) bindings[4]
              , (com.google.android.material.textfield.TextInputEditText) bindings[5]
              , (com.google.android.material.textfield.TextInputEditText) bindings[7]
              , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
              , (android.widget.Spinner) bindings[10]
              , (android.widget.TextView) bindings[11]
              , (com.google.android.material.textfield.TextInputEditText) bindings[3]
              , (com.google.android.material.textfield.TextInputLayout) bindings[2]
              , (com.google.android.material.textfield.TextInputEditText) bindings[6]
              , (com.google.android.material.textfield.TextInputEditText) bindings[9]
              , (com.google.android.material.textfield.TextInputEditText) bindings[8]
              );
        // Clears the layout tags that were used to find each view during mapping.
        this.line2EditText.setTag(null);
        this.buildingNameEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.countrySpinner.setTag(null);
        this.savingTextView.setTag(null);
        this.line1EditText.setTag(null);
        this.addressLayout.setTag(null);
        this.phoneEditText.setTag(null);
        this.postcodeEditText.setTag(null);
        this.stateEditText.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Callbacks are created after the views are mapped; each callback interface has a single
        // source here, so the handlers never need to check sourceId.
        this.mboundView5 = new com.pelnorio.android.mycommunity.generated.callback.OnItemSelectedListenerAdapter(this, 3);
        this.mboundView6 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        this.mCallback4 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 1);
        // Ensures the first pass binds everything, including the listeners that are attached only
        // on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 alone is enough: every mask tested in
                // executeBindings includes 0x20, so all bindings run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its setter and returns false for unknown ids. For ids 57 and 64 a
        // null value fails on unboxing to boolean with a NullPointerException.
        if (81 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (57 == variableId) {
            setSaving((boolean) variable);
        }
        else if (64 == variableId) {
            setLoading((boolean) variable);
        }
        else if (129 == variableId) {
            setBillingAddress((com.pelnorio.android.mycommunity.data.entity.BillingAddress) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        // The field is written before the lock; executeBindings reads it later, after taking the
        // flags.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that this variable
        // changed, then schedules the rebind.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setSaving(boolean Saving) {
        this.mIsSaving = Saving;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mIsLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setBillingAddress(com.pelnorio.android.mycommunity.data.entity.BillingAddress BillingAddress) {
        this.mBillingAddress = BillingAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in no mask in executeBindings; the callbacks read mViewModel when an
            // event fires, so a new view model takes effect on the next event without rebinding
            // any view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs during this pass sets fresh
            // bits and triggers another pass instead of having its change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied into a local once, so the whole pass works from one consistent
        // set of values.
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        boolean isSaving = mIsSaving;
        java.lang.String billingAddressIsLoadingPhoneLayoutErrorJavaLangObjectNullResourcesGetStringIsLoadingR5stringBillingAddressInvalidBillingAddressError = null;
        boolean isLoading = mIsLoading;
        java.lang.String billingAddressLine2 = null;
        java.lang.String billingAddressBuildingName = null;
        java.lang.String billingAddressCity = null;
        java.lang.String billingAddressState = null;
        com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;
        java.lang.String billingAddressLine1 = null;
        java.lang.String billingAddressPhone = null;
        java.lang.String billingAddressPostcode = null;
        int ViewVISIBLEViewGONE = 0;
        com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel viewModel = mViewModel;

        // Runs for a saving change or a full rebind. Example: setSaving(true) alone leaves flags
        // 0x2; 0x22 & 0x2 is nonzero, so savingTextView becomes VISIBLE, while 0x28 & 0x2 is zero,
        // so the text fields are left untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                if(isSaving) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isSaving ? View.VISIBLE : View.GONE
                ViewVISIBLEViewGONE = ((isSaving) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only while loading is an error text looked up; otherwise the local stays null, and
        // addressLayout.setError(null) below clears any error shown.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }



                    if (isLoading) {
                        billingAddressIsLoadingPhoneLayoutErrorJavaLangObjectNullResourcesGetStringIsLoadingR5stringBillingAddressInvalidBillingAddressError = this.addressLayout.getResources().getString(R.string.billing_address_invalid_billing_address_error);
                    }
        }
        // With a null billing address every field value stays null, and each edit text is given
        // null.
        if ((dirtyFlags & 0x28L) != 0) {



                if (billingAddress != null) {
                    // read billingAddress.city
                    billingAddressCity = billingAddress.getCity();
                    // read billingAddress.line2
                    billingAddressLine2 = billingAddress.getLine2();
                    // read billingAddress.buildingName
                    billingAddressBuildingName = billingAddress.getBuildingName();
                    // read billingAddress.state
                    billingAddressState = billingAddress.getState();
                    // read billingAddress.phone
                    billingAddressPhone = billingAddress.getPhone();
                    // read billingAddress.line1
                    billingAddressLine1 = billingAddress.getLine1();
                    // read billingAddress.postcode
                    billingAddressPostcode = billingAddress.getPostcode();
                }
        }
        // Runs for an address change or a full rebind; the view model bit plays no part here.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line2EditText, billingAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNameEditText, billingAddressBuildingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEditText, billingAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.line1EditText, billingAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, billingAddressPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeEditText, billingAddressPostcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEditText, billingAddressState);
        }
        // Listeners are attached only when 0x20 is set, that is after the constructor or any later
        // invalidateAll. They read mBillingAddress and mViewModel when they fire, so replacing
        // those variables needs no new attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.line2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, line2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buildingNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setOnItemSelectedListener(this.countrySpinner, mboundView5);
            // The first address line gets two listeners: this one asks the view model to validate,
            // and the text watcher on the next line copies the text into the address.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.line1EditText, mboundView6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.line1EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, line1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postcodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateListener);
            this.mboundView1.setOnClickListener(mCallback4);
        }
        // Runs on a resource change or a full rebind; how the refreshing state is derived from the
        // Resource is left to the binding adapter.
        if ((dirtyFlags & 0x21L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefreshLayout, resource);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Shows savingTextView while saving and removes it from layout otherwise.
            this.savingTextView.setVisibility(ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Sets the error computed above; null clears it.
            this.addressLayout.setError(billingAddressIsLoadingPhoneLayoutErrorJavaLangObjectNullResourcesGetStringIsLoadingR5stringBillingAddressInvalidBillingAddressError);
        }
    }
    /**
     * Does nothing if no view model is set or the adapter view is null. The selected item is cast
     * to Country, so an adapter holding any other type throws ClassCastException here.
     */
    @Override
    public final void onItemSelected2(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;
        // viewModel
        com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {


                callbackArg_0.getItemAtPosition(callbackArg_2);
                viewModel.setCountry(((com.pelnorio.android.mycommunity.data.entity.Country) callbackArg_0.getItemAtPosition(callbackArg_2)));
            }
        }
    }
    /**
     * Ignores the clicked view and asks the view model to load the residential address; with no
     * view model set the click is dropped.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.loadResidentialAddress();
        }
    }
    /**
     * Passes neither the view nor the text to the view model, only a request to validate; the new
     * text reaches the BillingAddress through line1Listener instead.
     */
    @Override
    public final void onTextChanged(int sourceId , android.widget.TextView callbackArg_0, java.lang.String Text) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestValidation();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener line2Listener = new androidx.databinding.InverseBindingListener() {
        // Fields like this one are initialised before the constructor body runs, so they exist
        // when invalidateAll first binds them. On each text change the field's current string is
        // written into the matching BillingAddress property; no dirty bit is set, so the write
        // does not rebind the field from the address.
        @Override
        public void onChange() {
            // Inverse of billingAddress.line2
            //         is billingAddress.setLine2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(line2EditText);
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            // With no billing address set, the typed text is not stored anywhere.
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setLine2(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back as line2Listener, for the building name field.
     */
    private androidx.databinding.InverseBindingListener buildingNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of billingAddress.buildingName
            //         is billingAddress.setBuildingName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buildingNameEditText);
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setBuildingName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, for the city field.
     */
    private androidx.databinding.InverseBindingListener cityListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of billingAddress.city
            //         is billingAddress.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityEditText);
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, for the first address line; this field also triggers validation through
     * mboundView6.
     */
    private androidx.databinding.InverseBindingListener line1Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of billingAddress.line1
            //         is billingAddress.setLine1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(line1EditText);
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setLine1(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, for the phone field.
     */
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of billingAddress.phone
            //         is billingAddress.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, for the postcode field.
     */
    private androidx.databinding.InverseBindingListener postcodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of billingAddress.postcode
            //         is billingAddress.setPostcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeEditText);
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setPostcode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back, for the state field.
     */
    private androidx.databinding.InverseBindingListener stateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of billingAddress.state
            //         is billingAddress.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateEditText);
            // billingAddress != null
            boolean billingAddressJavaLangObjectNull = false;
            // billingAddress
            com.pelnorio.android.mycommunity.data.entity.BillingAddress billingAddress = mBillingAddress;



            billingAddressJavaLangObjectNull = (billingAddress) != (null);
            if (billingAddressJavaLangObjectNull) {




                billingAddress.setState(((java.lang.String) callbackArg_0));
            }
        }
    };
}
