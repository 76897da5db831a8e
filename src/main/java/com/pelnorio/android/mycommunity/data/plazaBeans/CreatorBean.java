/*
 * Gson-mapped pair of a label and an actor type, with value equality over both fields;
 * isSystemActor tests the type against one fixed constant.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;

public final class CreatorBean {
    @SerializedName("label")
    private String mLabel;

    @SerializedName("actorType")
    private String mActorType;

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getActorType() {
        return mActorType;
    }

    public void setActorType(String actorType) {
        this.mActorType = actorType;
    }

    /**
     * Putting the constant first keeps this false, rather than throwing, when the actor type is
     * null or was missing from the JSON.
     */
    public boolean isSystemActor() {
        return "SYSTEM".equals(mActorType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreatorBean that = (CreatorBean) o;
        if (mLabel != null ? !mLabel.equals(that.mLabel) : that.mLabel != null) return false;
        return mActorType != null ? mActorType.equals(that.mActorType) : that.mActorType == null;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals and counts a null field as 0, so equal beans
        // always hash alike.
        int result = mLabel != null ? mLabel.hashCode() : 0;
        return 31 * result + (mActorType != null ? mActorType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreatorBean{" +
                "mLabel='" + mLabel + '\'' +
                ", mActorType='" + mActorType + '\'' +
                '}';
    }
}
