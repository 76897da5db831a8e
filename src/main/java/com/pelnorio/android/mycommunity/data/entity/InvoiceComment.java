/*
 * InvoiceComment carries one comment posted on an invoice and exposes it through the Comment
 * interface for display. Gson fills the posted time, text and author, while the parent invoice id
 * is set separately and also travels in the parcel. Values are written in the order base state,
 * timestamp, text, author, parent id, and the private constructor reads them in that same order.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InvoiceComment extends Entity implements Comment {

    public static final Parcelable.Creator<InvoiceComment> CREATOR;

    static {
        // Android calls this CREATOR to rebuild comments through the private Parcel constructor.
        CREATOR = new Parcelable.Creator<InvoiceComment>() {
            @Override
            public InvoiceComment createFromParcel(Parcel in) {
                return new InvoiceComment(in);
            }

            @Override
            public InvoiceComment[] newArray(int size) {
                return new InvoiceComment[size];
            }
        };
    }

    @SerializedName("postedDate")
    private long mPostedTimestamp;

    @SerializedName("message")
    private String mComment;

    @SerializedName("poster")
    private Author mAuthor;

    /**
     * Has no SerializedName key; it links the comment to its invoice and is written after the
     * author.
     */
    private long mParentInvoiceId;

    public InvoiceComment() {

    }

    private InvoiceComment(Parcel in) {
        super(in);
        mPostedTimestamp = in.readLong();
        mComment = in.readString();
        // Uses the Author class loader so the nested author Parcelable can be resolved.
        mAuthor = in.readParcelable(Author.class.getClassLoader());
        mParentInvoiceId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeLong(mPostedTimestamp);
        out.writeString(mComment);
        out.writeParcelable(mAuthor, flags);
        out.writeLong(mParentInvoiceId);
    }

    public long getPostedTimestamp() {
        return mPostedTimestamp;
    }

    public void setPostedTimestamp(long postedTimestamp) {
        mPostedTimestamp = postedTimestamp;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setAuthor(Author author) {
        mAuthor = author;
    }

    public long getParentInvoiceId() {
        return mParentInvoiceId;
    }

    public void setParentInvoiceId(long parentInvoiceId) {
        mParentInvoiceId = parentInvoiceId;
    }

    /**
     * Returns false for every user id, so no invoice comment is offered as editable.
     */
    @Override
    public boolean canBeEditedBy(long userId) {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    /**
     * The name and avatar come from the embedded author, which must be present when these methods
     * are called.
     */
    @Override
    public String getAuthorName() {
        return mAuthor.getUserName();
    }

    @Override
    public String getAuthorAvatarUrl() {
        return mAuthor.getSmallPictureUrl();
    }

    @Override
    public String getComment() {
        return mComment;
    }

    /**
     * The posted timestamp is what this comment reports as its creation time.
     */
    @Override
    public long getCreationTimeInMillis() {
        return mPostedTimestamp;
    }
}
