/*
 * Observable model for one service category whose package list grows as later result pages arrive.
 * appendSearchResults adds the packages from a server response onto the category's own list, and
 * refresh then announces two property changes so bound views redraw after either a category change
 * or an append. Only the category crosses a Parcel.
 */
package com.pelnorio.android.mycommunity.services.storeServices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;

import java.util.LinkedList;
import java.util.List;

public class StoreServicesListModel extends BaseModel{
    private ServiceCategory category;

    public StoreServicesListModel(){
        super();
    }

    private StoreServicesListModel(Parcel in) {
        category = in.readParcelable(ServiceCategory.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(category, flags);
    }

    public void setCategory(ServiceCategory category){
        this.category = category;
        refresh();
    }

    public ServiceCategory getCategory() {
        return category;
    }
    
    /**
     * Requires the category and its store search result to be set, and the response to carry a
     * search result with a non-null package list, since addAll on null throws. New packages go
     * after existing ones, so a page of 10 appended to 20 gives 30 entries in arrival order, with
     * no duplicate check.
     */
    public void appendSearchResults(BaseResponseTuple<StoreSearchResultBean> result){
        List<StorePackageSpecSearchResult> list = category.getStoreSearchResult().getPackages();
        // A category with no packages yet gets a fresh list stored back into its search result, so
        // later appends reuse that same list.
        if(list == null){
            list = new LinkedList<>();
            category.getStoreSearchResult().setPackages(list);
        }
        list.addAll(result.getResult().getSearchResult().getPackages());
        refresh();
    }

    public static final Parcelable.Creator<StoreServicesListModel> CREATOR = new Parcelable.Creator<StoreServicesListModel>() {
        @Override
        public StoreServicesListModel createFromParcel(Parcel in) {
            return new StoreServicesListModel(in);
        }

        @Override
        public StoreServicesListModel[] newArray(int size) {
            return new StoreServicesListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both ids fire on every call. The second is the same id that StoreSearchResult.setPackages
     * raises.
     */
    private void refresh(){
        notifyPropertyChanged(69);
        notifyPropertyChanged(114);
    }
}
