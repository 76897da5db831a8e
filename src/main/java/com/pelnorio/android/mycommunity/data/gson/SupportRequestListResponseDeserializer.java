/*
 * Supplies the pieces PlazaResponseDeserializer needs for support requests: the result is looked
 * up under supportRequestsBean, and its requests array becomes a List of SupportRequest stored in
 * a new SupportRequestListResponse.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.data.plazaBeans.SupportRequestListResponse;

import java.util.Collections;
import java.util.List;

final class SupportRequestListResponseDeserializer extends PlazaResponseDeserializer<List<SupportRequest>, SupportRequestListResponse> {

    @Override
    protected  List<SupportRequest> parseResult(JsonElement json, JsonDeserializationContext context) {
        return parseSupportRequests(json, context);
    }

    @Override
    protected SupportRequestListResponse createResponse() {
        return newSupportRequestListResponse();
    }

    @Override
    protected String getResultKey() {
        return "supportRequestsBean";
    }

     protected List<SupportRequest> parseSupportRequests(JsonElement json,
                                                                        JsonDeserializationContext context) {

        final JsonElement requestsArray = json.getAsJsonObject().get("requests");
        // A missing requests key gives Java null and a JSON null gives JsonNull; both yield the
        // shared immutable empty list rather than null.
        if (requestsArray == null || requestsArray.isJsonNull()) {
            return Collections.emptyList();
        }

        // The TypeToken keeps the element type so each entry is built as a SupportRequest by the
        // Gson context.
        return context.deserialize(
                requestsArray,
                new TypeToken<List<SupportRequest>>() {}.getType());
    }

    protected SupportRequestListResponse newSupportRequestListResponse() {
        return new SupportRequestListResponse();
    }

}
