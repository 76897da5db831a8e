package com.pelnorio.android.mycommunity.auth.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.Nomenclature;

/**
 * Secret Question Payload.
 */

public class SecretQuestionPayload implements Parcelable, Nomenclature {

    /**
     * Question ID
     */
    @SerializedName("questionId")
    private long questionId;

    /**
     * User's secret question
     */
    @SerializedName("question")
    private String question;

    /**
     * Fixed Constructor.
     */
    public SecretQuestionPayload() {
    }

    /**
     * Restore saved parcel data.
     *
     * @param source Parcel.
     */
    protected SecretQuestionPayload(Parcel source) {
        // The order must match writeToParcel: the long id first, then the question string.
        questionId = source.readLong();
        question = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(questionId);
        dest.writeString(question);
    }

    public long getQuestionId() {
        return questionId;
    }

    @Override
    public boolean equals(Object payload) {
        if (this == payload) return true;
        if (payload == null || getClass() != payload.getClass()) return false;

        SecretQuestionPayload questionInstance = (SecretQuestionPayload) payload;

        if (questionId != questionInstance.questionId) return false;
        // Unlike the other payloads, a null question is allowed here: two nulls compare equal, and
        // hashCode uses 0 for null.
        if (question != null ? !question.equals(questionInstance.question)
                : questionInstance.question != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by XORing its high and low halves; for example, id 5 gives
        // 5.
        int result = (int) (questionId ^ (questionId >>> 32));
        result = 31 * result + (question != null ? question.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels "mId" and "mQuestion" differ from the field names; anything reading this
        // output depends on them as written.
        return "SecretQuestionPayload{" +
                "mId=" + questionId +
                ", mQuestion='" + question + '\'' +
                '}';
    }

    @Override
    public String getName() {
        // The Nomenclature name is the question text, which may be null.
        return question;
    }

    /**
     * Android API parcel creator which takes care of spooling and spawning payload in its entirety.
     */
    public static final Creator<SecretQuestionPayload> CREATOR = new Creator<SecretQuestionPayload>() {

        @Override
        public SecretQuestionPayload createFromParcel(Parcel source) {
            return createPayload(source);
        }

        @Override
        public SecretQuestionPayload[] newArray(int size) {
            return createArray(size);
        }

        /**
         * Create {@link SecretQuestionPayload} out of given parcelable data.
         *
         * @param source Object Parcelable source.
         *
         * @return {@link SecretQuestionPayload} instance.
         */
        public SecretQuestionPayload createPayload(Parcel source) {
            return new SecretQuestionPayload(source);
        }

        /**
         * Create array of {@link SecretQuestionPayload} out of given parcelable datasource.
         *
         * @param size Used for array allocation.
         *
         * @return Array of {@link SecretQuestionPayload}.
         */
        public SecretQuestionPayload[] createArray(int size) {
            return new SecretQuestionPayload[size];
        }
    };
}
