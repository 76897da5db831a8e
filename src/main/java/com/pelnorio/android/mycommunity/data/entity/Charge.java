/*
 * Holds one property charge entry. Gson fills it from JSON through the @SerializedName keys, it
 * travels between Android components as a Parcelable, and it exposes its attached document through
 * the DownloadableEntity download accessors. Parceling is symmetric: writeToParcel lets the
 * superclass write first and then appends each field in a fixed order, and the Parcel constructor
 * reads them back in that same order after super(in). Fields without an annotation, such as the
 * selection flag and the ordered date, are set through setters or the parcel. equals and hashCode
 * cover the superclass state plus every field, so the selection flag affects both.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Charge extends DownloadableEntity implements PropertyChargesItem {
    /**
     * Constant table name for this type; nothing in this class reads it.
     */
    public static final String TABLE_NAME = "property_charges";

    @SerializedName("transactionIssueDate")
    private long mTransactionIssueDate;

    @SerializedName("transactionDescription")
    private String mTransactionDescription;

    /**
     * The running balance, the fund amounts and the grace days are kept as the text received in
     * JSON; nothing here parses them into numbers.
     */
    @SerializedName("transactionRunningBalance")
    private String mTransactionRunningBalance;

    @SerializedName("invoicePeriod")
    private String mInvoicePeriod;

    @SerializedName("documentUrl")
    private String mDocumentUrl;

    @SerializedName("administrativeFund")
    private String mAdministrativeFund;

    @SerializedName("sinkingFund")
    private String mSinkingFund;

    /**
     * The JSON key serviceChargeInvoiceDueDate maps onto the shorter field name, so the field can
     * be renamed freely as long as the annotation string still matches the JSON key.
     */
    @SerializedName("serviceChargeInvoiceDueDate")
    private long mInvoiceDueDate;

    @SerializedName("paymentDate")
    private long mPaymentDate;

    @SerializedName("graceDaysNumber")
    private String mGraceDaysNumber;

    private PropertyId mPropertyId;

    /**
     * UI selection state. It travels through the parcel and takes part in equals and hashCode, so
     * selecting a Charge held in a hash-based collection changes its hash.
     */
    private boolean isSelected;

    private String mFileType;
    @SerializedName("fileName")
    private String mFileName;
    private String mFileDescription;
    private long mOrderedDate;

    /**
     * No-arg constructor for Gson and for building a Charge through setters. All longs start at 0,
     * strings and the property id at null, and isSelected at false.
     */
    public Charge() {

    }

    public static final Parcelable.Creator<Charge> CREATOR = new Parcelable.Creator<Charge>() {
        @Override
        public Charge createFromParcel(Parcel in) {
            return new Charge(in);
        }

        @Override
        public Charge[] newArray(int size) {
            return new Charge[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them, after super(in) consumes
     * the superclass part. Any field that is added or moved must change both methods at the same
     * position, or every later read is shifted. The property id is read with this class's class
     * loader so that its own CREATOR can be found.
     */
    protected Charge(Parcel in) {
        super(in);
        mTransactionIssueDate = in.readLong();
        mTransactionDescription = in.readString();
        mTransactionRunningBalance = in.readString();
        mInvoicePeriod = in.readString();
        mDocumentUrl = in.readString();
        mAdministrativeFund = in.readString();
        mSinkingFund = in.readString();
        mInvoiceDueDate = in.readLong();
        mPaymentDate = in.readLong();
        mGraceDaysNumber = in.readString();
        mPropertyId = in.readParcelable(getClass().getClassLoader());
        // A byte of 1 written for true comes back as true; any nonzero byte reads as true.
        isSelected = in.readByte() != 0;
        mFileType = in.readString();
        mFileName = in.readString();
        mFileDescription = in.readString();
        mOrderedDate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first because the Parcel constructor calls super(in) before reading
        // these fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(mTransactionIssueDate);
        dest.writeString(mTransactionDescription);
        dest.writeString(mTransactionRunningBalance);
        dest.writeString(mInvoicePeriod);
        dest.writeString(mDocumentUrl);
        dest.writeString(mAdministrativeFund);
        dest.writeString(mSinkingFund);
        dest.writeLong(mInvoiceDueDate);
        dest.writeLong(mPaymentDate);
        dest.writeString(mGraceDaysNumber);
        dest.writeParcelable(mPropertyId, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(mFileType);
        dest.writeString(mFileName);
        dest.writeString(mFileDescription);
        dest.writeLong(mOrderedDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTransactionIssueDate() {
        return mTransactionIssueDate;
    }

    public void setTransactionIssueDate(long transactionIssueDate) {
        this.mTransactionIssueDate = transactionIssueDate;
    }

    public String getTransactionDescription() {
        return mTransactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.mTransactionDescription = transactionDescription;
    }

    public String getTransactionRunningBalance() {
        return mTransactionRunningBalance;
    }

    public void setTransactionRunningBalance(String transactionRunningBalance) {
        this.mTransactionRunningBalance = transactionRunningBalance;
    }

    public String getInvoicePeriod() {
        return mInvoicePeriod;
    }

    public void setInvoicePeriod(String invoicePeriod) {
        this.mInvoicePeriod = invoicePeriod;
    }

    public String getDocumentUrl() {
        return mDocumentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.mDocumentUrl = documentUrl;
    }

    public String getAdministrativeFund() {
        return mAdministrativeFund;
    }

    public void setAdministrativeFund(String administrativeFund) {
        this.mAdministrativeFund = administrativeFund;
    }

    public String getSinkingFund() {
        return mSinkingFund;
    }

    public void setSinkingFund(String sinkingFund) {
        this.mSinkingFund = sinkingFund;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        this.mPropertyId = propertyId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getInvoiceDueDate() {
        return mInvoiceDueDate;
    }

    public void setInvoiceDueDate(long invoiceDueDate) {
        this.mInvoiceDueDate = invoiceDueDate;
    }

    public long getPaymentDate() {
        return mPaymentDate;
    }

    public void setPaymentDate(long paymentDate) {
        this.mPaymentDate = paymentDate;
    }

    public String getGraceDaysNumber() {
        return mGraceDaysNumber;
    }

    public void setGraceDaysNumber(String graceDaysNumber) {
        this.mGraceDaysNumber = graceDaysNumber;
    }

    /**
     * True only for a non-null, non-empty URL; for example "" gives false. getDownloadUri returns
     * mDocumentUrl unchecked, so it can be null or empty when this is false.
     */
    public boolean isDocumentAvailable() {
        return mDocumentUrl != null && mDocumentUrl.length() > 0;
    }

    public long getOrderedDate() {
        return mOrderedDate;
    }

    public void setOrderedDate(long orderedDate) {
        this.mOrderedDate = orderedDate;
    }

    /**
     * The download accessors reuse the charge fields: the document URL is the download source and
     * the file name doubles as the download title.
     */
    @Override
    public String getDownloadUri() {
        return mDocumentUrl;
    }

    @Override
    public String getDownloadTitle() {
        return mFileName;
    }

    /**
     * Same value as getFileDescription; both read mFileDescription.
     */
    @Override
    public String getDescription() {
        return mFileDescription;
    }

    public String getFileDescription() {
        return mFileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.mFileDescription = fileDescription;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    @Override
    public String getFileType() {
        return mFileType;
    }

    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }

    /**
     * Compares the superclass state first, then every field including isSelected. mOrderedDate is
     * compared too, matching hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // Charge, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Charge charge = (Charge) o;

        if (mTransactionIssueDate != charge.mTransactionIssueDate) return false;
        if (mInvoiceDueDate != charge.mInvoiceDueDate) return false;
        if (mPaymentDate != charge.mPaymentDate) return false;
        if (mOrderedDate != charge.mOrderedDate) return false;
        if (isSelected != charge.isSelected) return false;
        if (mTransactionDescription != null ? !mTransactionDescription.equals(charge.mTransactionDescription) : charge.mTransactionDescription != null)
            return false;
        if (mTransactionRunningBalance != null ? !mTransactionRunningBalance.equals(charge.mTransactionRunningBalance) : charge.mTransactionRunningBalance != null)
            return false;
        if (mInvoicePeriod != null ? !mInvoicePeriod.equals(charge.mInvoicePeriod) : charge.mInvoicePeriod != null)
            return false;
        if (mDocumentUrl != null ? !mDocumentUrl.equals(charge.mDocumentUrl) : charge.mDocumentUrl != null)
            return false;
        if (mAdministrativeFund != null ? !mAdministrativeFund.equals(charge.mAdministrativeFund) : charge.mAdministrativeFund != null)
            return false;
        if (mSinkingFund != null ? !mSinkingFund.equals(charge.mSinkingFund) : charge.mSinkingFund != null)
            return false;
        if (mGraceDaysNumber != null ? !mGraceDaysNumber.equals(charge.mGraceDaysNumber) : charge.mGraceDaysNumber != null)
            return false;
        if (mPropertyId != null ? !mPropertyId.equals(charge.mPropertyId) : charge.mPropertyId != null)
            return false;
        if (mFileType != null ? !mFileType.equals(charge.mFileType) : charge.mFileType != null)
            return false;
        if (mFileName != null ? !mFileName.equals(charge.mFileName) : charge.mFileName != null)
            return false;
        return mFileDescription != null ? mFileDescription.equals(charge.mFileDescription) : charge.mFileDescription == null;

    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same fields that equals compares, each
        // step multiplying by 31, so equal charges get equal hashes.
        int result = super.hashCode();
        // Long fields are folded to int by XORing the high and low 32 bits; for example
        // 0x100000001 becomes 0x100000000, whose int cast is 0. Nulls contribute 0 and the boolean
        // contributes 1 or 0.
        result = 31 * result + (int) (mTransactionIssueDate ^ (mTransactionIssueDate >>> 32));
        result = 31 * result + (mTransactionDescription != null ? mTransactionDescription.hashCode() : 0);
        result = 31 * result + (mTransactionRunningBalance != null ? mTransactionRunningBalance.hashCode() : 0);
        result = 31 * result + (mInvoicePeriod != null ? mInvoicePeriod.hashCode() : 0);
        result = 31 * result + (mDocumentUrl != null ? mDocumentUrl.hashCode() : 0);
        result = 31 * result + (mAdministrativeFund != null ? mAdministrativeFund.hashCode() : 0);
        result = 31 * result + (mSinkingFund != null ? mSinkingFund.hashCode() : 0);
        result = 31 * result + (int) (mInvoiceDueDate ^ (mInvoiceDueDate >>> 32));
        result = 31 * result + (int) (mPaymentDate ^ (mPaymentDate >>> 32));
        result = 31 * result + (mGraceDaysNumber != null ? mGraceDaysNumber.hashCode() : 0);
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (mFileType != null ? mFileType.hashCode() : 0);
        result = 31 * result + (mFileName != null ? mFileName.hashCode() : 0);
        result = 31 * result + (mFileDescription != null ? mFileDescription.hashCode() : 0);
        result = 31 * result + (int) (mOrderedDate ^ (mOrderedDate >>> 32));
        return result;
    }
}
