/*
 * Wires a four-field contact form (name, phone, mobile, email) in a claim wizard in both
 * directions. Text flows in from a ClaimDescription: setClaimDescription sets bit 0x1, and
 * executeBindings copies its four getters into the edit fields. Text flows out through four
 * OnTextChangedListener instances, each built with a source id. They route back into
 * onTextChanged, which forwards the text to the matching setter on the current
 * RaiseClaimWizardViewModel. Listeners are attached only in a full-refresh pass (bit 0x4), which
 * the constructor triggers through invalidateAll.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener;

public class FragmentUserDetailsStepBindingImpl extends FragmentUserDetailsStepBinding implements OnTextChangedListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four TextInputLayouts get slots 5–8 by id. The edit fields are tagged 1–4, and the root
     * scroll view is slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.raise_claim_username, 5);
        sViewsWithIds.put(R.id.raise_claim_phone, 6);
        sViewsWithIds.put(R.id.raise_claim_mobile, 7);
        sViewsWithIds.put(R.id.raise_claim_email, 8);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback15;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback13;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback16;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback14;

    public FragmentUserDetailsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: root 0, edit fields 1–4, layouts 5–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUserDetailsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments alternate layout and edit field per field and must follow the superclass
        // constructor's parameter order: email 8/4, mobile 7/3, phone 6/2, username 5/1.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.raiseClaimEmailEdit.setTag(null);
        this.raiseClaimMobileEdit.setTag(null);
        this.raiseClaimPhoneEdit.setTag(null);
        this.raiseClaimUsernameEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnTextChangedListener(this, 2);
        mCallback13 = new OnTextChangedListener(this, 1);
        mCallback16 = new OnTextChangedListener(this, 3);
        mCallback14 = new OnTextChangedListener(this, 4);
        // Must run after the callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit only, which triggers both the text block (mask 0x5)
                // and the listener block (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including a lone viewModel bit 0x2, even though
            // that bit redraws nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 104 and 91 are accepted; other ids return false.
        if (104 == variableId) {
            setClaimDescription((com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaimDescription(com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription ClaimDescription) {
        // Only the reference is stored here; its getters are read later in executeBindings, so
        // later changes inside the same object appear only on a pass that includes bit 0x1 or 0x4.
        this.mClaimDescription = ClaimDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no block in executeBindings: a snapshot of just 0x2 gives 0x2 &
            // 0x5 = 0 and 0x2 & 0x4 = 0, so nothing is redrawn. The new view model still takes
            // effect, because each callback reads mViewModel at the moment the text changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and mDirtyFlags zeroed under the lock, so a concurrent setter
        // either makes this pass or leaves its bit set for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription = mClaimDescription;
        com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = mViewModel;
        java.lang.String claimDescriptionCellText = null;
        java.lang.String claimDescriptionContactNameText = null;
        java.lang.String claimDescriptionPhoneText = null;
        java.lang.String claimDescriptionEmailText = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // If claimDescription is null, all four strings stay null and setText below clears
                // the fields.
                if (claimDescription != null) {
                    // read claimDescription.cellText
                    claimDescriptionCellText = claimDescription.getCellText();
                    // read claimDescription.contactNameText
                    claimDescriptionContactNameText = claimDescription.getContactNameText();
                    // read claimDescription.phoneText
                    claimDescriptionPhoneText = claimDescription.getPhoneText();
                    // read claimDescription.emailText
                    claimDescriptionEmailText = claimDescription.getEmailText();
                }
        }
        // texts are set before the listeners are attached
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimEmailEdit, claimDescriptionEmailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimMobileEdit, claimDescriptionCellText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimPhoneEdit, claimDescriptionPhoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimUsernameEdit, claimDescriptionContactNameText);
        }
        // Attaching only on the full-refresh bit gives each field one listener instance; ordinary
        // setter calls never re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.raiseClaimEmailEdit, mCallback14);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.raiseClaimMobileEdit, mCallback16);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.raiseClaimPhoneEdit, mCallback15);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.raiseClaimUsernameEdit, mCallback13);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // callback impls
    @Override
    public final void onTextChanged(int sourceId, android.widget.TextView callbackView, java.lang.String text) {
        // Each case copies mViewModel into a local and checks it for null, so text typed before
        // setViewModel is dropped rather than causing a null dereference.
        switch (sourceId) {
            case 1: {
                com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setUsername(text);
                }
                break;
            }
            case 2: {
                com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPhone(text);
                }
                break;
            }
            case 3: {
                com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setMobile(text);
                }
                break;
            }
            case 4: {
                com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setEmail(text);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): claimDescription
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
