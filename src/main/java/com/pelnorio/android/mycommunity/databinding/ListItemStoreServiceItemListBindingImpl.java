/*
 * Shows one StorePackageSpecSearchResult in a list row: the package's small image URL is loaded
 * into imageView through BindingAdapters.loadImage, the display name is set on nameText, and the
 * price title built with the root context is set on priceText. The result (slot 0) and its nested
 * PackageImage (slot 1) are both observed, so their property changes set bits in mDirtyFlags
 * through onFieldChange and cause a rebind. Each pass re-registers slot 1 for the image the
 * current package holds, then loads the image before writing the texts.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.android.mycommunity.core.binding.BindingAdapters;
import com.pelnorio.android.mycommunity.data.entity.PackageImage;
import com.pelnorio.android.mycommunity.data.entity.PackagePricingModel;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;

public class ListItemStoreServiceItemListBindingImpl extends ListItemStoreServiceItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemStoreServiceItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the card at index 0, imageView at 1, nameText at 2 and priceText at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ListItemStoreServiceItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the search result and 1 for its package image.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. 0x1 and 0x4 come from the search result, and 0x2
                // and 0x8 from the image.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled, and other ids return false.
        if (19 == variableId) {
            setSearchResult((com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchResult(@Nullable com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult SearchResult) {
        // Slot 0 moves its watch to the new result before it is stored. Null stops watching the
        // previous result.
        updateRegistration(0, SearchResult);
        this.searchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler makes the base class schedule a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult) object, fieldId);
            case 1 :
                return onChangePackageImage((com.pelnorio.android.mycommunity.data.entity.PackageImage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResult(com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult SearchResult, int fieldId) {
        // Field 0, the all-properties notification, sets the setter's bit 0x1. Field 88 sets 0x4,
        // and any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackageImage(com.pelnorio.android.mycommunity.data.entity.PackageImage PackageImage, int fieldId) {
        // Image field 0 sets 0x2 and field 48 sets 0x8. Neither bit is in the text mask 0x15, so
        // these refresh only imageView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 48) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String PackageImageUrl = null;
        java.lang.String searchResultServicePackageDisplayName = null;
        StorePackageSpecSearchResult searchResult = this.searchResult;
        ServicePackage searchResultServicePackage = null;
        PackagePricingModel searchResultPackagePricingModel = null;
        java.lang.String searchResultServicePackageDisplayPrice = null;
        PackageImage packageImage = null;

        // Every bit reaches this block, so the image URL is recomputed for any change.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Null at any step leaves the URL null. For example, a result whose package has no
                // small image passes null to loadImage.
                if (searchResult != null) {
                    // read searchResult.servicePackage
                    searchResultServicePackage = searchResult.getServicePackage();
                }


                if (searchResultServicePackage != null) {
                    // read searchResult.servicePackage.smallPackageImage
                    packageImage = searchResultServicePackage.getSmallPackageImage();
                }
                // Registering null drops the watch on the previous image, so a reused row stops
                // reacting to an image it no longer shows.
                updateRegistration(1, packageImage);


                if (packageImage != null) {
                    // read searchResult.servicePackage.smallPackageImage.url
                    PackageImageUrl = packageImage.getUrl();
                }

            // Texts are rebuilt only for a new result, field 88 of the result or a full rebind.
            // For example, flags 0x8 from an image change give 0x8 & 0x15 = 0, so the texts are
            // skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (searchResultServicePackage != null) {
                        // read searchResult.servicePackage.displayName
                        searchResultServicePackageDisplayName = searchResultServicePackage.getDisplayName();
                        // read searchResult.servicePackage.packagePricingModel
                        searchResultPackagePricingModel = searchResultServicePackage.getPackagePricingModel();
                    }
                    if (searchResultServicePackage != null) {
                        // read searchResult.servicePackage.priceTitle(getRoot().getContext(),searchResult.servicePackage.packagePricingModel)
                        searchResultServicePackageDisplayPrice = searchResultServicePackage.priceTitle(getRoot().getContext(), searchResultPackagePricingModel);
                    }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The image is reloaded on every pass, even one triggered only by field 88 of the
            // result.
            BindingAdapters.loadImage(this.imageView, PackageImageUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Price and name are written together, so a null package clears both.
            TextViewBindingAdapter.setText(this.priceText, searchResultServicePackageDisplayPrice);
            TextViewBindingAdapter.setText(this.nameText, searchResultServicePackageDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
