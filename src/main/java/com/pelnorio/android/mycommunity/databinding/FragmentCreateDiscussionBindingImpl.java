/*
 * Binds a layout of a scroll view that holds a linear layout, which in turn holds a description
 * EditText and an included attachments panel. The only variable is a CreateDiscussionViewModel.
 * The binding does not copy view-model values into views. It attaches two fixed listener objects
 * to the EditText, and each one forwards editor actions and text changes to whatever view model is
 * current when the event fires. Setters and invalidateAll record changes as bits in mDirtyFlags
 * under the object lock, and executeBindings consumes them and also runs the panel's pending
 * bindings.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentCreateDiscussionBindingImpl extends FragmentCreateDiscussionBinding implements com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener.Listener, com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots are used; the panel_attachments layout included inside the view in
        // slot 1 gets its binding object in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"panel_attachments"},
            new int[] {3},
            new int[] {com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_attachments});
        // No view is looked up by id, so slots 0 to 2 are filled only from the binding tags on the
        // views.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.widget.TextView.OnEditorActionListener mCallback2;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback3;

    public FragmentCreateDiscussionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's hierarchy and returns the four-slot array that the private
        // constructor casts: 0 is the scroll view, 1 the linear layout, 2 the description EditText
        // and 3 the panel binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCreateDiscussionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and onFieldChange treats slot 0 as the attachments
        // panel.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used, and setRootTag then lets the
        // root view lead back to this binding.
        this.descriptionEdit.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener(this, 1);
        // Both listeners are created once, with source ids 1 and 2, and reused on every rebind, so
        // the EditText keeps the same listener instances when the view model changes.
        mCallback3 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this assignment, reached from the
                // constructor, narrows it to 0x4 so the first pass is a full one. The assignment
                // replaces rather than ORs because a full rebind covers any other pending bit. The
                // panel is invalidated too, because executeBindings only runs the panel's pending
                // work.
                mDirtyFlags = 0x4L;
        }
        attachmentsPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work left in the included panel also counts as pending here, since executeBindings
            // runs the panel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attachmentsPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 91 is accepted; any other id returns false without touching state.
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 only records the new view model; nothing in executeBindings reads it,
            // because the callbacks read viewModel at the time they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentsPanel((com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentsPanel(com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding AttachmentsPanel, int fieldId) {
        // Only fieldId 0 counts as a change; setting bit 0x1 and returning true makes the
        // framework schedule a rebind, which also runs the panel's bindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel viewModel = this.viewModel;
        // The listeners hold no view-model reference, so installing them once after invalidateAll
        // is enough and later passes skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setEditorActionListener(this.descriptionEdit, mCallback2);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.descriptionEdit, mCallback3);
        }
        // The panel's own pending bindings run after this layout's, within the same pass.
        executeBindingsOn(attachmentsPanel);
    }
    // callback impls
    @Override
    public final boolean onEditorAction2(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEditorAction(callbackArg_1)
        boolean viewModelOnEditorActionInt1Jv2 = false;



        // With no view model, false is returned, so the action counts as unhandled and the
        // TextView applies its default handling.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnEditorActionInt1Jv2 = viewModel.onEditorAction(callbackArg_1);
        }
        return viewModelOnEditorActionInt1Jv2;
    }
    @Override
    public final void onTextChanged(int sourceId , android.widget.TextView callbackArg_0, java.lang.String callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel viewModel = this.viewModel;



        // Text changes that arrive before a view model is set are dropped; nothing buffers them.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTextChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachmentsPanel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
