/*
 * Holds one purchasable service package that Gson fills from JSON keys, passes it between Android
 * components as a Parcelable, and turns a pricing model into display text. priceTitle first checks
 * for a missing model, then for an override text, and then for the package type. It hands each
 * priced type to a helper that takes the last whitespace segment of a cost string and picks a
 * string resource by matching the subscription period code. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, after the Entity superclass fields.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.StringUtils;

public class ServicePackage extends Entity {

    /**
     * Each SerializedName value is the JSON key Gson reads into the field, so renaming the field
     * leaves parsing unchanged while changing the annotation value changes the key.
     */
    @SerializedName("specReferenceNumber")
    private String mSpecReferenceNumber;
    @SerializedName("displayName")
    private String mDisplayName;
    @SerializedName("tagLine")
    private String mTagLine;
    @SerializedName("summary")
    private String mSummary;
    @SerializedName("largeImage")
    private PackageImage mLargePackageImage;
    @SerializedName("smallImage")
    private PackageImage mSmallPackageImage;
    @SerializedName("category")
    private PackageCategory mPackageCategory;
    /**
     * Goes into the parcel as one byte, 1 for true and 0 for false.
     */
    @SerializedName("promoted")
    private boolean mIsPromoted;
    @SerializedName("purchaseLimit")
    private long mPurchaseLimit;
    @SerializedName("purchaseCount")
    private long mPurchaseCount;
    /**
     * This field is separate from the model passed to priceTitle, which prices whatever model it
     * is given and reads only mSubscriptionPeriod from this object.
     */
    @SerializedName("pricingModelBean")
    private PackagePricingModel mPackagePricingModel;
    @SerializedName("lastUpdateTime")
    private String mLastUpdateTime;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("termsAndConditions")
    private String mTermsAndConditions;
    @SerializedName("nextSteps")
    private String mNextSteps;
    @SerializedName("importantInfo")
    private String mImportantInfo;
    @SerializedName("canPurchase")
    private String mCanPurchase;
    /**
     * The period lookups compare this exactly and case-sensitively with the SubscriptionPeriodType
     * codes; only the two recurring price texts use it.
     */
    @SerializedName("subscriptionPeriod")
    private String mSubscriptionPeriod;


    /**
     * No-argument constructor for building an instance and then filling it through setters or by
     * Gson.
     */
    public ServicePackage() {
    }

    /**
     * Rebuilds a package from a parcel written by writeToParcel. super(in) must run first because
     * the Entity fields come first in the parcel. Each read must keep the order and type of its
     * matching write, or every later field is read from the wrong bytes.
     */
    protected ServicePackage(Parcel in) {
        super(in);
        mSpecReferenceNumber = in.readString();
        mDisplayName = in.readString();
        mTagLine = in.readString();
        mSummary = in.readString();
        // Nested objects are read with their own class loader so the framework can create them; a
        // null written by writeParcelable comes back as null.
        mLargePackageImage = in.readParcelable(PackageImage.class.getClassLoader());
        mSmallPackageImage = in.readParcelable(PackageImage.class.getClassLoader());
        mPackageCategory = in.readParcelable(PackageCategory.class.getClassLoader());
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        mIsPromoted = in.readByte() != 0;
        mPurchaseLimit = in.readLong();
        mPurchaseCount = in.readLong();
        mPackagePricingModel = in.readParcelable(PackagePricingModel.class.getClassLoader());
        mLastUpdateTime = in.readString();
        mDescription = in.readString();
        mTermsAndConditions = in.readString();
        mNextSteps = in.readString();
        mImportantInfo = in.readString();
        mCanPurchase = in.readString();
        mSubscriptionPeriod = in.readString();
    }


    public String getSpecReferenceNumber() {
        return mSpecReferenceNumber;
    }

    public void setSpecReferenceNumber(String mSpecReferenceNumber) {
        this.mSpecReferenceNumber = mSpecReferenceNumber;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public void setTagLine(String tagLine) {
        this.mTagLine = tagLine;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        this.mSummary = summary;
    }

    public PackageImage getLargePackageImage() {
        return mLargePackageImage;
    }

    public void setLargePackageImage(PackageImage largePackageImage) {
        this.mLargePackageImage = largePackageImage;
    }

    public PackageImage getSmallPackageImage() {
        return mSmallPackageImage;
    }

    public void setSmallPackageImage(PackageImage smallPackageImage) {
        this.mSmallPackageImage = smallPackageImage;
    }

    public PackageCategory getPackageCategory() {
        return mPackageCategory;
    }

    public void setPackageCategory(PackageCategory mPackageCategory) {
        this.mPackageCategory = mPackageCategory;
    }

    public boolean isPromoted() {
        return mIsPromoted;
    }

    public void setPromoted(boolean promoted) {
        this.mIsPromoted = promoted;
    }

    public long getPurchaseLimit() {
        return mPurchaseLimit;
    }

    public void setPurchaseLimit(long purchaseLimit) {
        this.mPurchaseLimit = purchaseLimit;
    }

    public long getPurchaseCount() {
        return mPurchaseCount;
    }

    public void setPurchaseCount(long purchaseCount) {
        this.mPurchaseCount = purchaseCount;
    }

    public PackagePricingModel getPackagePricingModel() {
        return mPackagePricingModel;
    }

    public void setPackagePricingModel(PackagePricingModel pricingModel) {
        this.mPackagePricingModel = pricingModel;
    }

    public String getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.mLastUpdateTime = lastUpdateTime;
    }

    public String getSubscriptionPeriod() {
        return mSubscriptionPeriod;
    }

    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.mSubscriptionPeriod = subscriptionPeriod;
    }

    /**
     * Builds the price text shown for the given pricing model.
     *
     * @param context used to resolve resource id's
     * @return the price text, or null if it can't be built
     */
    public String priceTitle(Context context, PackagePricingModel model) {
        // A null model, or one with an empty package type, cannot be priced, so the not-set text
        // is returned before any cost string is read.
        if(null == model || TextUtils.isEmpty(model.getPackageType()))
            return context.getString(R.string.buy_a_service_price_not_set);

        String overridePrice = null;
        // A non-empty override display text takes priority over every package type and is returned
        // unchanged.
        if (!TextUtils.isEmpty((overridePrice = model.getOverridePriceDisplayText()))) {
            return overridePrice;
        }

        // Types with no case fall to default and give null; RECURRING_WITH_ONE_OFF also gives null
        // when its costs fail the check.
        switch (model.getPricingModelPackageType()) {
            case ONE_OFF:
                return stringForOneOffType(context, model);
            case FREE:
                return context.getString(R.string.buy_a_service_price_free);
            case RECURRING:
                // Only the two recurring types use this package's own subscription period; the
                // other branches ignore it.
                return stringForRecurring(context, model, mSubscriptionPeriod);
            case RECURRING_WITH_ONE_OFF:
                return stringForRecurringWithOneOff(context, model, mSubscriptionPeriod);
            // Both quotation types share one text and show no cost.
            case QUOTATION_ONE_OFF:
            case QUOTATION_RECURRING:
                return context.getString(R.string.buy_a_service_price_available_on_quote);
            default:
                return null;
        }
    }

    /**
     * Builds a setup-cost line, a newline, and then a recurring-cost line chosen by period. Unlike
     * the other helpers, it formats the last whitespace segment of each cost rather than the full
     * cost string. For example, costs "USD 50" and "USD 10" with a MONTHLY period put "50" into
     * the one-off text and "10" into the monthly resource text.
     */
    private String stringForRecurringWithOneOff(Context context, PackagePricingModel model, String subscriptionPeriod) {
        String strSetupCost = lastWhitespaceSegment(model.getMinimumSetupCost());
        String strRecurringCost = lastWhitespaceSegment(model.getMinimumRecurringCost());

        // If either cost fails the StringUtils check, the result is null rather than a partial
        // price.
        boolean invalidCosts = StringUtils.isBlankOrZero(strSetupCost) || StringUtils.isBlankOrZero(strRecurringCost);

        if (!invalidCosts) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(String.format(context.getString(R.string.buy_a_service_price_one_off_from), strSetupCost));
            strBuilder.append("\n");
            // With an empty period only the setup line is kept; the trailing newline is then
            // removed by trim.
            // A period that matches no SubscriptionPeriodType code maps to no resource and is
            // treated like an empty one.
            int periodRes = getSubscriptionPeriodRecurringWithOneOffStringRes(subscriptionPeriod);
            if (periodRes != 0) {
                strBuilder.append(String.format(context.getString(periodRes), strRecurringCost));
            }
            return strBuilder.toString().trim();
        }

        return null;
    }

    /**
     * Maps a period code to the resource used by the recurring-with-one-off text. equals is called
     * on the enum code, so a null period matches nothing and gives 0 without an exception; 0 is
     * the no-resource value the caller tests for.
     */
    private int getSubscriptionPeriodRecurringWithOneOffStringRes(String subscriptionPeriod) {
        if (SubscriptionPeriodType.YEARLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_yearly_from;
        } else if (SubscriptionPeriodType.QUARTERLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_quarterly_from;
        } else if (SubscriptionPeriodType.MONTHLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_monthly_from;
        } else if (SubscriptionPeriodType.WEEKLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_weekly_from;
        }
        return 0;
    }

    /**
     * Same lookup for the plain recurring text, returning a different set of resources for the
     * same four codes, and 0 when nothing matches.
     */
    private int getSubscriptionPeriodRecurringStringRes(String subscriptionPeriod) {
        if (SubscriptionPeriodType.YEARLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_one_off_yearly_period;
        } else if (SubscriptionPeriodType.QUARTERLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_one_off_quarterly_period;
        } else if (SubscriptionPeriodType.MONTHLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_one_off_monthly_period;
        } else if (SubscriptionPeriodType.WEEKLY.getCode().equals(subscriptionPeriod)) {
            return R.string.buy_a_service_price_recurring_one_off_week_period;
        }
        return 0;
    }

    /**
     * Checks the last segment of the setup cost but formats the full cost string, so "USD 25"
     * passes the check on "25" and shows "USD 25" in the from text. A failing cost gives the
     * on-selection text instead of null.
     */
    private String stringForOneOffType(Context context, PackagePricingModel model) {
        String strSetupCost = lastWhitespaceSegment(model.getMinimumSetupCost());

        return !StringUtils.isBlankOrZero(strSetupCost) ? String.format(context.getString(R.string.buy_a_service_price_from), model.getMinimumSetupCost()).trim() : context.getString(R.string.buy_a_service_price_on_selection);
    }

    /**
     * Like the one-off case, the check uses the last segment while the text uses the full
     * recurring cost string. A failed check or an unmatched period falls back to the on-selection
     * text rather than null.
     */
    private String stringForRecurring(Context context, PackagePricingModel model, String subscriptionPeriod) {
        String strRecurringCost = lastWhitespaceSegment(model.getMinimumRecurringCost());

        if (!StringUtils.isBlankOrZero(strRecurringCost)) {
            // A null or unknown period maps to no resource, so it falls through to the
            // "price on selection" text.
            int periodRes = getSubscriptionPeriodRecurringStringRes(subscriptionPeriod);
            if (periodRes != 0) {
                return String.format(context.getString(periodRes), model.getMinimumRecurringCost()).trim();
            }
        }
        return context.getString(R.string.buy_a_service_price_on_selection);
    }

    /**
     * Splits on runs of whitespace and returns the last piece, so "USD 25.00" gives "25.00", and
     * "25.00" with no whitespace gives itself. The input must be non-null because split is called
     * on it directly.
     */
    private String lastWhitespaceSegment(String input) {
        String[] split = input.split("\\s+");
        return split[split.length - 1];
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getTermsAndConditions() {
        return mTermsAndConditions;
    }

    public void setTermsAndConditions(String mTermsAndConditions) {
        this.mTermsAndConditions = mTermsAndConditions;
    }

    public String getNextSteps() {
        return mNextSteps;
    }

    public void setNextSteps(String mNextSteps) {
        this.mNextSteps = mNextSteps;
    }

    public String getImportantInfo() {
        return mImportantInfo;
    }

    public void setImportantInfo(String mImportantInfo) {
        this.mImportantInfo = mImportantInfo;
    }

    public void setCanPurchase(String mCanPurchase) {
        this.mCanPurchase = mCanPurchase;
    }

    public String getCanPurchase() {
        return mCanPurchase;
    }

    @Override
    public String toString() {
        return "ServicePackage{" +
                "mSpecReferenceNumber='" + mSpecReferenceNumber + '\'' +
                ", mDisplayName='" + mDisplayName + '\'' +
                ", mTagLine='" + mTagLine + '\'' +
                ", mSummary='" + mSummary + '\'' +
                ", mLargePackageImage=" + mLargePackageImage +
                ", mSmallPackageImage=" + mSmallPackageImage +
                ", mPackageCategory=" + mPackageCategory +
                ", mIsPromoted=" + mIsPromoted +
                ", mPurchaseLimit=" + mPurchaseLimit +
                ", mPurchaseCount=" + mPurchaseCount +
                ", mPackagePricingModel=" + mPackagePricingModel +
                ", mLastUpdateTime='" + mLastUpdateTime + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mTermsAndConditions='" + mTermsAndConditions + '\'' +
                ", mNextSteps='" + mNextSteps + '\'' +
                ", mImportantInfo='" + mImportantInfo + '\'' +
                ", mCanPurchase='" + mCanPurchase + '\'' +
                '}';
    }

    /**
     * Compares the primitive fields first as a cheap early exit, then each reference field with a
     * null-safe equals. getClass is compared rather than instanceof, so an instance of a subclass
     * never equals a plain ServicePackage.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServicePackage that = (ServicePackage) o;

        if (mIsPromoted != that.mIsPromoted) return false;
        if (mPurchaseLimit != that.mPurchaseLimit) return false;
        if (mPurchaseCount != that.mPurchaseCount) return false;
        if (mSpecReferenceNumber != null ? !mSpecReferenceNumber.equals(that.mSpecReferenceNumber) : that.mSpecReferenceNumber != null)
            return false;
        if (mDisplayName != null ? !mDisplayName.equals(that.mDisplayName) : that.mDisplayName != null)
            return false;
        if (mTagLine != null ? !mTagLine.equals(that.mTagLine) : that.mTagLine != null)
            return false;
        if (mSummary != null ? !mSummary.equals(that.mSummary) : that.mSummary != null)
            return false;
        if (mLargePackageImage != null ? !mLargePackageImage.equals(that.mLargePackageImage) : that.mLargePackageImage != null)
            return false;
        if (mSmallPackageImage != null ? !mSmallPackageImage.equals(that.mSmallPackageImage) : that.mSmallPackageImage != null)
            return false;
        if (mPackageCategory != null ? !mPackageCategory.equals(that.mPackageCategory) : that.mPackageCategory != null)
            return false;
        if (mPackagePricingModel != null ? !mPackagePricingModel.equals(that.mPackagePricingModel) : that.mPackagePricingModel != null)
            return false;
        if (mLastUpdateTime != null ? !mLastUpdateTime.equals(that.mLastUpdateTime) : that.mLastUpdateTime != null)
            return false;
        if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null)
            return false;
        if (mTermsAndConditions != null ? !mTermsAndConditions.equals(that.mTermsAndConditions) : that.mTermsAndConditions != null)
            return false;
        if (mNextSteps != null ? !mNextSteps.equals(that.mNextSteps) : that.mNextSteps != null)
            return false;
        if (mImportantInfo != null ? !mImportantInfo.equals(that.mImportantInfo) : that.mImportantInfo != null)
            return false;
        return mCanPurchase != null ? mCanPurchase.equals(that.mCanPurchase) : that.mCanPurchase == null;

    }

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step. Each long is
     * folded into an int by XORing its high and low 32 bits, which gives the same value as
     * Long.hashCode.
     */
    @Override
    public int hashCode() {
        int result = mSpecReferenceNumber != null ? mSpecReferenceNumber.hashCode() : 0;
        result = 31 * result + (mDisplayName != null ? mDisplayName.hashCode() : 0);
        result = 31 * result + (mTagLine != null ? mTagLine.hashCode() : 0);
        result = 31 * result + (mSummary != null ? mSummary.hashCode() : 0);
        result = 31 * result + (mLargePackageImage != null ? mLargePackageImage.hashCode() : 0);
        result = 31 * result + (mSmallPackageImage != null ? mSmallPackageImage.hashCode() : 0);
        result = 31 * result + (mPackageCategory != null ? mPackageCategory.hashCode() : 0);
        result = 31 * result + (mIsPromoted ? 1 : 0);
        result = 31 * result + (int) (mPurchaseLimit ^ (mPurchaseLimit >>> 32));
        result = 31 * result + (int) (mPurchaseCount ^ (mPurchaseCount >>> 32));
        result = 31 * result + (mPackagePricingModel != null ? mPackagePricingModel.hashCode() : 0);
        result = 31 * result + (mLastUpdateTime != null ? mLastUpdateTime.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mTermsAndConditions != null ? mTermsAndConditions.hashCode() : 0);
        result = 31 * result + (mNextSteps != null ? mNextSteps.hashCode() : 0);
        result = 31 * result + (mImportantInfo != null ? mImportantInfo.hashCode() : 0);
        result = 31 * result + (mCanPurchase != null ? mCanPurchase.hashCode() : 0);
        return result;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first so the Entity fields come before these, matching the read
        // order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(mSpecReferenceNumber);
        dest.writeString(mDisplayName);
        dest.writeString(mTagLine);
        dest.writeString(mSummary);
        dest.writeParcelable(mLargePackageImage, flags);
        dest.writeParcelable(mSmallPackageImage, flags);
        dest.writeParcelable(mPackageCategory, flags);
        dest.writeByte((byte) (mIsPromoted ? 1 : 0));
        dest.writeLong(mPurchaseLimit);
        dest.writeLong(mPurchaseCount);
        dest.writeParcelable(mPackagePricingModel, flags);
        dest.writeString(mLastUpdateTime);
        dest.writeString(mDescription);
        dest.writeString(mTermsAndConditions);
        dest.writeString(mNextSteps);
        dest.writeString(mImportantInfo);
        dest.writeString(mCanPurchase);
        // Written last to match its last read in the Parcel constructor; a new field must go at
        // the same position in both methods.
        dest.writeString(mSubscriptionPeriod);
    }

    /**
     * Lets Android rebuild packages and arrays of packages from a parcel; createFromParcel hands
     * off to the Parcel constructor.
     */
    public static final Parcelable.Creator<ServicePackage> CREATOR = new Parcelable.Creator<ServicePackage>() {
        public ServicePackage createFromParcel(Parcel in) {
            return new ServicePackage(in);
        }

        public ServicePackage[] newArray(int size) {
            return new ServicePackage[size];
        }
    };

    /**
     * Each code equals its constant's name, and the period lookups compare these codes with
     * mSubscriptionPeriod using exact string equality.
     */
    enum SubscriptionPeriodType {
        YEARLY("YEARLY"), QUARTERLY("QUARTERLY"), MONTHLY("MONTHLY"), WEEKLY ("WEEKLY");

        private String code;

        private SubscriptionPeriodType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
