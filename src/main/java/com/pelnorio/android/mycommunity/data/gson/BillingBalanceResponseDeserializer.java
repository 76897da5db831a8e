/*
 * Deserializes a billing balance reply through the base PlazaResponseDeserializer hooks. It
 * supplies a fresh BillingBalanceResponse, the key "balanceBean", and a parser that maps the
 * result element onto a BillingBalance through the Gson context. GsonFactory registers it for
 * BillingBalanceResponse.class.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingBalanceResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

final class BillingBalanceResponseDeserializer extends PlazaResponseDeserializer {

    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeBillingBalance(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createBillingBalanceResponse();
    }

    protected BillingBalance deserializeBillingBalance(JsonElement resultJson, JsonDeserializationContext context) {
        // A JSON null element yields null through the context, not an empty BillingBalance.
        return context.deserialize(resultJson, BillingBalance.class);
    }

    protected BillingBalanceResponse createBillingBalanceResponse() {
        // A new object is made on each call, so two parsed responses never share one instance.
        return new BillingBalanceResponse();
    }

    @Override
    protected String getResultKey() {
        return "balanceBean";
    }
}
