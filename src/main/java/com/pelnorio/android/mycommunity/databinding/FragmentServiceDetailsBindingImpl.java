/*
 * Shows a service package's summary, important info and description, each hidden when its text is
 * empty, plus a progress bar that shows only while the model is active. The model is registered as
 * observed field 0, so whole-model, package and active-state changes arrive through onFieldChange
 * and set separate dirty bits. executeBindings recomputes only the groups whose bits are set.
 * Package bits drive the three text views and their companion views, while the active bit drives
 * only the progress bar.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentServiceDetailsBindingImpl extends FragmentServiceDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all ten views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final androidx.cardview.widget.CardView mboundView2;
    private final android.widget.TextView mboundView4;
    private final androidx.cardview.widget.CardView mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.ProgressBar mboundView9;

    public FragmentServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentServiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed model, which updateRegistration(0,
        // ...) fills.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.descriptionView.setTag(null);
        this.importantInfoView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the invalidate-all bit. Every recompute mask (0x1d, 0x15, 0x19)
                // includes it, so a full invalidation refreshes texts, visibilities and progress.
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
        // Id 14 sets the model and 42 the controller. Any other id returns false.
        if (14 == variableId) {
            setServiceDetailsModel((com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel) variable);
        }
        else if (42 == variableId) {
            setServiceDetailsController((com.pelnorio.android.mycommunity.services.storeServices.controller.ServiceDetailsController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceDetailsModel(com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel ServiceDetailsModel) {
        // Registration moves the change listener from any previous model to the new one, so later
        // field changes on it reach onFieldChange as local field 0.
        updateRegistration(0, ServiceDetailsModel);
        this.serviceDetailsModel = ServiceDetailsModel;
        synchronized(this) {
            // Bit 0x1 stands for the whole model and belongs to both the package mask 0x15 and the
            // active mask 0x19.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setServiceDetailsController(com.pelnorio.android.mycommunity.services.storeServices.controller.ServiceDetailsController serviceDetailsController) {
        this.serviceDetailsController = serviceDetailsController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServiceDetailsModel((com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model field ids to dirty bits: 0 (whole object) to 0x1, 88 (package) to 0x4, and 23
     * (active) to 0x8. Returning true asks for a rebind; false ignores the change.
     */
    private boolean onChangeServiceDetailsModel(com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel ServiceDetailsModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // service package changed
        if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // active state changed
        if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String serviceDetailsModelServicePackageDescription = null;
        java.lang.String serviceDetailsModelServicePackageSummary = null;
        com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel serviceDetailsModel = this.serviceDetailsModel;
        boolean serviceDetailsModelActive = false;
        int descriptionVisibility = 0;
        int importantInfoVisibility = 0;
        java.lang.String serviceDetailsModelServicePackageImportantInfo = null;
        boolean serviceDetailsModelServicePackageDescriptionEmpty = false;
        boolean serviceDetailsModelServicePackageSummaryEmpty = false;
        com.pelnorio.android.mycommunity.data.entity.ServicePackage serviceDetailsModelServicePackage = null;
        int progressVisibility = 0;
        android.text.Spanned descriptionAsHtml = null;
        boolean serviceDetailsModelServicePackageImportantInfoEmpty = false;
        int summaryVisibility = 0;

        // 0x1d is the union of the package mask 0x15 and the active mask 0x19, so the whole block
        // is skipped when neither group changed.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (serviceDetailsModel != null) {
                    // read serviceDetailsModel.servicePackage
                    serviceDetailsModelServicePackage = serviceDetailsModel.getServicePackage();
                }
                // A null model or null package leaves all three strings null. TextUtils.isEmpty
                // treats null like an empty string, so every text view and its companion views end
                // up GONE.
                if (serviceDetailsModelServicePackage != null) {
                    serviceDetailsModelServicePackageDescription = serviceDetailsModelServicePackage.getDescription();
                    serviceDetailsModelServicePackageImportantInfo = serviceDetailsModelServicePackage.getImportantInfo();
                    serviceDetailsModelServicePackageSummary = serviceDetailsModelServicePackage.getSummary();
                }
                serviceDetailsModelServicePackageDescriptionEmpty = android.text.TextUtils.isEmpty(serviceDetailsModelServicePackageDescription);
                serviceDetailsModelServicePackageImportantInfoEmpty = android.text.TextUtils.isEmpty(serviceDetailsModelServicePackageImportantInfo);
                serviceDetailsModelServicePackageSummaryEmpty = android.text.TextUtils.isEmpty(serviceDetailsModelServicePackageSummary);
                // The description outcome is recorded in local bits: empty sets 0x40 and 0x1000,
                // non-empty sets 0x20 and 0x800. Bit 0x800 later decides whether the description
                // is parsed as HTML.
                if (serviceDetailsModelServicePackageDescriptionEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (serviceDetailsModelServicePackageImportantInfoEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (serviceDetailsModelServicePackageSummaryEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read TextUtils.isEmpty(serviceDetailsModel.servicePackage.description) ? View.GONE : View.VISIBLE
                descriptionVisibility = ((serviceDetailsModelServicePackageDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(serviceDetailsModel.servicePackage.importantInfo) ? View.GONE : View.VISIBLE
                importantInfoVisibility = ((serviceDetailsModelServicePackageImportantInfoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(serviceDetailsModel.servicePackage.summary) ? View.GONE : View.VISIBLE
                summaryVisibility = ((serviceDetailsModelServicePackageSummaryEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (serviceDetailsModel != null) {
                    // read serviceDetailsModel.active
                    serviceDetailsModelActive = serviceDetailsModel.isActive();
                }
                // For example, a model with active true sets 0x400 and makes progressVisibility
                // VISIBLE. A null model keeps active false, so the progress bar is GONE.
                if (serviceDetailsModelActive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read serviceDetailsModel.active ? View.VISIBLE : View.GONE
                progressVisibility = ((serviceDetailsModelActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the description is only parsed as HTML when it is not empty
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: a description of "<b>Hi</b>" is non-empty, sets 0x800 and is parsed into
            // styled text. An empty or null description never reaches Html.fromHtml.
            descriptionAsHtml = android.text.Html.fromHtml(serviceDetailsModelServicePackageDescription);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // The empty check is repeated so descriptionText is null whenever 0x800 was not set,
            // and descriptionAsHtml is then still null.
            android.text.Spanned descriptionText = serviceDetailsModelServicePackageDescriptionEmpty ? null : descriptionAsHtml;
            this.mboundView1.setVisibility(importantInfoVisibility);
            // mboundView1 and mboundView2 share the important-info visibility, mboundView4 and
            // mboundView5 the summary visibility, and mboundView7 the description visibility, so
            // each text is hidden together with its companions.
            this.mboundView2.setVisibility(importantInfoVisibility);
            this.mboundView4.setVisibility(summaryVisibility);
            this.mboundView5.setVisibility(summaryVisibility);
            this.mboundView7.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            this.descriptionView.setVisibility(descriptionVisibility);
            // Important info and summary are set as plain strings, unlike the HTML-parsed
            // description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.importantInfoView, serviceDetailsModelServicePackageImportantInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, serviceDetailsModelServicePackageSummary);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only an active-state, whole-model or full invalidation reaches here. A package
            // change alone leaves the progress bar as it was.
            this.mboundView9.setVisibility(progressVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
