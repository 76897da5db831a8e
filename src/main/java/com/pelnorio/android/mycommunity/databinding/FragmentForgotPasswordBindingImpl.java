/*
 * Wires the forgot-password layout to a ForgotPasswordViewModel in one direction: text typed into
 * the e-mail field is pushed to the view model, and nothing is read back. The constructor builds
 * one text-change callback, and the first executeBindings installs it on the field. Each edit then
 * calls onTextChanged, which looks up the current view model and sets its e-mail. The view model
 * itself is not observed, so changes to it never trigger a rebind.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 8 are found by resource id. Slot 0 (the root frame) and slot 1 (the e-mail
        // field) are found by their binding tags.
        sViewsWithIds.put(R.id.background_image, 2);
        sViewsWithIds.put(R.id.forgot_password_layout, 3);
        sViewsWithIds.put(R.id.forgot_password_email, 4);
        sViewsWithIds.put(R.id.forgot_password_button_send, 5);
        sViewsWithIds.put(R.id.forgot_password_cancel_link, 6);
        sViewsWithIds.put(R.id.forgot_password_confirmation_layout, 7);
        sViewsWithIds.put(R.id.forgot_password_button_sign_in, 8);
    }
    /**
     * Bit 0x1 marks a new view model and 0x2 marks full invalidation; only 0x2 causes work in
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once and reused for the life of the binding; it calls back into onTextChanged with
     * source id 1.
     */
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mandroidTextAttrChanged;

    public FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, hold the root frame, the e-mail field and the seven id-found views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so nothing is registered for change events.
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.core.view.BlurredImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.emailField.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must exist before the pass scheduled by invalidateAll, because executeBindings hands it
        // to the e-mail field.
        mandroidTextAttrChanged = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 1);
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
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel ViewModel) {
        // Does not reinstall the listener: onTextChanged reads mViewModel at each edit, so a new
        // model receives the next edit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, although that pass does
            // nothing for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change event is handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel viewModel = mViewModel;

        // The listener is attached only when bit 0x2 is set, which happens on invalidateAll and
        // not on a view-model swap.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.emailField, mandroidTextAttrChanged);
        }
    }

    // Forwards text edits of the e-mail field to the view model
    @Override
    public final void onTextChanged(int sourceId , android.widget.TextView callbackArg_0, java.lang.String callbackArg_1) {
        // Reads the view model at call time; with none set, the edit is dropped. sourceId is not
        // checked because this binding creates only one callback.
        com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setEmail(((java.lang.String)callbackArg_1));
        }
    }
}
