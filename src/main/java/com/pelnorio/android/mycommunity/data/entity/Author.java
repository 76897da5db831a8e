package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user who posted a wall item, request or comment. Stored embedded in its owner's row under
 * the "author_" column prefix.
 */
public class Author extends BaseObservable implements Parcelable {

    @SerializedName("userId")
    private long mUserId;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("smallPictureUrl")
    private String mSmallPictureUrl;

    @SerializedName("bigPictureUrl")
    private String mBigPictureUrl;

    @SerializedName("userRoles")
    private List<String> mUserRoles;

    public Author() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected Author(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. A field added to one
        // method must be added to the other at the same position.
        mUserId = in.readLong();
        mFirstName = in.readString();
        mLastName = in.readString();
        mSmallPictureUrl = in.readString();
        mBigPictureUrl = in.readString();
        // A list written as null comes back as null, not as an empty list.
        mUserRoles = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mUserId);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeString(mSmallPictureUrl);
        dest.writeString(mBigPictureUrl);
        dest.writeStringList(mUserRoles);
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    /**
     * The displayed name: first and last name joined by a space, leaving out a missing part. Empty
     * when both are missing.
     */
    public String getUserName() {
        // Examples: first "A" and last "B" give "A B". A null first name gives "B". Both null give
        // "".
        StringBuilder name = new StringBuilder();
        if (mFirstName != null) {
            name.append(mFirstName);
        }
        if (mLastName != null) {
            // The space is added only when text precedes it, so an empty first name gives "B"
            // rather than " B".
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(mLastName);
        }
        return name.toString();
    }

    public String getSmallPictureUrl() {
        return mSmallPictureUrl;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        mSmallPictureUrl = smallPictureUrl;
    }

    public String getBigPictureUrl() {
        return mBigPictureUrl;
    }

    public void setBigPictureUrl(String bigPictureUrl) {
        mBigPictureUrl = bigPictureUrl;
    }

    public List<String> getUserRoles() {
        return mUserRoles;
    }

    public void setUserRoles(List<String> userRoles) {
        mUserRoles = userRoles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Author author = (Author) o;

        // Every field takes part, including the roles list compared element by element. hashCode
        // uses the same fields, so equal authors hash alike.
        if (mUserId != author.mUserId) return false;
        if (mFirstName != null ? !mFirstName.equals(author.mFirstName) : author.mFirstName != null)
            return false;
        if (mLastName != null ? !mLastName.equals(author.mLastName) : author.mLastName != null)
            return false;
        if (mSmallPictureUrl != null ? !mSmallPictureUrl.equals(author.mSmallPictureUrl) : author.mSmallPictureUrl != null)
            return false;
        if (mBigPictureUrl != null ? !mBigPictureUrl.equals(author.mBigPictureUrl) : author.mBigPictureUrl != null)
            return false;
        return mUserRoles != null ? mUserRoles.equals(author.mUserRoles) : author.mUserRoles == null;
    }

    @Override
    public int hashCode() {
        // This folds the 64-bit id into an int the same way Long.hashCode does.
        int result = (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + (mFirstName != null ? mFirstName.hashCode() : 0);
        result = 31 * result + (mLastName != null ? mLastName.hashCode() : 0);
        result = 31 * result + (mSmallPictureUrl != null ? mSmallPictureUrl.hashCode() : 0);
        result = 31 * result + (mBigPictureUrl != null ? mBigPictureUrl.hashCode() : 0);
        result = 31 * result + (mUserRoles != null ? mUserRoles.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel in) {
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };
}
