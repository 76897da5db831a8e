/*
 * Holds the navigation drawer's observable state: the user's name, a subtitle, search text,
 * properties with a selected index, header items, and navigation and footer items with a selected
 * navigation index. Most setters store a value and then call notifyPropertyChanged from BaseModel
 * with a fixed numeric id, so bound views can refresh. The model is Parcelable, and the parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.pelnorio.android.mycommunity.core.drawer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.Property;

import java.util.ArrayList;
import java.util.List;

public class DrawerModel extends BaseModel {

    public static final Parcelable.Creator<DrawerModel> CREATOR = new Parcelable.Creator<DrawerModel>() {
        @Override
        public DrawerModel createFromParcel(Parcel source) {
            return new DrawerModel(source);
        }

        @Override
        public DrawerModel[] newArray(int size) {
            return new DrawerModel[size];
        }
    };

    private String userName;
    private String subtitle;
    private String searchText;

    private List<Property> properties;
    private List<HeaderItem> headers;
    private List<NavigationItem> navigationItems;
    private List<NavigationItem> footerItems;

    private boolean selected;

    private int selectedPropertyIndex;
    private int selectedNavigationIndex;


    /**
     * Starts with empty mutable lists, so getters and updateProperty can be used before any data
     * is set.
     */
    public DrawerModel() {
        this.properties=new ArrayList<>();
        this.headers=new ArrayList<>();
        this.navigationItems=new ArrayList<>();
        this.footerItems=new ArrayList<>();
    }


    /**
     * The read order must match writeToParcel exactly; changing one side without the other makes
     * later fields read from the wrong positions.
     */
    private DrawerModel(Parcel in) {
        this.userName = in.readString();
        this.subtitle = in.readString();
        this.searchText = in.readString();
        this.properties = in.createTypedArrayList(Property.CREATOR);
        this.headers = in.createTypedArrayList(HeaderItem.CREATOR);
        this.navigationItems = in.createTypedArrayList(NavigationItem.CREATOR);
        this.footerItems = in.createTypedArrayList(NavigationItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.subtitle);
        dest.writeString(this.searchText);
        dest.writeTypedList(this.properties);
        dest.writeTypedList(this.headers);
        dest.writeTypedList(this.navigationItems);
        dest.writeTypedList(this.footerItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(124);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;

        notifyPropertyChanged(33);
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSearchText() {
        return searchText;
    }


    /**
     * Null is ignored and the current text stays. An unchanged value sends no notification, so
     * observers only hear about real changes.
     */
    public void setSearchText(String searchText) {

        if(searchText==null) return;

        if (!searchText.equals(this.searchText)) {
            this.searchText = searchText;
            notifyPropertyChanged(15);
        }
    }

    // Clears and restores the text so observers are notified even though the value is unchanged.
    public void refreshSearchText(){

        // TextUtils.isEmpty covers both null and "", so nothing is sent when there is no text to
        // reapply.
        if (!TextUtils.isEmpty(searchText)){
            String searchTextCopy = searchText;
            searchText = "";
            notifyPropertyChanged(15);
            searchText = searchTextCopy;
            notifyPropertyChanged(15);
        }

    }


    public void setSubtitle(String title) {

        this.subtitle = title;
        notifyPropertyChanged(131);
    }

    /**
     * Returns 0 for an item that is not in the list, so a missing item and the first item give the
     * same result: for [a, b], b gives 1 and an unknown c gives 0.
     */
    public int indexOfNavigationItem(NavigationItem item){
        return navigationItems.contains(item)?navigationItems.indexOf(item):0;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
        notifyPropertyChanged(89);
    }

    public List<NavigationItem> getNavigationItems() {
        return navigationItems;
    }

    /**
     * The new list must hold an entry at selectedNavigationIndex, which is 0 until
     * setSelectedNavigationIndex is called. That entry is enabled before observers are notified,
     * and an empty list makes get throw IndexOutOfBoundsException.
     */
    public void setNavigationItems(List<NavigationItem> navigationItems) {
        this.navigationItems = navigationItems;
        this.navigationItems.get(selectedNavigationIndex).setEnabled(true);
        notifyPropertyChanged(2);
    }

    public List<HeaderItem> getHeaders() {
        return headers;
    }

    public List<NavigationItem> getFooterItems() {
        return footerItems;
    }

    /**
     * Replaces, in place, the first stored property whose id equals the given one. If none
     * matches, the list is left alone and no notification is sent.
     */
    public void updateProperty(Property property) {

        int propertyIndex = -1;

        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).getPropertyId().equals(property.getPropertyId())) {
                propertyIndex = i;
                break;
            }
        }

        if (propertyIndex >= 0) {
            properties.set(propertyIndex, property);
            notifyPropertyChanged(89);
        }
    }

    public int getSelectedPropertyIndex() {
        return selectedPropertyIndex;
    }

    public void setSelectedPropertyIndex(int selectedPropertyIndex) {
        this.selectedPropertyIndex = selectedPropertyIndex;
        notifyPropertyChanged(68);
    }

    /**
     * Throws IndexOutOfBoundsException when selectedPropertyIndex is outside the list, for example
     * on the empty list the no-argument constructor creates.
     */
    public Property getSelectedProperty() {
        return properties.get(selectedPropertyIndex);
    }

    /**
     * Sends no change notification; it only decides which entry setNavigationItems enables next.
     */
    public void setSelectedNavigationIndex(int selectedNavigationIndex) {
        this.selectedNavigationIndex = selectedNavigationIndex;
    }
}
