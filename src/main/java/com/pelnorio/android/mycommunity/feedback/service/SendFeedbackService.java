package com.pelnorio.android.mycommunity.feedback.service;

import com.pelnorio.android.mycommunity.feedback.payload.SendFeedbackPayload;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The service for sending a feedback inquiry.
 */

public interface SendFeedbackService {

   /**
    * Send a feedback inquiry.
    *
    * @param payload  the data to send.
    * @return status of the send.
    */
   @POST("/mycommunity/feedback")
   Completable sendFeedback(@Body SendFeedbackPayload payload);

}
