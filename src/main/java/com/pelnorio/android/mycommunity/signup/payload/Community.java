/*
 * Models one community as returned by the server and lets it travel through an Android Parcel,
 * with Gson filling the id and name fields from the "id" and "name" JSON keys. writeToParcel
 * writes the id and then the name, and the private Parcel constructor reads them back in that same
 * order. CREATOR hands that constructor to the platform when a Community is read from a Parcel.
 * Equality and hashing both use the two fields.
 */
package com.pelnorio.android.mycommunity.signup.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.framework.BaseModel;

public class Community extends BaseModel {
    @SerializedName("id")
    private String communityId;
    @SerializedName("name")
    private String communityName;

    public Community() {
    }

    /**
     * Reads must mirror writeToParcel exactly, id first and name second; swapping them would
     * silently exchange the two values.
     */
    private Community(final Parcel in) {
        communityId = in.readString();
        communityName = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(communityId);
        dest.writeString(communityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return community name
     */
    public String getCommunityName() {
        return communityName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Community community = (Community) o;

        // The comparison is null-safe: two null ids count as equal, while a null id and a non-null
        // id differ.
        if (communityId != null ? !communityId.equals(community.communityId) : community.communityId != null) {
            return false;
        }
        return communityName != null ? communityName.equals(community.communityName) : community.communityName == null;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so equal objects, including ones with null fields, always
        // get equal hashes.
        int result = communityId != null ? communityId.hashCode() : 0;
        result = 31 * result + (communityName != null ? communityName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Community{" +
                "mCommunityId='" + communityId + '\'' +
                ", mCommunityName='" + communityName + '\'' +
                '}';
    }

    public static final Parcelable.Creator<Community> CREATOR = new Parcelable.Creator<Community>() {
        @Override
        public Community createFromParcel(final Parcel in) {
            return new Community(in);
        }

        @Override
        public Community[] newArray(final int size) {
            return new Community[size];
        }
    };
}
