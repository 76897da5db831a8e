/*
 * Deserializes a billing address reply by supplying the three hooks that the base
 * PlazaResponseDeserializer declares: a fresh BillingAddressResponse to hold the outcome, the key
 * "addressBean", and a parser that turns the result element into a BillingAddress. GsonFactory
 * registers it for BillingAddressResponse.class.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingAddressResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

final class BillingAddressResponseDeserializer extends PlazaResponseDeserializer {

    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeBillingAddress(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createBillingAddressResponse();
    }

    protected BillingAddress deserializeBillingAddress(JsonElement resultJson, JsonDeserializationContext context) {
        // The call goes through the context rather than a separate Gson, so every adapter
        // registered on the calling Gson still applies to the nested fields.
        return context.deserialize(resultJson, BillingAddress.class);
    }

    protected BillingAddressResponse createBillingAddressResponse() {
        return new BillingAddressResponse();
    }

    @Override
    protected String getResultKey() {
        return "addressBean";
    }
}
