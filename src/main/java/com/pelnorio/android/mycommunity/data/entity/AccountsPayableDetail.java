/*
 * Holds one payable invoice record, parsed by Gson from the JSON keys named in its @SerializedName
 * annotations, and carries it between Android components as a Parcel. Entity writes and reads its
 * own part of the parcel first, then this class's fields follow in one fixed order that the
 * private constructor replays. Amounts travel as decimal strings so their exact value and scale
 * survive. equals and hashCode cover the same set of fields.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AccountsPayableDetail extends Entity implements Parcelable {

	/**
	 * Parcel rebuilds instances through this CREATOR, which hands the parcel to the private
	 * constructor; newArray only allocates the typed array.
	 */
	public static final Creator<AccountsPayableDetail> CREATOR = new Creator<AccountsPayableDetail>() {
		@Override
		public AccountsPayableDetail createFromParcel(Parcel in) {
			return new AccountsPayableDetail(in);
		}

		@Override
		public AccountsPayableDetail[] newArray(int size) {
			return new AccountsPayableDetail[size];
		}
	};

	/**
	 * Taken from JSON as a plain long; the class applies no unit or conversion to any of its four
	 * date fields.
	 */
	@SerializedName("idate")
	private long mInvoiceDate;

	@SerializedName("ddate")
	private long mDueDate;

	@SerializedName("name")
	private String mName;

	@SerializedName("reference")
	private String mReference;

	@SerializedName("invoiceno")
	private String mInvoiceNumber;

	@SerializedName("amount")
	private BigDecimal mAmount;

	@SerializedName("paid")
	private BigDecimal mPaidAmount;

	@SerializedName("amountOwing")
	private BigDecimal mAmountOwing;

	@SerializedName("recordid")
	private long mRecordId;

	private PropertyId mPropertyId;

	@SerializedName("accfrom")
	private long mPaymentStartDate;

	@SerializedName("accto")
	private long mPaymentEndDate;

	@SerializedName("paidstat")
	private String mStatus;

	public AccountsPayableDetail() {
	}

	/**
	 * Reads must follow the exact order and types of writeToParcel after the superclass part;
	 * swapping two readLong calls would silently swap two dates.
	 */
	private AccountsPayableDetail(Parcel in) {
		super(in);
		mInvoiceDate = in.readLong();
		mDueDate = in.readLong();
		mName = in.readString();
		mReference = in.readString();
		mInvoiceNumber = in.readString();
		// new BigDecimal(String) restores value and scale, so "12.50" comes back as 12.50, not
		// 12.5; a non-numeric string throws NumberFormatException.
		mAmount = new BigDecimal(in.readString());
		mPaidAmount = new BigDecimal(in.readString());
		mAmountOwing = new BigDecimal(in.readString());
		mRecordId = in.readLong();
		// The class's own loader is passed so the PropertyId parcelable can be resolved when the
		// parcel is unpacked.
		mPropertyId = in.readParcelable(getClass().getClassLoader());
		mPaymentStartDate = in.readLong();
		mPaymentEndDate = in.readLong();
		mStatus = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass part goes first because the constructor calls super(in) before reading
		// any field here.
		super.writeToParcel(dest, flags);
		dest.writeLong(mInvoiceDate);
		dest.writeLong(mDueDate);
		dest.writeString(mName);
		dest.writeString(mReference);
		dest.writeString(mInvoiceNumber);
		// toString is called on all three amounts, so each must be non-null before the object is
		// written.
		dest.writeString(mAmount.toString());
		dest.writeString(mPaidAmount.toString());
		dest.writeString(mAmountOwing.toString());
		dest.writeLong(mRecordId);
		dest.writeParcelable(mPropertyId, flags);
		dest.writeLong(mPaymentStartDate);
		dest.writeLong(mPaymentEndDate);
		dest.writeString(mStatus);
	}

	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public long getInvoiceDate() {
		return mInvoiceDate;
	}

	public long getDueDate() {
		return mDueDate;
	}

	public String getReference() {
		return mReference;
	}

	public void setReference(String reference) {
		mReference = reference;
	}

	public String getInvoiceNumber() {
		return mInvoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		mInvoiceNumber = invoiceNumber;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal amount) {
		mAmount = amount;
	}

	public BigDecimal getPaidAmount() {
		return mPaidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		mPaidAmount = paidAmount;
	}

	public BigDecimal getAmountOwing() {
		return mAmountOwing;
	}

	public void setAmountOwing(BigDecimal amountOwing) {
		mAmountOwing = amountOwing;
	}

	public long getRecordId() {
		return mRecordId;
	}

	public void setRecordId(long recordId) {
		mRecordId = recordId;
	}

	public PropertyId getPropertyId() {
		return mPropertyId;
	}

	public void setPropertyId(PropertyId propertyId) {
		mPropertyId = propertyId;
	}

	public long getPaymentStartDate() {
		return mPaymentStartDate;
	}

	public long getPaymentEndDate() {
		return mPaymentEndDate;
	}

	public String getStatus() {
		return mStatus;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	public void setInvoiceDate(long invoiceDate) {
		mInvoiceDate = invoiceDate;
	}

	public void setDueDate(long dueDate) {
		mDueDate = dueDate;
	}

	public void setPaymentStartDate(long paymentStartDate) {
		mPaymentStartDate = paymentStartDate;
	}

	public void setPaymentEndDate(long paymentEndDate) {
		mPaymentEndDate = paymentEndDate;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means a subclass instance never equals
		// this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		AccountsPayableDetail that = (AccountsPayableDetail) o;

		if (mInvoiceDate != that.mInvoiceDate) {
			return false;
		}
		if (mDueDate != that.mDueDate) {
			return false;
		}
		if (mRecordId != that.mRecordId) {
			return false;
		}
		// The property id, reference, invoice number and status may be null (status is never read
		// back from the database) and are compared null-safely; the other object fields may not.
		if (mPropertyId != null ? !mPropertyId.equals(that.mPropertyId) : that.mPropertyId != null) {
			return false;
		}
		if (mPaymentStartDate != that.mPaymentStartDate) {
			return false;
		}
		if (mPaymentEndDate != that.mPaymentEndDate) {
			return false;
		}
		if (!mName.equals(that.mName)) {
			return false;
		}
		if (mReference != null ? !mReference.equals(that.mReference) : that.mReference != null) {
			return false;
		}
		if (mInvoiceNumber != null ? !mInvoiceNumber.equals(that.mInvoiceNumber) : that.mInvoiceNumber != null) {
			return false;
		}
		// BigDecimal.equals includes scale, so 5.0 and 5.00 count as different amounts here.
		if (!mAmount.equals(that.mAmount)) {
			return false;
		}
		if (!mPaidAmount.equals(that.mPaidAmount)) {
			return false;
		}
		if (!mAmountOwing.equals(that.mAmountOwing)) {
			return false;
		}
		// A null status equals only another null status.
		return mStatus != null ? mStatus.equals(that.mStatus) : that.mStatus == null;
	}

	@Override
	public int hashCode() {
		// Each long folds to an int by XOR of its high and low 32 bits; e.g. 2^32 + 1 becomes 2^32
		// after the XOR, whose low 32 bits give 0.
		int result = (int) (mInvoiceDate ^ (mInvoiceDate >>> 32));
		result = 31 * result + (int) (mDueDate ^ (mDueDate >>> 32));
		// Must cover exactly the fields equals compares so equal objects hash alike, with the
		// same null handling.
		result = 31 * result + mName.hashCode();
		result = 31 * result + (mReference != null ? mReference.hashCode() : 0);
		result = 31 * result + (mInvoiceNumber != null ? mInvoiceNumber.hashCode() : 0);
		result = 31 * result + mAmount.hashCode();
		result = 31 * result + mPaidAmount.hashCode();
		result = 31 * result + mAmountOwing.hashCode();
		result = 31 * result + (int) (mRecordId ^ (mRecordId >>> 32));
		result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
		result = 31 * result + (int) (mPaymentStartDate ^ (mPaymentStartDate >>> 32));
		result = 31 * result + (int) (mPaymentEndDate ^ (mPaymentEndDate >>> 32));
		result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Lists every field; a null string prints as 'null' inside its quotes.
		return "AccountsPayableDetail{" +
				 "mInvoiceDate=" + mInvoiceDate +
				 ", mDueDate=" + mDueDate +
				 ", name='" + mName + '\'' +
				 ", mReference='" + mReference + '\'' +
				 ", mInvoiceNumber='" + mInvoiceNumber + '\'' +
				 ", mAmount=" + mAmount +
				 ", mPaidAmount=" + mPaidAmount +
				 ", mAmountOwing=" + mAmountOwing +
				 ", mRecordId=" + mRecordId +
				 ", mPropertyId=" + mPropertyId +
				 ", mPaymentStartDate=" + mPaymentStartDate +
				 ", mPaymentEndDate=" + mPaymentEndDate +
				 ", mStatus='" + mStatus + '\'' +
				 '}';
	}
}
