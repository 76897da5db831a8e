/*
 * Supplies the pieces PlazaResponseDeserializer needs for statement details: the result is looked
 * up under the emailBean key and reduced to the string in its content member, stored in a new
 * StatementDetailsResponse.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementDetailsResponse;

class StatementDetailsResponseDeserializer extends PlazaResponseDeserializer<String, StatementDetailsResponse> {

    @Override
    protected String parseResult(JsonElement json, JsonDeserializationContext context) {
        return parseContent(json, context);
    }

    @Override
    protected StatementDetailsResponse createResponse() {
        return newStatementDetailsResponse();
    }

    @Override
    protected String getResultKey() {
        return "emailBean";
    }

    protected String parseContent(JsonElement json, JsonDeserializationContext context) {
        // A JSON null content gives "" through PrimitiveMap.
        return PrimitiveMap.getString(json.getAsJsonObject().get("content"));
    }

    protected StatementDetailsResponse newStatementDetailsResponse() {
        return new StatementDetailsResponse();
    }

}
