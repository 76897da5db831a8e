package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A text post (discussion, committee discussion or notice), stored in the "messages" table.
 */
public class Message extends Post implements Parcelable {
    /**
     * Table name of the local store, shared by all three kinds of post.
     */
    public static final String TABLE_NAME = "messages";

    @SerializedName("message")
    private String mMessage;

    public Message() { }

    /**
     * Reads the Post fields first, then the message text.
     */
    protected Message(Parcel in) {
        // Reads the Post fields first because writeToParcel writes them first. The message text
        // comes last on both sides.
        super(in);
        mMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mMessage);
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Post fields count too, so two posts with the same text but different Post fields are not
        // equal.
        if (!super.equals(o)) return false;

        Message message = (Message) o;
        return mMessage != null ? mMessage.equals(message.mMessage) : message.mMessage == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mMessage != null ? mMessage.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
