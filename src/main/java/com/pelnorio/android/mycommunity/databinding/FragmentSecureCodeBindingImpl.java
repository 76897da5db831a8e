/*
 * Binds the PIN code fragment layout. The constructor resolves its views into one array, and the
 * base class keeps typed references to them. The only value applied to a view is the keyboard
 * button listener. Setting that listener sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and pushes the listener onto the keyboard view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentSecureCodeBindingImpl extends FragmentSecureCodeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that is found by id to its slot in the bindings array. Slots 0 and 1, the
     * root scroll view and the keyboard view, are absent because they are found through their
     * binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(androidx.core.R.id.title, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.scrollContent, 5);
        sViewsWithIds.put(R.id.pin_code_logo_imageview, 6);
        sViewsWithIds.put(R.id.pin_code_step_textview, 7);
        sViewsWithIds.put(R.id.pin_code_round_view, 8);
        sViewsWithIds.put(R.id.pin_code_forgot_textview, 9);
        sViewsWithIds.put(com.github.omadahealth.lollipin.lib.R.id.pin_code_gray_bar, 10);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public FragmentSecureCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSecureCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.github.omadahealth.lollipin.lib.views.KeyboardView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.github.omadahealth.lollipin.lib.views.PinCodeRoundView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Once the two tagged views are resolved, their binding tags are cleared.
        this.mboundView0.setTag(null);
        this.keyboardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only the invalidate-all bit 0x4, so the first
        // executeBindings pass applies the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind. executeBindings tests it together with the listener
                // bit 0x1 through the mask 0x5.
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
        // Id 112 routes to the listener setter and 91 to the view model setter. Any other id
        // leaves the binding unchanged and returns false.
        if (112 == variableId) {
            setKeyboardButtonClickedListener((com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener) variable);
        }
        else if (91 == variableId) {
            setSecureCodeViewModel((com.pelnorio.android.mycommunity.auth.viewModel.SecureCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyboardButtonClickedListener(com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener KeyboardButtonClickedListener) {
        this.mKeyboardListener = KeyboardButtonClickedListener;
        synchronized(this) {
            // Bit 0x1 records that the listener changed. The keyboard view is only updated when
            // the requested rebind runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setSecureCodeViewModel(com.pelnorio.android.mycommunity.auth.viewModel.SecureCodeViewModel secureCodeViewModel) {
        this.mSecureCodeViewModel = secureCodeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener keyboardButtonClickedListener = this.mKeyboardListener;
        // Mask 0x5 combines the listener bit and the invalidate-all bit, so 0x1, 0x4 or both push
        // the listener. A null listener is passed on as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.keyboardView.setKeyboardButtonClickedListener(keyboardButtonClickedListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
