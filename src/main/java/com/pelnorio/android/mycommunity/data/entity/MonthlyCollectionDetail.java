package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * The fees collected in a community in one month, stored in the "monthly_collections" table of the
 * content provider. The property id is not in the JSON; the repository sets it.
 */
public class MonthlyCollectionDetail extends Entity {

    @SerializedName("label")
    private String mLabel;

    /**
     * Month comes before year in the parcel, the reverse of MonthlyBalance. Both are ints, so
     * swapping only one side moves the values into the wrong fields without any error.
     */
    @SerializedName("month")
    private int mMonth;

    @SerializedName("year")
    private int mYear;

    /**
     * BigDecimal so the amount stays exact. It stays null when "collectedFees" is missing.
     */
    @SerializedName("collectedFees")
    private BigDecimal mCollectedFees;

    /**
     * Not in the JSON. The repository sets it after parsing.
     */
    private PropertyId mPropertyId;

    public MonthlyCollectionDetail() {
    }

    /**
     * Reads the Entity fields first, then these in the order writeToParcel writes them.
     */
    protected MonthlyCollectionDetail(Parcel in) {
        // Must come first, matching super.writeToParcel.
        super(in);
        mLabel = in.readString();
        mMonth = in.readInt();
        mYear = in.readInt();
        // Read back as Serializable, so the cast must match what was written. A null amount
        // round-trips as null.
        mCollectedFees = (BigDecimal) in.readSerializable();
        mPropertyId = in.readParcelable(PropertyId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mLabel);
        dest.writeInt(mMonth);
        dest.writeInt(mYear);
        dest.writeSerializable(mCollectedFees);
        dest.writeParcelable(mPropertyId, flags);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public BigDecimal getCollectedFees() {
        return mCollectedFees;
    }

    public void setCollectedFees(BigDecimal collectedFees) {
        mCollectedFees = collectedFees;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public static final Parcelable.Creator<MonthlyCollectionDetail> CREATOR = new Parcelable.Creator<MonthlyCollectionDetail>() {
        @Override
        public MonthlyCollectionDetail createFromParcel(Parcel in) {
            return new MonthlyCollectionDetail(in);
        }

        @Override
        public MonthlyCollectionDetail[] newArray(int size) {
            return new MonthlyCollectionDetail[size];
        }
    };
}
