/*
 * Shows one StorePackageSpecSearchResult on a card: the package's small image URL goes to an
 * ImageView through BindingAdapters.loadImage, the display name goes to nameText, and a price
 * title built from the package, its pricing model and the root context goes to priceText. Both the
 * search result (slot 0) and its nested PackageImage (slot 1) are observed. Property changes on
 * either mark bits through onFieldChange and cause a rebind without the setter being called again.
 * executeBindings re-registers slot 1 on each pass, so the watch follows whichever image the
 * current package holds.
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

public class ListItemStoreServiceItemCardViewBindingImpl extends ListItemStoreServiceItemCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ListItemStoreServiceItemCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are the card at index 0, the image at 1, nameText at 2 and priceText at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ListItemStoreServiceItemCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the search result and 1 for its package image.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Slot 0 is pointed at the new result before it is stored, so its later property changes
        // reach onFieldChange. Passing null stops watching the old result.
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
        // The slot id picks the handler. Returning true tells the base class that dirty bits were
        // set and a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult) object, fieldId);
            case 1 :
                return onChangePackageImage((com.pelnorio.android.mycommunity.data.entity.PackageImage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResult(com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult SearchResult, int fieldId) {
        // Field 0 is the all-properties notification and sets the same bit as the setter. Field 88
        // sets 0x4, and other fields return false with no rebind.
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
        // On the image, field 0 sets 0x2 and field 48 sets 0x8. Neither bit is in the text mask
        // 0x15, so they only refresh the image.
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
            // Clearing under the lock lets changes that arrive during this pass queue the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String searchResultServicePackageDisplayName = null;
        java.lang.String PackageImageUrl = null;
        StorePackageSpecSearchResult searchResult = this.searchResult;
        ServicePackage searchResultServicePackage = null;
        PackagePricingModel searchResultPackagePricingModel = null;
        java.lang.String searchResultServicePackageDisplayPrice = null;
        PackageImage packageImage = null;

        // Any of the five bits reaches this block, because the image URL is recomputed for every
        // change.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Each step of the chain tolerates null. A null result, package or image leaves
                // the URL null, and loadImage receives null.
                if (searchResult != null) {
                    // read searchResult.servicePackage
                    searchResultServicePackage = searchResult.getServicePackage();
                }


                if (searchResultServicePackage != null) {
                    // read searchResult.servicePackage.smallPackageImage
                    packageImage = searchResultServicePackage.getSmallPackageImage();
                }
                // Registering even a null image drops the watch on the previous one. A card moved
                // to a package without an image therefore stops reacting to the old image.
                updateRegistration(1, packageImage);


                if (packageImage != null) {
                    // read searchResult.servicePackage.smallPackageImage.url
                    PackageImageUrl = packageImage.getUrl();
                }

            // Texts are rebuilt only for 0x15: a new result, field 88 of the result, or a full
            // rebind. For example, field 48 on the image gives flags 0x8, and 0x8 & 0x15 is 0, so
            // only the image reloads.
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
        if ((dirtyFlags & 0x15L) != 0) {

            // Both texts are written together, so a null package clears both name and price.
            TextViewBindingAdapter.setText(this.priceText, searchResultServicePackageDisplayPrice);
            TextViewBindingAdapter.setText(this.nameText, searchResultServicePackageDisplayName);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The image is reloaded on every pass, including passes caused only by a text-side
            // change such as field 88.
            BindingAdapters.loadImage(this.mboundView1, PackageImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
