/*
 * Holds a package's pricing fields as strings, which Gson fills from the JSON keys named in the
 * annotations, and passes them between Android components as a Parcelable. The raw package type
 * string can be turned into the nested enum through getPricingModelPackageType. writeToParcel and
 * the private Parcel constructor must write and read the five strings in the same order, and
 * CREATOR is how Android rebuilds instances from a parcel. equals and hashCode cover all five
 * fields and accept null in any of them.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PackagePricingModel implements Parcelable {

    @SerializedName("packageType")
    private String mPackageType;

    @SerializedName("minimumSetUpCost")
    private String mMinimumSetupCost;

    @SerializedName("minimumRecurringCost")
    private String mMinimumRecurringCost;

    @SerializedName("overridePriceDisplayText")
    private String mOverridePriceDisplayText;

    @SerializedName("alternativeBillingPeriod")
    private String mAlternativeBillingPeriod;

    /**
     * The public no-argument constructor leaves every field null; Gson can use it before setting
     * fields from JSON, and callers can fill the values through the setters.
     */
    public PackagePricingModel() {
    }

    /**
     * Maps the raw type string by exact constant name, so "RECURRING" gives RECURRING;
     * Enum.valueOf throws IllegalArgumentException for any other text, such as lowercase
     * "recurring", and NullPointerException when the type is unset.
     */
    PricingModelPackageType getPricingModelPackageType() {
        return PricingModelPackageType.valueOf(mPackageType);
    }

    public String getPackageType() {
        return mPackageType;
    }

    public void setPackageType(String packageType) {
        mPackageType = packageType;
    }

    public String getMinimumSetupCost() {
        return mMinimumSetupCost;
    }

    public void setMinimumSetupCost(String minimumSetupCost) {
        mMinimumSetupCost = minimumSetupCost;
    }

    public String getMinimumRecurringCost() {
        return mMinimumRecurringCost;
    }

    public void setMinimumRecurringCost(String minimumRecurringCost) {
        mMinimumRecurringCost = minimumRecurringCost;
    }

    public String getOverridePriceDisplayText() {
        return mOverridePriceDisplayText;
    }

    public void setOverridePriceDisplayText(String overridePriceDisplayText) {
        mOverridePriceDisplayText = overridePriceDisplayText;
    }

    public String getAlternativeBillingPeriod() {
        return mAlternativeBillingPeriod;
    }

    public void setAlternativeBillingPeriod(String alternativeBillingPeriod) {
        mAlternativeBillingPeriod = alternativeBillingPeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPackageType);
        dest.writeString(mMinimumSetupCost);
        dest.writeString(mMinimumRecurringCost);
        dest.writeString(mOverridePriceDisplayText);
        dest.writeString(mAlternativeBillingPeriod);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; readString returns null where
     * a null was written, so unset fields survive the round trip.
     */
    private PackagePricingModel(Parcel parcel) {
        mPackageType = parcel.readString();
        mMinimumSetupCost = parcel.readString();
        mMinimumRecurringCost = parcel.readString();
        mOverridePriceDisplayText = parcel.readString();
        mAlternativeBillingPeriod = parcel.readString();
    }

    /**
     * Android finds this field by its name when unparceling single instances and arrays of this
     * type.
     */
    public static final Creator<PackagePricingModel> CREATOR = new Creator<PackagePricingModel>() {
        @Override
        public PackagePricingModel createFromParcel(Parcel source) {
            return new PackagePricingModel(source);
        }

        @Override
        public PackagePricingModel[] newArray(int size) {
            return new PackagePricingModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PackagePricingModel that = (PackagePricingModel) o;

        // Each field is compared null-safely: two nulls match, while a null and a value do not.
        if (mPackageType != null ? !mPackageType.equals(that.mPackageType) : that.mPackageType != null)
            return false;
        if (mMinimumSetupCost != null ? !mMinimumSetupCost.equals(that.mMinimumSetupCost) : that.mMinimumSetupCost != null)
            return false;
        if (mMinimumRecurringCost != null ? !mMinimumRecurringCost.equals(that.mMinimumRecurringCost) : that.mMinimumRecurringCost != null)
            return false;
        if (mOverridePriceDisplayText != null ? !mOverridePriceDisplayText.equals(that.mOverridePriceDisplayText) : that.mOverridePriceDisplayText != null)
            return false;
        return mAlternativeBillingPeriod != null ? mAlternativeBillingPeriod.equals(that.mAlternativeBillingPeriod) : that.mAlternativeBillingPeriod == null;

    }

    @Override
    public int hashCode() {
        // Folds the same five fields that equals uses, multiplying by 31 at each step and using 0
        // for null, so equal objects give equal hashes; int overflow simply wraps.
        int result = mPackageType != null ? mPackageType.hashCode() : 0;
        result = 31 * result + (mMinimumSetupCost != null ? mMinimumSetupCost.hashCode() : 0);
        result = 31 * result + (mMinimumRecurringCost != null ? mMinimumRecurringCost.hashCode() : 0);
        result = 31 * result + (mOverridePriceDisplayText != null ? mOverridePriceDisplayText.hashCode() : 0);
        result = 31 * result + (mAlternativeBillingPeriod != null ? mAlternativeBillingPeriod.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PackagePricingModel{" +
                "mPackageType='" + mPackageType + '\'' +
                ", mMinimumSetupCost='" + mMinimumSetupCost + '\'' +
                ", mMinimumRecurringCost='" + mMinimumRecurringCost + '\'' +
                ", mOverridePriceDisplayText='" + mOverridePriceDisplayText + '\'' +
                ", mAlternativeBillingPeriod='" + mAlternativeBillingPeriod + '\'' +
                '}';
    }

    /**
     * Each code equals its constant's name, so getCode returns the same text as name(), which is
     * also the string getPricingModelPackageType accepts.
     */
    enum PricingModelPackageType {
        FREE("FREE"),
        ONE_OFF("ONE_OFF"),
        RECURRING("RECURRING"),
        QUOTATION_ONE_OFF("QUOTATION_ONE_OFF"),
        QUOTATION_RECURRING("QUOTATION_RECURRING"),
        RECURRING_WITH_ONE_OFF("RECURRING_WITH_ONE_OFF");

        private String code;

        PricingModelPackageType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

    }
}
