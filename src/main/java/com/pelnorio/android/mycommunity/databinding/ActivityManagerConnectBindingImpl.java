/*
 * Binds a drawer model and controller into the navigation view of a layout that also has a toolbar
 * and a category spinner. Setters mark bit 0x1 for the model or 0x2 for the controller, and model
 * change events also mark 0x1. executeBindings clears the bits under the lock and sets only those
 * navigation view properties whose bits, or the initial 0x4, are present.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ActivityManagerConnectBindingImpl extends ActivityManagerConnectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and category picker are found by id and stored at slots 2 and 3 of the
        // bindings array; slots 0 and 1 hold the drawer layout and navigation view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.category_picker, 3);
    }

    public ActivityManagerConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the total number of views mapped, two by tag and two by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityManagerConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.pelnorio.android.mycommunity.core.drawer.widget.DrawerNavigationView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Only the two tagged views have their tags cleared; the views found by id are left as
        // they are.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable but lies in both masks 0x6 and 0x5, so the first pass
                // sets controller and model even if both are null.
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
        if (105 == variableId) {
            setModel((com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) variable);
        }
        else if (26 == variableId) {
            setController((com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel Model) {
        // Registering under local field 0 routes the model's change events through onFieldChange
        // to onChangeModel.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
            // Copying and clearing together keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel model = mModel;
        com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController controller = mController;

        // Each property has its own mask: after setController alone the flags are 0x2, which
        // passes 0x6 but gives zero with 0x5, so only setController runs on the view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.navigationView.setController(controller);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.navigationView.setModel(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): controller
        flag 2 (0x4L): null
    flag mapping end*/
}
