/*
 * Holds one insurance policy record, filled by Gson from the JSON keys named in each
 * SerializedName and flattened into an Android Parcel. The private Parcel constructor reads values
 * in exactly the order writeToParcel writes them, after the superclass has handled its own part,
 * so the two methods must change together. equals and hashCode both use the id, the two dates, the
 * four text fields and the property id, and both leave mIsKingPrice out.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Insurance extends Entity {
    /**
     * Rebuilds instances from a parcel; newArray only allocates an array of the requested size
     * with every slot null.
     */
    public static final Parcelable.Creator<Insurance> CREATOR = new Parcelable.Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel in) {
            return new Insurance(in);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };
    public static final String TABLE_NAME = "insurances";
    @SerializedName("id")
    private int mId;
    @SerializedName("broker")
    private String mBroker;
    @SerializedName("fromDate")
    private long mFromDate;
    @SerializedName("expirationDate")
    private long mExpirationDate;
    @SerializedName("insuranceCompany")
    private String mInsuranceCompany;
    @SerializedName("payment")
    private String mPayment;
    @SerializedName("kingPrice")
    private boolean mIsKingPrice;
    @SerializedName("policyNumber")
    private String mPolicyNumber;
    private PropertyId mPropertyId;

    public Insurance() {
        super();
    }

    private Insurance(Parcel in) {
        // super(in) must run first because writeToParcel writes the superclass values before this
        // class's, and both sides walk the same parcel position.
        super(in);
        mId = in.readInt();
        mBroker = in.readString();
        mFromDate = in.readLong();
        mExpirationDate = in.readLong();
        mInsuranceCompany = in.readString();
        mPayment = in.readString();
        // The boolean travels as one byte; writeToParcel writes 1 or 0, and any byte other than 1
        // reads back as false.
        mIsKingPrice = in.readByte() == 1;
        mPolicyNumber = in.readString();
        // This object's class loader is passed so the parcel can find the creator for the nested
        // PropertyId.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
    }

    public String getBroker() {
        return mBroker;
    }

    public void setBroker(String broker) {
        mBroker = broker;
    }

    public long getFromDate() {
        return mFromDate;
    }

    public void setFromDate(long fromDate) {
        mFromDate = fromDate;
    }

    public long getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        mExpirationDate = expirationDate;
    }

    public String getInsuranceCompany() {
        return mInsuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        mInsuranceCompany = insuranceCompany;
    }

    public String getPayment() {
        return mPayment;
    }

    public void setPayment(String payment) {
        mPayment = payment;
    }

    public String getPolicyNumber() {
        return mPolicyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        mPolicyNumber = policyNumber;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public boolean isKingPrice() {
        return mIsKingPrice;
    }

    public void setIsKingPrice(boolean isKingPrice) {
        mIsKingPrice = isKingPrice;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(mId);
        // Keep this order identical to the constructor's reads; swapping two string writes, such
        // as broker and insurance company, would still load without error but put each value into
        // the other's field.
        parcel.writeString(mBroker);
        parcel.writeLong(mFromDate);
        parcel.writeLong(mExpirationDate);
        parcel.writeString(mInsuranceCompany);
        parcel.writeString(mPayment);
        parcel.writeByte((byte) (mIsKingPrice ? 1 : 0));
        parcel.writeString(mPolicyNumber);
        parcel.writeParcelable(mPropertyId, i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an InsuranceWithItems never equals
        // a plain Insurance holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        Insurance insurance = (Insurance) o;

        if (mId != insurance.mId) return false;
        if (mFromDate != insurance.mFromDate) return false;
        if (mExpirationDate != insurance.mExpirationDate) return false;
        // These object fields are dereferenced without a null check, so property id, broker,
        // company, payment and policy number must be non-null on this instance before comparing.
        if (!mPropertyId.equals(insurance.mPropertyId)) return false;
        if (!mBroker.equals(insurance.mBroker)) return false;
        if (!mInsuranceCompany.equals(insurance.mInsuranceCompany))
            return false;
        if (!mPayment.equals(insurance.mPayment)) return false;
        return mPolicyNumber.equals(insurance.mPolicyNumber);

    }

    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + mBroker.hashCode();
        // Each long is folded into an int by XOR of its high and low halves: 2^32 + 5 gives (2^32
        // + 5) XOR 1, whose low 32 bits are 4.
        result = 31 * result + (int) (mFromDate ^ (mFromDate >>> 32));
        result = 31 * result + (int) (mExpirationDate ^ (mExpirationDate >>> 32));
        result = 31 * result + mInsuranceCompany.hashCode();
        result = 31 * result + mPayment.hashCode();
        result = 31 * result + mPolicyNumber.hashCode();
        result = 31 * result + mPropertyId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Insurance{" +
                "mId=" + mId +
                ", mBroker='" + mBroker + '\'' +
                ", mFromDate=" + mFromDate +
                ", mExpirationDate=" + mExpirationDate +
                ", mInsuranceCompany='" + mInsuranceCompany + '\'' +
                ", mPayment='" + mPayment + '\'' +
                ", mPolicyNumber='" + mPolicyNumber + '\'' +
                ", mPropertyId=" + mPropertyId +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }
}
