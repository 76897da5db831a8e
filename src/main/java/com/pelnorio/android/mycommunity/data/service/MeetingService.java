/*
 * Loads meeting notices for a property and a lot, both placed in the path, as one list delivered
 * through a Flowable.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.entity.Meeting;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MeetingService {

    @GET("mycommunity/meetingnotices/{propertyRef}/{lotRef}")
    Flowable<List<Meeting>> getMeetings(@Path("propertyRef") long propertyRef, @Path("lotRef") long lotRef);

}
