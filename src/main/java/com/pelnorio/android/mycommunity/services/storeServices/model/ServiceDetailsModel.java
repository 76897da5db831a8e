/*
 * Holds one service package together with an active flag, a label, a priority and an expiry value
 * as an observable model that can be passed through a Parcel. Setting the package or the active
 * flag notifies bound observers, while label, priority and expiry change without any notification.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * Android rebuilds instances through the CREATOR.
 */
package com.pelnorio.android.mycommunity.services.storeServices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;

public class ServiceDetailsModel extends BaseModel implements Parcelable{
    private ServicePackage servicePackage;
    private boolean active;
    private String label;
    private int priority;
    private long expiry;

    public ServiceDetailsModel() { }

    public ServicePackage getServicePackage() {
        return servicePackage;
    }

    public void setServicePackage(ServicePackage servicePackage) {
        this.servicePackage = servicePackage;
        // Uses the same change id as the servicePackage setters in PurchasePackageModelBean and
        // StorePackageSpecSearchResult, so bindings on that property react the same way in all
        // three.
        notifyPropertyChanged(88);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyPropertyChanged(23);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getExpiry() {
        return expiry;
    }

    /**
     * Reads must match writeToParcel order exactly: package, active byte, label, priority, expiry.
     * Swapping any two would misalign every later read.
     */
    private ServiceDetailsModel(Parcel in) {
        servicePackage = in.readParcelable(ServicePackage.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false, so any other byte value
        // restores as false.
        active = in.readByte() == 1;
        label = in.readString();
        priority = in.readInt();
        expiry = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(servicePackage, flags);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(label);
        dest.writeInt(priority);
        dest.writeLong(expiry);
    }

    @SuppressWarnings("unused")
    public static final Creator<ServiceDetailsModel> CREATOR = new Creator<ServiceDetailsModel>() {
        @Override
        public ServiceDetailsModel createFromParcel(Parcel in) {
            return new ServiceDetailsModel(in);
        }

        @Override
        public ServiceDetailsModel[] newArray(int size) {
            return new ServiceDetailsModel[size];
        }
    };
}
