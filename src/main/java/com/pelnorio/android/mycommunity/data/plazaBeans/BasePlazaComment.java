/*
 * Holds one comment as mapped by Gson from the comment, creator, creationDateTime and requestState
 * members, and answers the Comment interface from those fields. Author details and the timestamp
 * are read off the creator and the Calendar, no avatar URL is offered and editing is refused for
 * every user.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.Comment;
import com.pelnorio.android.mycommunity.data.entity.Entity;

import java.util.Calendar;

/** A comment on a request. */
public abstract class BasePlazaComment extends Entity implements Comment {

    @SerializedName("comment")
    private String mComment;

    @SerializedName("creator")
    private CreatorBean mCreator;

    @SerializedName("creationDateTime")
    private Calendar mCreationDateTime;

    /**
     * The requestState member is kept as the state of the request the comment belongs to.
     */
    @SerializedName("requestState")
    private String mParentState;

    @Override
    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public CreatorBean getCreator() {
        return mCreator;
    }

    public void setCreator(CreatorBean creator) {
        mCreator = creator;
    }

    public Calendar getCreationDateTime() {
        return mCreationDateTime;
    }

    public void setCreationDateTime(Calendar creationDateTime) {
        mCreationDateTime = creationDateTime;
    }

    public String getParentState() {
        return mParentState;
    }

    public void setParentState(String parentState) {
        mParentState = parentState;
    }

    /**
     * Delegates to the creator, so mCreator must be set before this or the author getters are
     * called.
     */
    public boolean isSystemComment() {
        return mCreator.isSystemActor();
    }

    @Override
    public String getAuthorName() {
        return mCreator.getLabel();
    }

    @Override
    public String getAuthorAvatarUrl() {
        return null;
    }

    @Override
    public long getCreationTimeInMillis() {
        return mCreationDateTime.getTimeInMillis();
    }

    @Override
    public boolean canBeEditedBy(long userId) {
        // Plaza comments can't be edited
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means two different subclasses never
        // compare equal, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        BasePlazaComment that = (BasePlazaComment) o;

        // Fields are compared directly, so all four are expected to be non-null here and in
        // hashCode.
        if (!mComment.equals(that.mComment)) return false;
        if (!mCreator.equals(that.mCreator)) return false;
        if (!mCreationDateTime.equals(that.mCreationDateTime)) return false;
        return mParentState.equals(that.mParentState);

    }

    @Override
    public int hashCode() {
        // Combines the four fields used by equals as ((a*31 + b)*31 + c)*31 + d, where a to d are
        // their hashes; int overflow simply wraps.
        int result = mComment.hashCode();
        result = 31 * result + mCreator.hashCode();
        result = 31 * result + mCreationDateTime.hashCode();
        result = 31 * result + mParentState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BasePlazaComment{" +
                "mComment='" + mComment + '\'' +
                ", mCreator=" + mCreator +
                ", mCreationDateTime=" + mCreationDateTime +
                ", mParentState='" + mParentState + '\'' +
                '}';
    }
}
