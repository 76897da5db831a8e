/*
 * Deserializes an insurance claims list reply through the base PlazaResponseDeserializer hooks,
 * with "claimsBean" as the key and a fresh InsuranceClaimsResponse as the holder. The result
 * element is an object whose "claims" array becomes a typed list of InsuranceClaim.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Gson converter for InsuranceClaimsResponse.
 */
public class InsuranceClaimsResponseDeserializer extends PlazaResponseDeserializer {
    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeInsuranceClaims(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createInsuranceClaimsResponse();
    }

    protected List<InsuranceClaim> deserializeInsuranceClaims(JsonElement resultJson, JsonDeserializationContext context) {
        List<InsuranceClaim> insuranceClaims = null;

        // resultJson must be a JSON object. For example, {"claims": null} or {} gives an empty
        // list, while {"claims":[{...}]} gives one InsuranceClaim.
        JsonElement eventsJson = resultJson.getAsJsonObject().get("claims");
        if (eventsJson != null && !eventsJson.isJsonNull()) {
            // The TypeToken keeps the element type, so Gson builds InsuranceClaim items rather
            // than generic maps.
            Type listType = new TypeToken<List<InsuranceClaim>>(){}.getType();
            insuranceClaims = context.deserialize(eventsJson, listType);
        } else {
            // The empty list is immutable, so callers cannot add claims to it.
            insuranceClaims = Collections.emptyList();
        }

        return insuranceClaims;
    }

    protected InsuranceClaimsResponse createInsuranceClaimsResponse() {
        return new InsuranceClaimsResponse();
    }

    @Override
    protected String getResultKey() {
        return "claimsBean";
    }
}
