/*
 * Pushes a drawer model, controller, enabled flag and title into the navigation view. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind, and change events from
 * the observed model set the model bit as well. executeBindings then takes and clears the bits
 * under the lock and, when any bit is set, hands all four current values to one binding adapter
 * call.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityBaseDrawerBindingImpl extends ActivityBaseDrawerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityBaseDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 2 views, which the private constructor casts in order to
        // the drawer layout and the navigation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBaseDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.pelnorio.android.mycommunity.core.drawer.widget.DrawerNavigationView) bindings[1]
            );
        // Clears the tags used to locate the views, then marks the root as belonging to this
        // binding.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a bit no variable uses; on its own it still passes the 0x1f check, so
                // the first pass binds even if nothing was set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave everything unchanged and return false; a value of the wrong type fails
        // at the cast.
        if (119 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (105 == variableId) {
            setModel((com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) variable);
        }
        else if (26 == variableId) {
            setController((com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController) variable);
        }
        else if (101 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setModel(com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel Model) {
        // Registers the model as local field 0 so its change events reach onFieldChange.
        super.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setController(com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the model, is watched; a change with field id 0 sets the model
            // bit and returns true, while other field ids return false.
            case 0 :
                return onChangeModel((com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter running meanwhile leaves its
            // bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        boolean safeUnboxEnabled = false;
        com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel model = mModel;
        com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController controller = mController;
        java.lang.String title = mTitle;

        // 0x1f spans all five bits, so any one change reruns the whole binding; e.g. setTitle
        // alone leaves 0x8, and 0x8 & 0x1f is 0x8, not zero.
        if ((dirtyFlags & 0x1fL) != 0) {
                // a null value binds as false
                safeUnboxEnabled = safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Any change, even to the title alone, re-sends all four values, so the adapter always
            // sees the current model, controller, flag and title together.
            com.pelnorio.android.mycommunity.core.drawer.widget.DrawerNavigationView.BindingAdapterExtension.bindDrawer(this.navigationView, model, controller, safeUnboxEnabled, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): enabled
        flag 2 (0x4L): controller
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
