/*
 * Holds a user's profile: ids, contact details, names, date of birth as a long, avatar URL and
 * work details. Gson fills it from JSON, and it passes between Android components as a Parcelable.
 * writeToParcel writes the parcel, and the protected Parcel constructor reads it back through
 * CREATOR, one field at a time in a fixed order after the superclass state, so any new field must
 * be added at the same place in both. equals and hashCode cover all twelve fields with null-safe
 * comparison. getFormattedDateOfBirth turns the stored value into display text and treats 0 as no
 * date.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.util.DateUtils;

public class UserProfile extends Entity {

    public static final String TABLE_NAME = "user_profiles";

    /**
     * Filled from the JSON key "id"; if the key is missing, the value stays 0 from the no-argument
     * constructor.
     */
    @SerializedName("id")
    private long mUserId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    /**
     * Stored as a long; 0 doubles as "not set", which getFormattedDateOfBirth relies on.
     */
    @SerializedName("dateOfBirth")
    private long mDateOfBirth;

    @SerializedName("homeCommunityId")
    private long mHomeCommunityId;

    @SerializedName("avatarUrl")
    private String mAvatarUrl;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("mobile")
    private String mMobile;

    @SerializedName("companyName")
    private String mCompanyName;

    @SerializedName("jobTitle")
    private String mJobTitle;

    private String mUserName;


    public UserProfile() {
    }

    /**
     * The write order here is the read order in UserProfile(Parcel): superclass state, then user
     * id, email, first and last name, date of birth, home community id, avatar URL, phone, mobile,
     * company, job title, user name. Strings may be null, since Parcel.writeString and readString
     * carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mUserId);
        dest.writeString(mEmail);
        dest.writeString(mFirstName);
        dest.writeString(mLastName);
        dest.writeLong(mDateOfBirth);
        dest.writeLong(mHomeCommunityId);
        dest.writeString(mAvatarUrl);
        dest.writeString(mPhone);
        dest.writeString(mMobile);
        dest.writeString(mCompanyName);
        dest.writeString(mJobTitle);
        dest.writeString(mUserName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserProfile that = (UserProfile) o;

        // The primitive longs are compared first with !=, then the strings null-safely, so two
        // profiles that both lack an email still match on that field.
        if (mUserId != that.mUserId) {
            return false;
        }
        if (mDateOfBirth != that.mDateOfBirth) {
            return false;
        }
        if (mHomeCommunityId != that.mHomeCommunityId) {
            return false;
        }
        if (mEmail != null ? !mEmail.equals(that.mEmail) : that.mEmail != null) {
            return false;
        }
        if (mFirstName != null ? !mFirstName.equals(that.mFirstName) : that.mFirstName != null) {
            return false;
        }
        if (mLastName != null ? !mLastName.equals(that.mLastName) : that.mLastName != null) {
            return false;
        }
        if (mAvatarUrl != null ? !mAvatarUrl.equals(that.mAvatarUrl) : that.mAvatarUrl != null) {
            return false;
        }
        if (mPhone != null ? !mPhone.equals(that.mPhone) : that.mPhone != null) {
            return false;
        }
        if (mMobile != null ? !mMobile.equals(that.mMobile) : that.mMobile != null) {
            return false;
        }
        if (mCompanyName != null ? !mCompanyName.equals(that.mCompanyName) : that.mCompanyName != null) {
            return false;
        }
        if (mJobTitle != null ? !mJobTitle.equals(that.mJobTitle) : that.mJobTitle != null) {
            return false;
        }
        return mUserName != null ? mUserName.equals(that.mUserName) : that.mUserName == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each long is folded to an int by XOR-ing its high half into its low half, as
        // Long.hashCode does. For mUserId = 4294967296 (2^32): x >>> 32 is 1, x ^ 1 is 4294967297,
        // and the cast to int keeps the low 32 bits, giving 1.
        result = (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + (mEmail != null ? mEmail.hashCode() : 0);
        result = 31 * result + (mFirstName != null ? mFirstName.hashCode() : 0);
        result = 31 * result + (mLastName != null ? mLastName.hashCode() : 0);
        temp = mDateOfBirth;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = mHomeCommunityId;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mAvatarUrl != null ? mAvatarUrl.hashCode() : 0);
        result = 31 * result + (mPhone != null ? mPhone.hashCode() : 0);
        result = 31 * result + (mMobile != null ? mMobile.hashCode() : 0);
        result = 31 * result + (mCompanyName != null ? mCompanyName.hashCode() : 0);
        result = 31 * result + (mJobTitle != null ? mJobTitle.hashCode() : 0);
        result = 31 * result + (mUserName != null ? mUserName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "mUserId=" + mUserId +
                ", mEmail='" + mEmail + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mDateOfBirth=" + mDateOfBirth +
                ", mHomeCommunityId=" + mHomeCommunityId +
                ", mAvatarUrl='" + mAvatarUrl + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", mMobile='" + mMobile + '\'' +
                ", mCompanyName='" + mCompanyName + '\'' +
                ", mJobTitle='" + mJobTitle + '\'' +
                ", mUserName='" + mUserName + '\'' +
                '}';
    }

    /**
     * Lets Android rebuild profiles from a Parcel; createFromParcel hands off to the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * Protected so subclasses can chain to it. It must read fields in the same order and with the
     * same types that writeToParcel writes them, or every later value is read from the wrong
     * position.
     */
    protected UserProfile(Parcel parcel) {
        super(parcel);
        mUserId = parcel.readLong();
        mEmail = parcel.readString();
        mFirstName = parcel.readString();
        mLastName = parcel.readString();
        mDateOfBirth = parcel.readLong();
        mHomeCommunityId = parcel.readLong();
        mAvatarUrl = parcel.readString();
        mPhone = parcel.readString();
        mMobile = parcel.readString();
        mCompanyName = parcel.readString();
        mJobTitle = parcel.readString();
        mUserName = parcel.readString();

    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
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

    public long getDateOfBirth() {
        return mDateOfBirth;
    }

    public void setDateOfBirth(long dateOfBirth) {
        mDateOfBirth = dateOfBirth;
    }

    public long getHomeCommunityId() {
        return mHomeCommunityId;
    }

    public void setHomeCommunityId(long homeCommunityId) {
        mHomeCommunityId = homeCommunityId;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public void setJobTitle(String jobTitle) {
        mJobTitle = jobTitle;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    /**
     * Returns null when the date of birth is 0, so callers must handle a missing date. Any other
     * value, including a negative one, goes to DateUtils.formatUtcMillis.
     */
    public String getFormattedDateOfBirth() {
        String formattedDateOfBirth = null;
        if (mDateOfBirth != 0) {
            formattedDateOfBirth = DateUtils.formatUtcMillis(mDateOfBirth);
        }
        return formattedDateOfBirth;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
