/*
 * Binds the change-password screen's five inputs to a ChangePasswordViewModel in one direction
 * only: from the views into the view model. The constructor creates five listener objects once,
 * each with its own id. The first executeBindings pass after invalidateAll attaches them to the
 * four text fields and the spinner. Each listener calls back into this object, which switches on
 * the id and forwards the new text or the selected item to the current view model. The view model
 * is read when a callback fires, so replacing it needs no re-attaching of listeners.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.pelnorio.android.mycommunity.generated.callback.OnItemSelectedListenerAdapter.Listener, com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to nest.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by resource id and put into slots 6 to 12 of the
     * bindings array; slots 0 to 5 hold the root scroll view and the five bound inputs.
     */
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    static {
        sViewIds.put(R.id.background_image, 6);
        sViewIds.put(R.id.change_password_old_password, 7);
        sViewIds.put(R.id.change_password_new_password, 8);
        sViewIds.put(R.id.change_password_confirm_password, 9);
        sViewIds.put(R.id.change_password_secret_questions_invalid_error, 10);
        sViewIds.put(R.id.change_password_answer, 11);
        sViewIds.put(R.id.change_password_button_send, 12);
    }

    // views
    private final android.widget.ScrollView scrollView;
    // listeners
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener oldPasswordListener;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener newPasswordListener;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener answerListener;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener confirmPasswordListener;
    private final com.pelnorio.android.mycommunity.core.widget.OnItemSelectedListenerAdapter secretQuestionListener;

    public FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 13 slots, one per index used below; the private constructor casts each slot to
        // its view type, so these indexes must match the layout's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (com.pelnorio.android.mycommunity.core.view.BlurredImageView) bindings[6],
            (com.google.android.material.textfield.TextInputLayout) bindings[11],
            (android.widget.EditText) bindings[5],
            (android.widget.Button) bindings[12],
            (com.google.android.material.textfield.TextInputLayout) bindings[9],
            (android.widget.EditText) bindings[3],
            (com.google.android.material.textfield.TextInputLayout) bindings[8],
            (android.widget.EditText) bindings[2],
            (com.google.android.material.textfield.TextInputLayout) bindings[7],
            (android.widget.EditText) bindings[1],
            (android.widget.Spinner) bindings[4],
            (android.widget.TextView) bindings[10]);
        // Clears the tags on the bound views once they have been resolved into fields.
        this.answerEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.oldPasswordEdit.setTag(null);
        this.secretQuestionSpinner.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        oldPasswordListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 1);
        newPasswordListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        answerListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 5);
        confirmPasswordListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 3);
        secretQuestionListener = new com.pelnorio.android.mycommunity.generated.callback.OnItemSelectedListenerAdapter(this, 4);
        // Leaves only bit 0x2 set and schedules a rebind, so the first executeBindings attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops bit 0x1, which executeBindings does not read
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which clears them all at once under the
     * same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 91 is accepted and routed to setViewModel; any other id returns false. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (91 == variableId) {
                setViewModel((com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x1, notifies observers of property 91 and asks for a
     * rebind; no view is rewritten, because the callbacks read this.viewModel when they fire.
     */
    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes made during binding mark a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel viewModel = this.viewModel;
        // Bit 0x2 is set only by invalidateAll, so listeners are attached on the first pass and
        // after each full invalidation, not on a view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.answerEdit, answerListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.confirmPasswordEdit, confirmPasswordListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.newPasswordEdit, newPasswordListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.oldPasswordEdit, oldPasswordListener);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setOnItemSelectedListener(this.secretQuestionSpinner, secretQuestionListener);
        }
    }
    // callback impls
    @Override
    public final void onTextChanged(int targetViewId, android.widget.TextView targetView, java.lang.String stringValue) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel viewModel = this.viewModel;

        // Each case checks the current view model for null first, so text typed while none is set
        // is dropped. An id with no case, such as 4, does nothing.
        switch(targetViewId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setOldPassword((stringValue));
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSecretAnswer((stringValue));
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setNewPassword((stringValue));
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setConfirmPassword((stringValue));
                }
                break;
            }
        }
    }
    /**
     * Ignores targetViewId because only the spinner listener reaches it. The selected item must be
     * a SecretQuestionPayload or the cast throws; nothing happens if the view model or the adapter
     * view is null.
     */
    @Override
    public final void onItemSelected2(int targetViewId, android.widget.AdapterView arg0, android.view.View arg1, int listenerViewPosition, long arg3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel viewModel = this.viewModel;
        // viewModel != null && arg0 != null
        boolean viewModelJavaLangObjectNullArg0JavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNullArg0JavaLangObjectNull = (viewModelJavaLangObjectNull) && ((arg0) != (null));
        if (viewModelJavaLangObjectNullArg0JavaLangObjectNull) {
            arg0.getItemAtPosition(listenerViewPosition);

            viewModel.setSelectedSecretQuestion((com.pelnorio.android.mycommunity.auth.payload.SecretQuestionPayload) arg0.getItemAtPosition(listenerViewPosition));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a field
        // change to handle.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
