/*
 * Concrete binding for the form layout. It binds no variables of its own, so its work is to locate
 * views and keep the included attachments panel in step. The constructor maps eight slots, casts
 * them into the base fields, tags the root and forces a first pass. Each later pass clears the
 * dirty bits and runs the panel's pending bindings.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentCreateRequestBindingImpl extends FragmentCreateRequestBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used; the panel_attachments layout included inside the view in slot 1
        // gets its binding object in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"panel_attachments"},
            new int[] {2},
            new int[] {com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_attachments});
        // The three spinners, the label and the description field are located by their ids into
        // slots 3 to 7, not by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.request_category_spinner, 3);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.request_location_spinner, 4);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.request_subcategory_spinner, 5);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.request_description_label, 6);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.request_description, 7);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentCreateRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the description field
        // comes from slot 7 and its label from slot 6.
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[5]
            );
        // Only the scroll view and the linear layout were found through binding markers, so only
        // their tags are cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts all ones, and this constructor-reached assignment leaves only
                // bit 0x2. The invalidation is forwarded to the panel, whose views this binding
                // does not rebuild itself.
                mDirtyFlags = 0x2L;
        }
        panelAttachments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel's pending work counts as pending here, since executeBindings runs it.
        if (panelAttachments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the attachments panel; a report with fieldId 0 sets bit 0x1 and returns true,
        // which asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePanelAttachments((com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelAttachments(com.pelnorio.android.mycommunity.databinding.PanelAttachmentsBinding PanelAttachments, int fieldId) {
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
            // The copied flags are not consulted after this point, but clearing them still matters
            // because hasPendingBindings reports any set bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(panelAttachments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelAttachments
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
