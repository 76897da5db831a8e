/*
 * Holds one budget line, with account codes, fund amounts and report categories parsed by Gson
 * from the keys in its @SerializedName annotations, plus a percentage and a property id outside
 * that key mapping. It is parcelable through Entity: the superclass writes its part first, then
 * this class writes its fields in a fixed order that the private constructor reads back. equals
 * and hashCode dereference every object field, so all of them must be set before comparing or
 * hashing.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AnnualBudgetDetail extends Entity {

	/**
	 * Typed as Parcelable.Creator because this class does not declare Parcelable itself and relies
	 * on the writeToParcel and describeContents that Entity declares.
	 */
	public static final Parcelable.Creator<AnnualBudgetDetail> CREATOR = new Parcelable.Creator<AnnualBudgetDetail>() {
		@Override
		public AnnualBudgetDetail createFromParcel(Parcel in) {
			return new AnnualBudgetDetail(in);
		}

		@Override
		public AnnualBudgetDetail[] newArray(int size) {
			return new AnnualBudgetDetail[size];
		}
	};

	@SerializedName("accountCodeName")
	private String mAccountCodeName;

	@SerializedName("mainAccountCode")
	private long mAccountCode;

	@SerializedName("subAccountCode")
	private long mSubAccountCode;

	@SerializedName("adminFundAmount")
	private BigDecimal mAdminFundAmount;

	@SerializedName("sinkFundAmount")
	private BigDecimal mSinkFundAmount;

	@SerializedName("budgetAmount")
	private BigDecimal mBudgetAmount;

	@SerializedName("type")
	private String mType;

	@SerializedName("reportCategoryHead")
	private String mReportCategoryHead;

	@SerializedName("reportCategorySub")
	private String mReportCategorySubHead;

	@SerializedName("subFundId")
	private long mSubFundId;

	private double mPercent;

	private PropertyId mPropertyId;

	public AnnualBudgetDetail() {
		super();
	}

	/**
	 * Reads back in exactly the order writeToParcel writes, after the Entity part; a change to one
	 * method must be matched in the other.
	 */
	private AnnualBudgetDetail(Parcel in) {
		super(in);
		mAccountCodeName = in.readString();
		mAccountCode = in.readLong();
		mSubAccountCode = in.readLong();
		// Amounts come back from strings, so each BigDecimal keeps its exact digits and scale,
		// e.g. "100.00" stays 100.00.
		mAdminFundAmount = new BigDecimal(in.readString());
		mSinkFundAmount = new BigDecimal(in.readString());
		mBudgetAmount = new BigDecimal(in.readString());
		mType = in.readString();
		mReportCategoryHead = in.readString();
		mReportCategorySubHead = in.readString();
		mSubFundId = in.readLong();
		// Read as a raw double, so NaN and signed zero survive the round trip unchanged.
		mPercent = in.readDouble();
		// The class's own loader is used to resolve PropertyId's creator.
		mPropertyId = in.readParcelable(getClass().getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Entity writes first so that the super(in) read in the constructor lines up.
		super.writeToParcel(dest, flags);
		dest.writeString(mAccountCodeName);
		dest.writeLong(mAccountCode);
		dest.writeLong(mSubAccountCode);
		// toString on each amount means a null amount throws while writing.
		dest.writeString(mAdminFundAmount.toString());
		dest.writeString(mSinkFundAmount.toString());
		dest.writeString(mBudgetAmount.toString());
		dest.writeString(mType);
		dest.writeString(mReportCategoryHead);
		dest.writeString(mReportCategorySubHead);
		dest.writeLong(mSubFundId);
		dest.writeDouble(mPercent);
		dest.writeParcelable(mPropertyId, flags);
	}

	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAccountCodeName() {
		return mAccountCodeName;
	}

	public void setAccountCodeName(String accountCodeName) {
		mAccountCodeName = accountCodeName;
	}

	public long getAccountCode() {
		return mAccountCode;
	}

	public void setAccountCode(long accountCode) {
		mAccountCode = accountCode;
	}

	public long getSubAccountCode() {
		return mSubAccountCode;
	}

	public void setSubAccountCode(long subAccountCode) {
		mSubAccountCode = subAccountCode;
	}

	public BigDecimal getAdminFundAmount() {
		return mAdminFundAmount;
	}

	public void setAdminFundAmount(BigDecimal adminFundAmount) {
		mAdminFundAmount = adminFundAmount;
	}

	public BigDecimal getSinkFundAmount() {
		return mSinkFundAmount;
	}

	public void setSinkFundAmount(BigDecimal sinkFundAmount) {
		mSinkFundAmount = sinkFundAmount;
	}

	public BigDecimal getBudgetAmount() {
		return mBudgetAmount;
	}

	public void setBudgetAmount(BigDecimal budgetAmount) {
		mBudgetAmount = budgetAmount;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	public String getReportCategoryHead() {
		return mReportCategoryHead;
	}

	public void setReportCategoryHead(String reportCategoryHead) {
		mReportCategoryHead = reportCategoryHead;
	}

	public String getReportCategorySubHead() {
		return mReportCategorySubHead;
	}

	public void setReportCategorySubHead(String reportCategorySubHead) {
		mReportCategorySubHead = reportCategorySubHead;
	}

	public long getSubFundId() {
		return mSubFundId;
	}

	public void setSubFundId(long subFundId) {
		mSubFundId = subFundId;
	}

	public double getPercent() {
		return mPercent;
	}

	public void setPercent(double percent) {
		mPercent = percent;
	}

	public PropertyId getPropertyId() {
		return mPropertyId;
	}

	public void setPropertyId(PropertyId propertyId) {
		mPropertyId = propertyId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass equality keeps subclass instances from ever comparing equal.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		AnnualBudgetDetail that = (AnnualBudgetDetail) o;

		if (mAccountCode != that.mAccountCode) {
			return false;
		}
		if (mSubAccountCode != that.mSubAccountCode) {
			return false;
		}
		if (mSubFundId != that.mSubFundId) {
			return false;
		}
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
		// doubleToLongBits hash below.
		if (Double.compare(that.mPercent, mPercent) != 0) {
			return false;
		}
		// No object field is null-checked, so a null property id, name, amount, type or category
		// on this object throws NullPointerException here.
		if (!mPropertyId.equals(that.mPropertyId)) {
			return false;
		}
		if (!mAccountCodeName.equals(that.mAccountCodeName)) {
			return false;
		}
		// BigDecimal.equals is scale-sensitive: 100.0 and 100.00 differ.
		if (!mAdminFundAmount.equals(that.mAdminFundAmount)) {
			return false;
		}
		if (!mSinkFundAmount.equals(that.mSinkFundAmount)) {
			return false;
		}
		if (!mBudgetAmount.equals(that.mBudgetAmount)) {
			return false;
		}
		if (!mType.equals(that.mType)) {
			return false;
		}
		if (!mReportCategoryHead.equals(that.mReportCategoryHead)) {
			return false;
		}
		return mReportCategorySubHead.equals(that.mReportCategorySubHead);

	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal budget lines always share a
		// hash.
		int result = mAccountCodeName.hashCode();
		result = 31 * result + (int) (mAccountCode ^ (mAccountCode >>> 32));
		result = 31 * result + (int) (mSubAccountCode ^ (mSubAccountCode >>> 32));
		result = 31 * result + mAdminFundAmount.hashCode();
		result = 31 * result + mSinkFundAmount.hashCode();
		result = 31 * result + mBudgetAmount.hashCode();
		result = 31 * result + mType.hashCode();
		result = 31 * result + mReportCategoryHead.hashCode();
		result = 31 * result + mReportCategorySubHead.hashCode();
		result = 31 * result + (int) (mSubFundId ^ (mSubFundId >>> 32));
		long temp;
		// The double's bit pattern is folded like the longs; e.g. 0.0 hashes to 0 but -0.0 does
		// not, consistent with Double.compare.
		temp = Double.doubleToLongBits(mPercent);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + mPropertyId.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// Lists every field; a null string prints as 'null' inside its quotes.
		return "AnnualBudgetDetail{" +
				 "mAccountCodeName='" + mAccountCodeName + '\'' +
				 ", mAccountCode=" + mAccountCode +
				 ", mSubAccountCode=" + mSubAccountCode +
				 ", mAdminFundAmount=" + mAdminFundAmount +
				 ", mSinkFundAmount=" + mSinkFundAmount +
				 ", mBudgetAmount=" + mBudgetAmount +
				 ", mType='" + mType + '\'' +
				 ", mReportCategoryHead='" + mReportCategoryHead + '\'' +
				 ", mReportCategorySubHead='" + mReportCategorySubHead + '\'' +
				 ", mSubFundId=" + mSubFundId +
				 ", mPercent=" + mPercent +
				 ", mPropertyId=" + mPropertyId +
				 '}';
	}
}
