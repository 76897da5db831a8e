/*
 * Declares two Retrofit GET calls for billing statements, each emitting one parsed response
 * through an RxJava Single.
 */
package com.pelnorio.android.mycommunity.data.service;

import com.pelnorio.android.mycommunity.data.plazaBeans.StatementDetailsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Defines the REST API to load billing statements.
 */
public interface StatementService {

    @GET("plaza/plaza-api/v1/billing/statements")
    Single<StatementsResponse> loadStatements(@Query("start") int startDateTime);

    /**
     * The statement id is sent as the emailId query parameter, not as a path segment.
     */
    @GET("plaza/plaza-api/v1/billing/statement/content")
    Single<StatementDetailsResponse> loadStatementDetails(@Query("emailId") long statementId);

}
