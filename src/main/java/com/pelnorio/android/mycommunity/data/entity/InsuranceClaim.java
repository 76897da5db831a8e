/*
 * Holds one insurance claim, filled by Gson from the named JSON keys and flattened into an Android
 * Parcel. The two Calendars go through Java serialization inside the parcel while every other
 * field uses a typed write, and the private constructor reads in the same order writeToParcel
 * writes, after the superclass part. mPropertyId, mPolicyNumber and mInsuranceId carry no
 * SerializedName key. equals and hashCode cover all twelve of this class's fields and compare
 * nothing from the superclass.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class InsuranceClaim extends Entity implements Parcelable {
    /**
     * Rebuilds claims from a parcel; newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Creator<InsuranceClaim> CREATOR = new Creator<InsuranceClaim>() {
        @Override
        public InsuranceClaim createFromParcel(Parcel in) {
            return new InsuranceClaim(in);
        }

        @Override
        public InsuranceClaim[] newArray(int size) {
            return new InsuranceClaim[size];
        }
    };
    public static final String TABLE_NAME = "insurance_claims";
    /**
     * Plain string values; setType and setState accept any string, so nothing here limits mType or
     * mState to these three.
     */
    public static final String TYPE_ACTIVE = "ACTIVE";
    public static final String TYPE_INACTIVE = "INACTIVE";
    public static final String TYPE_REJECTED = "REJECTED";
    @SerializedName("name")
    private String mName;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("referenceNumber")
    private String mReferenceNumber;
    @SerializedName("state")
    private String mState;
    @SerializedName("date")
    private Calendar mDate;
    @SerializedName("creationTime")
    private Calendar mCreationTime;
    /**
     * These counts are stored as received; no code here derives them from the comment or document
     * lists of InsuranceClaimWithReferences.
     */
    @SerializedName("documentsCount")
    private int mDocumentsCount;
    @SerializedName("commentsCount")
    private int mCommentsCount;
    @SerializedName("type")
    private String mType;
    private PropertyId mPropertyId;
    private String mPolicyNumber;
    private int mInsuranceId;

    public InsuranceClaim() {
        super();
    }

    /**
     * mDate and mCreationTime are carried as serialized values so they survive a parcel round
     * trip.
     */
    private InsuranceClaim(Parcel in) {
        // The superclass reads first because writeToParcel writes its part first; both must walk
        // the parcel in step.
        super(in);
        mName = in.readString();
        mDescription = in.readString();
        mReferenceNumber = in.readString();
        mState = in.readString();
        // readSerializable returns a Serializable, so the cast restores the Calendar type; a null
        // written by writeToParcel reads back as null and the cast still succeeds.
        mDate = (Calendar) in.readSerializable();
        mCreationTime = (Calendar) in.readSerializable();
        mDocumentsCount = in.readInt();
        mCommentsCount = in.readInt();
        mType = in.readString();
        // This object's class loader lets the parcel find the creator for the nested PropertyId.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
        mPolicyNumber = in.readString();
        mInsuranceId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mName);
        dest.writeString(mDescription);
        dest.writeString(mReferenceNumber);
        dest.writeString(mState);
        // writeSerializable stores the whole Calendar object, time zone included, so it takes far
        // more room than a single long would.
        dest.writeSerializable(mDate);
        dest.writeSerializable(mCreationTime);
        dest.writeInt(mDocumentsCount);
        dest.writeInt(mCommentsCount);
        dest.writeString(mType);
        dest.writeParcelable(mPropertyId, flags);
        // These last three values are read last by the constructor; adding a field means appending
        // it at the same position on both sides.
        dest.writeString(mPolicyNumber);
        dest.writeInt(mInsuranceId);
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getReferenceNumber() {
        return mReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        mReferenceNumber = referenceNumber;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public Calendar getDate() {
        return mDate;
    }

    public void setDate(Calendar date) {
        mDate = date;
    }

    public Calendar getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(Calendar creationTime) {
        mCreationTime = creationTime;
    }

    public int getDocumentsCount() {
        return mDocumentsCount;
    }

    public void setDocumentsCount(int documentsCount) {
        mDocumentsCount = documentsCount;
    }

    public int getCommentsCount() {
        return mCommentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        mCommentsCount = commentsCount;
    }

    /**
     * The Type annotation declares no elements, so any String still passes to setType and comes
     * back from getType.
     */
    @Type
    public String getType() {
        return mType;
    }

    public void setType(@Type String type) {
        mType = type;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public String getPolicyNumber() {
        return mPolicyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        mPolicyNumber = policyNumber;
    }

    public int getInsuranceId() {
        return mInsuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        mInsuranceId = insuranceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every object field is dereferenced without a null check, including the Calendars, so all
     * of them must be set before comparing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass makes an InsuranceClaimWithReferences unequal to a plain InsuranceClaim, even
        // with identical claim values.
        if (o == null || getClass() != o.getClass()) return false;

        InsuranceClaim that = (InsuranceClaim) o;

        if (mDocumentsCount != that.mDocumentsCount) return false;
        if (mCommentsCount != that.mCommentsCount) return false;
        if (!mPropertyId.equals(that.mPropertyId)) return false;
        if (!mName.equals(that.mName)) return false;
        if (!mDescription.equals(that.mDescription)) return false;
        if (!mReferenceNumber.equals(that.mReferenceNumber)) return
                false;
        if (!mState.equals(that.mState)) return false;
        if (!mDate.equals(that.mDate)) return false;
        if (!mCreationTime.equals(that.mCreationTime)) return false;
        if (!mType.equals(that.mType)) return false;
        if (!mPolicyNumber.equals(that.mPolicyNumber)) return false;
        return mInsuranceId == that.mInsuranceId;

    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 before adding, so a claim with 2 documents
        // and 3 comments hashes differently from one with 3 and 2; the same non-null rule as in
        // equals applies here.
        int result = mName.hashCode();
        result = 31 * result + mDescription.hashCode();
        result = 31 * result + mReferenceNumber.hashCode();
        result = 31 * result + mState.hashCode();
        result = 31 * result + mDate.hashCode();
        result = 31 * result + mCreationTime.hashCode();
        result = 31 * result + mDocumentsCount;
        result = 31 * result + mCommentsCount;
        result = 31 * result + mType.hashCode();
        result = 31 * result + mPropertyId.hashCode();
        result = 31 * result + mPolicyNumber.hashCode();
        result = 31 * result + mInsuranceId;
        return result;
    }

    @Override
    public String toString() {
        return "InsuranceClaim{" +
                "name='" + mName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mReferenceNumber='" + mReferenceNumber + '\'' +
                ", mState='" + mState + '\'' +
                ", mDate=" + mDate +
                ", mCreationTime=" + mCreationTime +
                ", mDocumentsCount=" + mDocumentsCount +
                ", mCommentsCount=" + mCommentsCount +
                ", mType='" + mType + '\'' +
                ", mPropertyId=" + mPropertyId +
                ", mPolicyNumber='" + mPolicyNumber + '\'' +
                ", mInsuranceId=" + mInsuranceId +
                '}';
    }

    /**
     * With no retention stated it defaults to class retention, so it is not visible through
     * reflection at runtime.
     */
    public @interface Type {
    }

}
