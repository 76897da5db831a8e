/*
 * Observable model holding the list of service categories, flattened to and from a Parcel as a
 * typed list through ServiceCategory's CREATOR. Replacing the list through setCategories notifies
 * observers, but editing the returned list in place does not.
 */
package com.pelnorio.android.mycommunity.services.storeServices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;

import java.util.List;

public class StoreServiceModel extends BaseModel{

    private List<ServiceCategory> categories;

    public StoreServiceModel(){
        super();
    }


    private StoreServiceModel(Parcel in) {
        // A null list written by writeTypedList is read back as null, so getCategories can return
        // null after a restore.
        categories = in.createTypedArrayList(ServiceCategory.CREATOR);
    }

    public static final Parcelable.Creator<StoreServiceModel> CREATOR = new Parcelable.Creator<StoreServiceModel>() {
        @Override
        public StoreServiceModel createFromParcel(Parcel in) {
            return new StoreServiceModel(in);
        }

        @Override
        public StoreServiceModel[] newArray(int size) {
            return new StoreServiceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
    }

    public void setCategories(List<ServiceCategory> categories) {
        this.categories = categories;
        notifyPropertyChanged(29);
    }

    public List<ServiceCategory> getCategories() {
        return categories;
    }
}
