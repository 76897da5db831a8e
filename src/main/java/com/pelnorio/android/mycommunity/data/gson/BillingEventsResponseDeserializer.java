/*
 * Deserializes a billing events reply through the base PlazaResponseDeserializer hooks, with
 * "billingEventsBean" as the key and a fresh BillingEventsResponse as the holder. Unlike the
 * single-object parsers, the result element is an object whose "events" array becomes a typed
 * list, and it falls back to an empty list when that array is absent.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.data.plazaBeans.BillingEventsResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

final class BillingEventsResponseDeserializer extends PlazaResponseDeserializer {

    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeBillingEvents(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createBillingEventsResponse();
    }

    protected List<BillingEvent> deserializeBillingEvents(JsonElement resultJson, JsonDeserializationContext context) {
        List<BillingEvent> billingEvents = null;

        // resultJson must be a JSON object, or getAsJsonObject throws IllegalStateException; get
        // returns null for a missing key.
        JsonElement eventsJson = resultJson.getAsJsonObject().get("events");
        // For example, {"events": null} and {} both give an empty list, while {"events": [{...},
        // {...}]} gives two BillingEvent items.
        if (eventsJson != null && !eventsJson.isJsonNull()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BillingEvent objects rather than generic maps.
            Type listType = new TypeToken<List<BillingEvent>>(){}.getType();
            billingEvents = context.deserialize(eventsJson, listType);
        } else {
            // Collections.emptyList is immutable, so callers cannot add to the returned list.
            billingEvents = Collections.emptyList();
        }

        return billingEvents;
    }

    protected BillingEventsResponse createBillingEventsResponse() {
        return new BillingEventsResponse();
    }

    @Override
    protected String getResultKey() {
        return "billingEventsBean";
    }
}
