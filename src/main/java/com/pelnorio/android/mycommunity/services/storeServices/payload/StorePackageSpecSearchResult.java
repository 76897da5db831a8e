/*
 * One hit in a store search, holding a service package that Gson reads from the JSON key
 * packageSpecSearchResult. It is observable for data binding and parcels only that package.
 * StoreSearchResult keeps a list of these, and the list and search models append to that list as
 * new pages arrive.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;

public class StorePackageSpecSearchResult extends BaseObservable implements Parcelable {

    @SerializedName("packageSpecSearchResult")
    private ServicePackage servicePackage;

    public StorePackageSpecSearchResult(){
        super();
    }

    private StorePackageSpecSearchResult(Parcel in) {
        // Must stay symmetric with writeToParcel, which writes only the package.
        servicePackage = in.readParcelable(ServicePackage.class.getClassLoader());
    }

    public static final Creator<StorePackageSpecSearchResult> CREATOR = new Creator<StorePackageSpecSearchResult>() {
        @Override
        public StorePackageSpecSearchResult createFromParcel(Parcel in) {
            return new StorePackageSpecSearchResult(in);
        }

        @Override
        public StorePackageSpecSearchResult[] newArray(int size) {
            return new StorePackageSpecSearchResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(servicePackage, flags);
    }

    public ServicePackage getServicePackage() {
        return servicePackage;
    }

    public void setServicePackage(ServicePackage servicePackage) {
        this.servicePackage = servicePackage;
        // Same change id as the servicePackage setters in the other models.
        notifyPropertyChanged(88);
    }
}
