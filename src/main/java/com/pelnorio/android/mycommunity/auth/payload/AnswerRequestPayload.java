/*
 * Request body holding an answer and the id of the question it answers, which Gson serializes
 * under the keys answer and questionId.
 */
package com.pelnorio.android.mycommunity.auth.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Answer Request payload
 */

public class AnswerRequestPayload {

    @SerializedName("answer")
    private String answer;

    @SerializedName("questionId")
    private long questionId;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
