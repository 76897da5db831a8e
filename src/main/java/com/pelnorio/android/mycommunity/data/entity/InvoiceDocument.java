/*
 * InvoiceDocument describes a file attached to an invoice and adapts it to the DownloadableEntity
 * contract. The download URI comes from the file URL, the download title from the file name, and
 * the file type from the name's extension. Parcelling writes the base state and then the date,
 * name, ref, URL, creator and parent invoice id, and the private constructor reads them back in
 * the same order.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvoiceDocument extends DownloadableEntity {

    public static final Parcelable.Creator<InvoiceDocument> CREATOR;

    static {
        // Android uses CREATOR to rebuild documents through the private Parcel constructor.
        CREATOR = new Parcelable.Creator<InvoiceDocument>() {
            @Override
            public InvoiceDocument createFromParcel(Parcel in) {
                return new InvoiceDocument(in);
            }

            @Override
            public InvoiceDocument[] newArray(int size) {
                return new InvoiceDocument[size];
            }
        };
    }

    @SerializedName("createDate")
    private long mCreateDate;

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("fileRef")
    private String mFileRef;

    @SerializedName("fileUrl")
    private String mFileUrl;

    @SerializedName("createdBy")
    private String mCreatedBy;

    /**
     * Has no SerializedName key; it is set through setParentInvoiceId and parcelled last.
     */
    private long mParentInvoiceId;

    @Override
    public int describeContents() {
        return 0;
    }

    public InvoiceDocument() {

    }

    /**
     * Read order must match writeToParcel exactly, base state first, or later fields pick up the
     * wrong values.
     */
    private InvoiceDocument(Parcel in) {
        super(in);
        mCreateDate = in.readLong();
        mFileName = in.readString();
        mFileRef = in.readString();
        mFileUrl = in.readString();
        mCreatedBy = in.readString();
        mParentInvoiceId = in.readLong();
    }

    /**
     * Documents supply no description and always return null here.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeLong(mCreateDate);
        out.writeString(mFileName);
        out.writeString(mFileRef);
        out.writeString(mFileUrl);
        out.writeString(mCreatedBy);
        out.writeLong(mParentInvoiceId);
    }

    public long getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(long createDate) {
        mCreateDate = createDate;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    /**
     * Takes the text after the last dot. "scan.v2.pdf" gives "pdf", while ".hidden" (dot at 0) and
     * "report." (trailing dot) fail the range check and give "". mFileName must be set before this
     * is called.
     */
    @Override
    public String getFileType() {
        int position = mFileName.lastIndexOf(".");

        if (position > 0 && position < mFileName.length() - 1) {
            return mFileName.substring(position + 1);
        }

        return "";
    }

    @Override
    public String getDownloadUri() {
        return mFileUrl;
    }

    @Override
    public String getDownloadTitle() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileRef() {
        return mFileRef;
    }

    public void setFileRef(String fileRef) {
        mFileRef = fileRef;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public long getParentInvoiceId() {
        return mParentInvoiceId;
    }

    public void setParentInvoiceId(long parentInvoiceId) {
        mParentInvoiceId = parentInvoiceId;
    }
}
