/*
 * Wraps a single service package that Gson reads from the JSON key purchasePackageModelBean. The
 * class is observable for data binding and parcels only that package. It is the payload type of
 * PurchasePackageTuple.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;

public class PurchasePackageModelBean extends BaseObservable implements Parcelable{

    @SerializedName("purchasePackageModelBean")
    private ServicePackage servicePackage;

    public PurchasePackageModelBean(){
        super();
    }

    private PurchasePackageModelBean(Parcel in) {
        // Passing ServicePackage's class loader lets readParcelable locate the concrete package
        // class when unparcelling.
        servicePackage = in.readParcelable(ServicePackage.class.getClassLoader());
    }

    public static final Creator<PurchasePackageModelBean> CREATOR = new Creator<PurchasePackageModelBean>() {
        @Override
        public PurchasePackageModelBean createFromParcel(Parcel in) {
            return new PurchasePackageModelBean(in);
        }

        @Override
        public PurchasePackageModelBean[] newArray(int size) {
            return new PurchasePackageModelBean[size];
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
