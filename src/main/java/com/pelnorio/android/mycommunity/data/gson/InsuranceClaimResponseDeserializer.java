/*
 * Deserializes a single insurance claim reply through the base PlazaResponseDeserializer hooks. It
 * supplies the key "claimBean", a fresh InsuranceClaimResponse as the holder, and a parser that
 * maps the result element onto an InsuranceClaimWithReferences.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimWithReferences;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

/**
 * Gson deserializer for InsuranceClaimResponse.
 */
public class InsuranceClaimResponseDeserializer extends PlazaResponseDeserializer {
    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeInsuranceClaim(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createInsuranceClaimResponse();
    }

    protected InsuranceClaimWithReferences deserializeInsuranceClaim(JsonElement resultJson, JsonDeserializationContext context) {
        return context.deserialize(resultJson, InsuranceClaimWithReferences.class);
    }

    protected InsuranceClaimResponse createInsuranceClaimResponse() {
        // A new holder is made on each call, so no two parsed responses share one.
        return new InsuranceClaimResponse();
    }

    @Override
    protected String getResultKey() {
        return "claimBean";
    }
}
