/*
 * Holds a list of community attachments and makes it Parcelable so it can travel in a Bundle or
 * Intent. writeToParcel writes the list as a typed list and the Parcel constructor reads it back
 * with the attachment CREATOR, so both sides must keep the same order. A null list is written as
 * null and reads back as null.
 */
package com.pelnorio.android.mycommunity.core.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.data.entity.CommunityAttachment;

import java.util.List;

public class AttachmentListViewModel extends BaseModel implements ViewModel {
    private List<CommunityAttachment> attachments;

    public AttachmentListViewModel() {
    }

    protected AttachmentListViewModel(Parcel in) {
        this();
        this.attachments = in.createTypedArrayList(CommunityAttachment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(attachments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AttachmentListViewModel> CREATOR = new Parcelable.Creator<AttachmentListViewModel>() {
        @Override
        public AttachmentListViewModel createFromParcel(Parcel in) {
            return new AttachmentListViewModel(in);
        }

        @Override
        public AttachmentListViewModel[] newArray(int size) {
            return new AttachmentListViewModel[size];
        }
    };
}
