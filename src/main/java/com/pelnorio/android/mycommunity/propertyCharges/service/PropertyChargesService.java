/*
 * Declares two GET endpoints that return Observables: one for a lot's ledger charges between two
 * dates, and one for a lot's basic unit details for a given role.
 */
package com.pelnorio.android.mycommunity.propertyCharges.service;

import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.Charge;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface PropertyChargesService {

    @GET("mycommunity/lotscledgerbydate/{refNumber}/{lotNumber}/{fromDate}/{toDate}")
    Observable<List<Charge>> getPropertyCharges(@Path("refNumber") long refNumber,  @Path("lotNumber") long lotNumber,
                                         @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root rather than under
     * the base URL's path.
     */
    @GET("/mycommunity/basicunitdetails/{refNumber}/{lotNumber}/{role}")
    Observable<BasicUnitDetails> getPropertyChargesLevyBalance(@Path("refNumber") long refNumber,@Path("lotNumber") long lotNumber,
                                                          @Path("role") String role);
}
