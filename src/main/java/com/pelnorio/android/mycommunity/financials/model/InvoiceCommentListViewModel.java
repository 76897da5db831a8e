/*
 * Backs an invoice comment view with the existing comments and a single comment string. Both are
 * flattened to a Parcel as a typed list and then a string, and they are read back in that order.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;

import java.util.List;

public class InvoiceCommentListViewModel extends BaseModel {

    public static final Parcelable.Creator<InvoiceCommentListViewModel> CREATOR = new Parcelable.Creator<InvoiceCommentListViewModel>() {
        @Override
        public InvoiceCommentListViewModel createFromParcel(Parcel in) {
            return new InvoiceCommentListViewModel(in);
        }

        @Override
        public InvoiceCommentListViewModel[] newArray(int size) {
            return new InvoiceCommentListViewModel[size];
        }
    };
    private List<InvoiceComment> comments;
    private String comment;

    public InvoiceCommentListViewModel() {

    }

    /**
     * The order must stay in step with writeToParcel. A null comments list was written with a
     * length of -1 and returns as null.
     */
    private InvoiceCommentListViewModel(Parcel in) {
        comments = in.createTypedArrayList(InvoiceComment.CREATOR);
        comment = in.readString();
    }

    public List<InvoiceComment> getComments() {
        return comments;
    }

    public void setComments(List<InvoiceComment> comments) {
        this.comments = comments;
        notifyPropertyChanged(117);
    }

    public String getComment() {
        return comment;
    }

    /**
     * Notifies with an id separate from the one the list setter uses, so observers of the comment
     * string and of the list can react independently.
     */
    public void setComment(String comment) {
        this.comment = comment;
        notifyPropertyChanged(63);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(comments);
        parcel.writeString(comment);
    }

}
