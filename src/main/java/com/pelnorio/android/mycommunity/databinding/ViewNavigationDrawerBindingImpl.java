/*
 * Binds a DrawerModel, a Boolean visibility flag, a footer title and a DrawerController to the
 * navigation drawer views and the nested properties panel. Setters and model change callbacks OR
 * bits into mDrawerFlags-style mDirtyFlags (mapping at the bottom). executeBindings clears those
 * bits, updates only the views whose masks match, and then runs the nested binding. The model is
 * registered as observable field 0 so that its property changes arrive through onFieldChange.
 * Clicks on the close button and the header row go through two listener objects into onClicked,
 * which calls the controller read at that moment.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;

public class ViewNavigationDrawerBindingImpl extends ViewNavigationDrawerBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, includes panel_drawer_properties_section, and its binding is
        // placed in slot 10 of the 14-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"panel_drawer_properties_section"}, new int[]{10}, new int[]{R.layout.panel_drawer_properties_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_services_info_container, 9);
        sViewsWithIds.put(R.id.drawer_properties_header, 11);
        sViewsWithIds.put(R.id.drawer_properties_header_arrow_iv, 12);
        sViewsWithIds.put(R.id.drawer_service_header_arrow_iv, 13);
    }
    /**
     * The clickable header row has no id, so it is reached only through its binding slot 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ViewNavigationDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewNavigationDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the observed model and 1 is the nested properties binding.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.pelnorio.android.mycommunity.databinding.PanelDrawerPropertiesSectionBinding) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.closeButton.setTag(null);
        this.mDrawerServicesHeader.setTag(null);
        this.propertiesDrawerHeader.setTag(null);
        this.servicesTitle.setTag(null);
        this.propertiesTitle.setTag(null);
        this.drawerRoot.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.footerText.setTag(null);
        this.mDrawerItemsWrapper.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the sourceId values that onClicked switches on, so they must
        // match its cases.
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the "all" bit in every mask. The nested binding is invalidated too, so
                // a full refresh covers both layouts.
                mDirtyFlags = 0x100L;
        }
        includePropertiesSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the nested panel is dirty.
        if (includePropertiesSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            // A null Boolean is allowed here, because executeBindings unboxes it with safeUnbox,
            // where null becomes false.
            setVisible((java.lang.Boolean) variable);
        }
        else if (105 == variableId) {
            setModel((com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) variable);
        }
        else if (26 == variableId) {
            setController((com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController) variable);
        }
        else if (101 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setModel(@Nullable DrawerModel Model) {
        // Registering under field 0 replaces any observer on the previous model, so property
        // changes from the new model reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setController(@Nullable DrawerController Controller) {
        // The controller is read only in onClicked, so its bit 0x8 matches no mask in
        // executeBindings and no view is rebound.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel) object, fieldId);
            case 1 :
                return onChangeIncludePropertiesSection((com.pelnorio.android.mycommunity.databinding.PanelDrawerPropertiesSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(DrawerModel Model, int fieldId) {
        // Field id 0 means the whole model reported a change, so it marks 0x1 and every
        // model-derived view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePropertiesSection(PanelDrawerPropertiesSectionBinding IncludePropertiesSection, int fieldId) {
        // Marks the nested binding dirty. Its views are updated by executeBindingsOn at the end of
        // executeBindings, not by any mask here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.Boolean visible = mVisible;
        com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel model = mModel;
        com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController controller = mController;
        java.lang.String title = mTitle;
        java.lang.String modelPropertiesTitle = null;
        boolean modelSelected = false;
        java.lang.String modelUserName = null;
        boolean safeUnboxVisible = false;

        // 0x104 is visible or all. A null Boolean unboxes to false, which later hides the footer.
        if ((dirtyFlags & 0x104L) != 0) {
                // read safeUnbox(visible)
                safeUnboxVisible = safeUnbox(visible);
                if ((dirtyFlags & 0x104L) != 0) {
                    if (safeUnboxVisible) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
        }
        // 0x1e1 is any model-related bit or all, and it guards reads of the three model
        // properties. A null model leaves them as null or false.
        if ((dirtyFlags & 0x1e1L) != 0) {


                // The value read through getSubtitle feeds propertiesTitle.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (model != null) {
                            // read model.propertiesTitle
                            modelPropertiesTitle = model.getSubtitle();
                        }
                }


                // 0x121 is model, selected or all. Example: a change with field id 33 sets 0x20,
                // which matches here and in the visibility step below, while 0x141 and 0x181 stay
                // false so neither title is rewritten.
                if ((dirtyFlags & 0x121L) != 0) {

                        if (model != null) {
                            // read model.selected
                            modelSelected = model.isSelected();
                        }
                        if ((dirtyFlags & 0x121L) != 0) {
                            if (modelSelected) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (model != null) {
                            // read model.userName
                            modelUserName = model.getUserName();
                        }
                }
        }
        // Only a full invalidation sets 0x100, so the click listeners and the footer's label
        // background are installed once per invalidateAll and not on every variable change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setLabelBackground(this.footerText, true);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The services title shows the model's user name.
            TextViewBindingAdapter.setText(this.servicesTitle, modelUserName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.propertiesTitle, modelPropertiesTitle);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, title);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.footerText.setVisibility(((safeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The drawer items are shown only while the model reports selected. A null model
            // therefore hides them.
            this.mDrawerItemsWrapper.setVisibility(((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Runs last so the nested panel's pending bindings apply in the same pass as this
        // layout's.
        executeBindingsOn(includePropertiesSection);
    }
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        DrawerController controller = mController;



        switch(sourceId) {
            // Source 1 is the close button, which calls hideServices. Source 2 is the header row,
            // which calls openDrawer. With no controller set, a click does nothing.
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                // controller.hideServices()
                if (controllerJavaLangObjectNull) {


                    controller.hideServices();
                }
                break;
            }
            case 2: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                // controller.openDrawer()
                if (controllerJavaLangObjectNull) {


                    controller.openDrawer();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): includePropertiesSection
        flag 2 (0x4L): visible
        flag 3 (0x8L): controller
        flag 4 (0x10L): title
        flag 5 (0x20L): model.selected
        flag 6 (0x40L): model.userName
        flag 7 (0x80L): model.propertiesTitle
        flag 8 (0x100L): _all
    flag mapping end*/
}
