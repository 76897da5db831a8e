/*
 * Invoice models an invoice received as JSON through Gson and passed between Android components as
 * a Parcelable, with a nested Progress type for its approval counts. Fields are filled by Gson
 * using the SerializedName keys, by the setters, or by the private Parcel constructor, which must
 * read values in exactly the order writeToParcel writes them. Status checks compare mStatus, or
 * mApprejMessage for the overall result, case-insensitively against the three STATUS_ strings.
 * equals and hashCode cover the same set of this class's fields, so equal invoices hash alike.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class Invoice extends Entity {

    /**
     * Android looks up this static CREATOR field to rebuild an Invoice from a Parcel; it hands the
     * parcel to the private constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<Invoice> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<Invoice>() {
            @Override
            public Invoice createFromParcel(Parcel in) {
                return new Invoice(in);
            }

            @Override
            public Invoice[] newArray(int size) {
                return new Invoice[size];
            }
        };
    }

    /**
     * Server-side identifier, read from the "id" key and kept apart from any id held in the Entity
     * base class.
     */
    @SerializedName("id")
    private long mRemoteId;

    @SerializedName("invoiceDate")
    private long mInvoiceTimestamp;

    @SerializedName("invoiceNumber")
    private String mInvoiceNumber;

    @SerializedName("contractorName")
    private String mContractorName;

    /**
     * Kept as BigDecimal so money values keep their exact digits and scale; it crosses a parcel as
     * its string form.
     */
    @SerializedName("amount")
    private BigDecimal mAmount;

    @SerializedName("transactionType")
    private int mType;

    @SerializedName("transactionId")
    private long mTransactionId;

    /**
     * Retained only in source, so it has no runtime effect; it marks String parameters that take
     * one of the STATUS_ constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    /**
     * Raw status values; hasStatus and hasOverallStatus match them ignoring case, so "pending"
     * from the server counts as PENDING.
     */
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_APPROVED = "APPROVED";
    public static final String STATUS_REJECTED = "REJECTED";

    @SerializedName("status")
    private String mStatus;

    @SerializedName("commentsCount")
    private int mCommentCount;

    @SerializedName("createDate")
    private long mCreationDate;

    @SerializedName("apprej")
    private int mApprej;

    /**
     * Besides holding the message text, hasOverallStatus compares this value against the STATUS_
     * strings.
     */
    @SerializedName("apprejmessage")
    private String mApprejMessage;

    /**
     * Nested approval counts; it is parcelled as its own Parcelable through Progress.CREATOR.
     */
    @SerializedName("progress")
    private Progress mProgress;

    @SerializedName("minApprovalsRequired")
    private int mMinRequiredApprovals;

    @SerializedName("maxRejected")
    private int mMaxRejections;

    @SerializedName("reference")
    private String mReference;

    @SerializedName("note")
    private String mNote;

    /**
     * Has no SerializedName key; it still travels in the parcel as the last value written.
     */
    private PropertyId mPropertyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, which matches the super(in) call that opens the Parcel
        // constructor, so base-class values come before this class's values.
        super.writeToParcel(dest, flags);
        dest.writeLong(mRemoteId);
        dest.writeLong(mInvoiceTimestamp);
        dest.writeString(mInvoiceNumber);
        dest.writeString(mContractorName);
        // Writes the amount as text so it reads back unchanged, for example 12.50 becomes "12.50"
        // and returns with scale 2, which keeps BigDecimal.equals true after the round trip; this
        // call expects mAmount to be set.
        dest.writeString(mAmount.toString());
        dest.writeInt(mType);
        dest.writeLong(mTransactionId);
        dest.writeString(mStatus);
        dest.writeInt(mCommentCount);
        dest.writeLong(mCreationDate);
        dest.writeInt(mApprej);
        dest.writeString(mApprejMessage);
        // Progress is written with flags 0, while mPropertyId below receives the caller's flags.
        dest.writeParcelable(mProgress, 0);
        dest.writeInt(mMinRequiredApprovals);
        dest.writeInt(mMaxRejections);
        dest.writeString(mReference);
        dest.writeString(mNote);
        dest.writeParcelable(mPropertyId, flags);
    }

    /**
     * Holds four approval counters that are copied as they are and never derived from one another;
     * Gson fills them from the "progress" object.
     */
    public static class Progress implements Parcelable {

        @SerializedName("approved")
        private int mApproved;

        @SerializedName("rejected")
        private int mRejected;

        @SerializedName("pending")
        private int mPending;

        @SerializedName("total")
        private int mTotal;

        public int getApproved() {
            return mApproved;
        }

        public void setApproved(int approved) {
            mApproved = approved;
        }

        public int getRejected() {
            return mRejected;
        }

        public void setRejected(int rejected) {
            mRejected = rejected;
        }

        public int getPending() {
            return mPending;
        }

        public void setPending(int pending) {
            mPending = pending;
        }

        public int getTotal() {
            return mTotal;
        }

        public void setTotal(int total) {
            mTotal = total;
        }

        /**
         * Equality uses all four counters, and hashCode mixes the same four, so equal Progress
         * values give equal hashes.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Progress progress = (Progress) o;

            if (mApproved != progress.mApproved) return false;
            if (mRejected != progress.mRejected) return false;
            if (mPending != progress.mPending) return false;
            return mTotal == progress.mTotal;
        }

        @Override
        public int hashCode() {
            // Folds the counters with the factor 31; for example approved 1, rejected 0, pending
            // 2, total 3 gives ((1*31+0)*31+2)*31+3 = 29856.
            int result = mApproved;
            result = 31 * result + mRejected;
            result = 31 * result + mPending;
            result = 31 * result + mTotal;
            return result;
        }

        @Override
        public String toString() {
            return "Progress{" +
                    "mApproved=" + mApproved +
                    ", mRejected=" + mRejected +
                    ", mPending=" + mPending +
                    ", mTotal=" + mTotal +
                    '}';
        }

        public static final Creator<Progress> CREATOR;

        static {
            CREATOR = new Creator<Progress>() {
                @Override
                public Progress createFromParcel(Parcel in) {
                    return new Progress(in);
                }

                @Override
                public Progress[] newArray(int size) {
                    return new Progress[size];
                }
            };
        }

        /**
         * Creates an empty Progress in which every counter is 0 until the setters run.
         */
        public Progress() {

        }

        /**
         * Reads the four ints in the same order that writeToParcel writes them; if either order
         * changes, the counters end up in the wrong fields.
         */
        private Progress(Parcel in) {
            mApproved = in.readInt();
            mRejected = in.readInt();
            mPending = in.readInt();
            mTotal = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mApproved);
            dest.writeInt(mRejected);
            dest.writeInt(mPending);
            dest.writeInt(mTotal);
        }
    }

    public Invoice() {

    }

    /**
     * Each read here must match the order of writeToParcel one step at a time, base-class values
     * first; inserting a field on one side only shifts every later value.
     */
    private Invoice(Parcel in) {
        super(in);
        mRemoteId = in.readLong();
        mInvoiceTimestamp = in.readLong();
        mInvoiceNumber = in.readString();
        mContractorName = in.readString();
        // Rebuilds the amount from the string written by writeToParcel, so the exact digits and
        // scale come back.
        mAmount = new BigDecimal(in.readString());
        mType = in.readInt();
        mTransactionId = in.readLong();
        mStatus = in.readString();
        mCommentCount = in.readInt();
        mCreationDate = in.readLong();
        mApprej = in.readInt();
        mApprejMessage = in.readString();
        // Both nested Parcelables are read with this class's loader, which has to be able to
        // resolve Progress and PropertyId.
        mProgress = in.readParcelable(getClass().getClassLoader());
        mMinRequiredApprovals = in.readInt();
        mMaxRejections = in.readInt();
        mReference = in.readString();
        mNote = in.readString();
        mPropertyId = in.readParcelable(getClass().getClassLoader());
    }

    public long getRemoteId() {
        return mRemoteId;
    }

    public void setRemoteId(long remoteId) {
        mRemoteId = remoteId;
    }

    public long getInvoiceTimestamp() {
        return mInvoiceTimestamp;
    }

    public void setInvoiceTimestamp(long invoiceTimestamp) {
        mInvoiceTimestamp = invoiceTimestamp;
    }

    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        mInvoiceNumber = invoiceNumber;
    }

    public String getContractorName() {
        return mContractorName;
    }

    public void setContractorName(String contractorName) {
        mContractorName = contractorName;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public void setAmount(BigDecimal amount) {
        mAmount = amount;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public long getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(long transactionId) {
        mTransactionId = transactionId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public long getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(long creationDate) {
        mCreationDate = creationDate;
    }

    public int getApprej() {
        return mApprej;
    }

    public void setApprej(int approvedReject) {
        mApprej = approvedReject;
    }

    public String getApprejMessage() {
        return mApprejMessage;
    }

    public void setApprejMessage(String approvedRejectMessage) {
        mApprejMessage = approvedRejectMessage;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    /**
     * isPending, isApproved and isRejected each pass one STATUS_ constant to hasStatus.
     */
    public boolean isPending() {
        return hasStatus(STATUS_PENDING);
    }

    public boolean isApproved() {
        return hasStatus(STATUS_APPROVED);
    }

    public boolean isRejected() {
        return hasStatus(STATUS_REJECTED);
    }

    /**
     * Compares ignoring case, so "Approved", "APPROVED" and "approved" all match STATUS_APPROVED;
     * mStatus must be set before this is called.
     */
    public boolean hasStatus(@Status String status) {
        return mStatus.equalsIgnoreCase(status);
    }

    /**
     * The overall checks look at mApprejMessage rather than mStatus, so an invoice can show a
     * different per-entry status and overall status.
     */
    public boolean isPendingOverall() {
        return hasOverallStatus(STATUS_PENDING);
    }

    public boolean isApprovedOverall() {
        return hasOverallStatus(STATUS_APPROVED);
    }

    /**
     * Case-insensitive comparison against mApprejMessage, which must be non-null at this point.
     */
    private boolean hasOverallStatus(@Status String status) {
        return mApprejMessage.equalsIgnoreCase(status);
    }

    public Progress getProgress() {
        return mProgress;
    }

    public void setProgress(Progress progress) {
        this.mProgress = progress;
    }

    public int getMinRequiredApprovals() {
        return mMinRequiredApprovals;
    }

    public void setMinRequiredApprovals(int minRequiredApprovals) {
        this.mMinRequiredApprovals = minRequiredApprovals;
    }

    public int getMaxRejections() {
        return mMaxRejections;
    }

    public void setMaxRejections(int maxRejections) {
        this.mMaxRejections = maxRejections;
    }

    public String getReference() {
        return mReference;
    }

    public void setReference(String reference) {
        this.mReference = reference;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        this.mNote = note;
    }

    /**
     * The getClass comparison means an instance of a subclass never equals a plain Invoice;
     * primitive fields are checked first, then object fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Invoice invoice = (Invoice) o;

        if (mRemoteId != invoice.mRemoteId) return false;
        if (mInvoiceTimestamp != invoice.mInvoiceTimestamp) return false;
        if (mType != invoice.mType) return false;
        if (mTransactionId != invoice.mTransactionId) return false;
        if (mCommentCount != invoice.mCommentCount) return false;
        if (mCreationDate != invoice.mCreationDate) return false;
        if (mApprej != invoice.mApprej) return false;
        if (mMinRequiredApprovals != invoice.mMinRequiredApprovals)
            return false;
        if (mMaxRejections != invoice.mMaxRejections) return false;
        // These object fields are compared by calling equals on them directly, so this invoice's
        // values are expected to be non-null.
        if (!mPropertyId.equals(invoice.mPropertyId)) return false;
        if (!mInvoiceNumber.equals(invoice.mInvoiceNumber)) return false;
        if (!mContractorName.equals(invoice.mContractorName)) return false;
        if (!mAmount.equals(invoice.mAmount)) return false;
        if (!mStatus.equals(invoice.mStatus)) return false;
        if (!mApprejMessage.equals(invoice.mApprejMessage)) return false;
        if (!mProgress.equals(invoice.mProgress)) return false;
        // Only mReference and mNote are compared in a null-tolerant way, where two nulls count as
        // equal.
        if (mReference != null ? (!mReference.equals(invoice.mReference)) : invoice.mReference != null)
            return false;
        return mNote != null ? (mNote.equals(invoice.mNote)) : invoice.mNote == null;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XOR-ing its high and low halves; for example 1L<<32
        // becomes 1 and 5 stays 5.
        int result = (int) (mRemoteId ^ (mRemoteId >>> 32));
        result = 31 * result + (int) (mInvoiceTimestamp ^ (mInvoiceTimestamp >>> 32));
        result = 31 * result + mInvoiceNumber.hashCode();
        result = 31 * result + mContractorName.hashCode();
        result = 31 * result + mAmount.hashCode();
        result = 31 * result + mType;
        result = 31 * result + (int) (mTransactionId ^ (mTransactionId >>> 32));
        result = 31 * result + mStatus.hashCode();
        result = 31 * result + mCommentCount;
        result = 31 * result + (int) (mCreationDate ^ (mCreationDate >>> 32));
        result = 31 * result + mApprej;
        result = 31 * result + mApprejMessage.hashCode();
        result = 31 * result + mProgress.hashCode();
        result = 31 * result + mMinRequiredApprovals;
        result = 31 * result + mMaxRejections;
        result = 31 * result + (mReference != null ? mReference.hashCode() : 0);
        result = 31 * result + (mNote != null ? mNote.hashCode() : 0);
        // mPropertyId is mixed in last, although equals checks it earlier; the field set matches
        // equals, which is what the equals/hashCode contract needs.
        result = 31 * result + mPropertyId.hashCode();
        return result;
    }

    /**
     * Lists every field, placing quotes around the string values for debug output.
     */
    @Override
    public String toString() {
        return "Invoice{" +
                "mRemoteId=" + mRemoteId +
                ", mInvoiceTimestamp=" + mInvoiceTimestamp +
                ", mInvoiceNumber='" + mInvoiceNumber + '\'' +
                ", mContractorName='" + mContractorName + '\'' +
                ", mAmount=" + mAmount +
                ", mType=" + mType +
                ", mTransactionId=" + mTransactionId +
                ", mStatus='" + mStatus + '\'' +
                ", mCommentCount=" + mCommentCount +
                ", mCreationDate=" + mCreationDate +
                ", mApprej=" + mApprej +
                ", mApprejMessage='" + mApprejMessage + '\'' +
                ", mProgress=" + mProgress +
                ", mMinRequiredApprovals=" + mMinRequiredApprovals +
                ", mMaxRejections=" + mMaxRejections +
                ", mReference='" + mReference + '\'' +
                ", mNote='" + mNote + '\'' +
                ", mPropertyId=" + mPropertyId +
                '}';
    }
}
