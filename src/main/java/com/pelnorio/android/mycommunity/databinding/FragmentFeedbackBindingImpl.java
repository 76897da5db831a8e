/*
 * Connects each of the four feedback inputs to a SendFeedbackViewModel through its own
 * OnTextChangedListener callback, and all four route back into this object's onTextChanged.
 * mapBindings collects the views into a nine-slot array: the TextInputLayouts are found by
 * resource id and the rest by position. Listeners are attached only when executeBindings sees the
 * invalidate-all bit 0x2. Setting a view model sets 0x1, which no branch checks; instead the
 * callbacks read mViewModel whenever text changes. The dirty flags are shared state and are
 * guarded by the object's lock.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four layout resource ids to slots 5 through 8, so mapBindings places each
        // TextInputLayout where the constructor below reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.fb_name, 5);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.fb_email, 6);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.fb_subject, 7);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.fb_text, 8);
    }
    private long mDirtyFlags = -1L;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback4;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback2;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback3;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback1;

    public FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: 0 to 4 for the container and the inputs, and 5 to 8 for the layouts
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 form container, 1 name input, 2 email, 3 subject, 4 text, then 5 name
        // layout, 6 email, 7 subject, 8 text. The local field count is 0 because nothing here is
        // observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[4]
            );
        this.emailInput.setTag(null);
        this.formLayout.setTag(null);
        this.nameInput.setTag(null);
        this.subjectInput.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 given here are the same numbers that onTextChanged switches on.
        mCallback4 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 4);
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        mCallback3 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 3);
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 1);
        // Narrows the flags from all ones to 0x2 so the first executeBindings attaches all four
        // listeners.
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
        // 91 is the only variable id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set and no view is rebound for it, because the listeners look up
            // mViewModel at event time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a concurrent setter mark bits for the next
        // pass without losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // View-to-callback pairing: email uses id 2, name 1, subject 3 and text 4. The cases
            // in onTextChanged mirror these ids.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.emailInput, mCallback2);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.nameInput, mCallback1);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.subjectInput, mCallback3);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.textInput, mCallback4);
        }
    }

    @Override
    public final void onTextChanged(int callbackArg_0, android.widget.TextView callbackArg_1, java.lang.String callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Example: typing in the subject field fires mCallback3, so the first argument is 3 and
        // the text goes to setSubject. An id outside 1 to 4 matches no case and does nothing, and
        // a null view model drops the text in every case.
        switch(callbackArg_0) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setFeedback(callbackArg_2);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setEmail(callbackArg_2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setSubject(callbackArg_2);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setName(callbackArg_2);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
