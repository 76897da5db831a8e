/*
 * Binds the login layout to four variables and forwards the user's typing to a LoginViewModel.
 * Each setter stores a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes the bits and updates only the views whose inputs changed: showHint drives the error
 * label's visibility, showForm drives the password container's visibility, and message sets the
 * label's text. Two OnTextChangedListener instances, ids 1 and 2, are attached on the first pass.
 * They route each edit through onTextChanged, which hands the username or password text to the
 * view model when one is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get fixed slots 5 to 14. Slots 0 to 4 are the tagged
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.background_image, 5);
        sViewsWithIds.put(R.id.blurred_background_image, 6);
        sViewsWithIds.put(R.id.login_form_container, 7);
        sViewsWithIds.put(R.id.login_username, 8);
        sViewsWithIds.put(R.id.login_password, 9);
        sViewsWithIds.put(R.id.login_sign_in_button, 10);
        sViewsWithIds.put(R.id.login_forgot_password_link, 11);
        sViewsWithIds.put(R.id.login_register, 12);
        sViewsWithIds.put(R.id.pin_code_fingerprint_imageview, 13);
        sViewsWithIds.put(R.id.pin_code_fingerprint_textview, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener usernameTextListener;
    @NonNull
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener passwordTextListener;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root and four bound views at 0 to 4, plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so none of the variables is watched for its own property changes;
        // only the setters trigger rebinds. The arguments follow the base constructor's order, not
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.pelnorio.android.mycommunity.core.view.BlurredImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (com.github.omadahealth.typefaceview.TypefaceTextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the views in slots 0 to 4 once they have been located.
        this.passwordContainer.setTag(null);
        this.passwordEditText.setTag(null);
        this.usernameEditText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorMessage.setTag(null);
        setRootTag(root);
        // listeners
        this.usernameTextListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 1);
        // Both listeners exist before invalidateAll, so the first rebind can attach them. The
        // number is the id that onTextChanged switches on: 1 for username, 2 for password.
        this.passwordTextListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is tested alone for one-time setup and is also part of every other
                // mask, so it reruns all bindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 119: showHint
        if (119 == variableId) {
            setShowHint((java.lang.Boolean) variable);
        }
        // 110: showForm
        else if (110 == variableId) {
            setShowForm((java.lang.Boolean) variable);
        }
        // 101: message
        else if (101 == variableId) {
            setMessage((java.lang.String) variable);
        }
        // 91: viewModel
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel) variable);
        }
        else {
            // Ids not listed above leave the result false, so the caller knows the value was not
            // taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its bit under the lock, announce
     * the property id, then request a rebind. The bits are 0x1 here, 0x2 for showForm, 0x4 for
     * message and 0x8 for the view model.
     */
    public void setShowHint(@Nullable java.lang.Boolean ShowHint) {
        this.mShowHint = ShowHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setShowForm(@Nullable java.lang.Boolean ShowForm) {
        this.mShowForm = ShowForm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel ViewModel) {
        // No binding tests bit 0x8, so a new view model changes no view. It only changes where
        // later text edits are sent.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a setter running during this pass
            // marks new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showHint = mShowHint;
        java.lang.Boolean showForm = mShowForm;
        java.lang.String message = mMessage;
        com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel viewModel = mViewModel;
        int showHintViewVISIBLEViewGONE = 0;
        int showFormViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowForm = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowHint = false;

        // Mask 0x11 means showHint changed or everything was invalidated. Example:
        // setShowHint(null) sets 0x1, safeUnbox turns null into false, and the error label becomes
        // GONE.
        if ((dirtyFlags & 0x11L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showHint)
                androidxDatabindingViewDataBindingSafeUnboxShowHint = androidx.databinding.ViewDataBinding.safeUnbox(showHint);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowHint) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showHint) ? View.VISIBLE : View.GONE
                showHintViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for showForm under mask 0x12: true gives VISIBLE, while false or null gives
        // GONE.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showForm)
                androidxDatabindingViewDataBindingSafeUnboxShowForm = androidx.databinding.ViewDataBinding.safeUnbox(showForm);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowForm) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showForm) ? View.VISIBLE : View.GONE
                showFormViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowForm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applied only when the showForm or invalidateAll bit is present, so an unrelated setter
        // leaves the container's visibility unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            this.passwordContainer.setVisibility(showFormViewVISIBLEViewGONE);
        }
        // Runs only on a full invalidation, so the listeners and the label background are set once
        // after the constructor's invalidateAll rather than on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.passwordEditText, passwordTextListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.usernameEditText, usernameTextListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setLabelBackground(this.errorMessage, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.errorMessage.setVisibility(showHintViewVISIBLEViewGONE);
        }
        // Mask 0x14 means message changed or full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, message);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int callbackArg_0, android.widget.TextView callbackArg_1, java.lang.String callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel viewModel = mViewModel;



        // The view model is copied to a local first, so a setViewModel on another thread cannot
        // null it between the check and the call. Id 1 sends the new text to setUsername and id 2
        // to setPassword; other ids do nothing. With no view model, the edit is dropped.
        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setUsername(callbackArg_2);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setPassword(callbackArg_2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showHint
        flag 1 (0x2L): showForm
        flag 2 (0x4L): message
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
