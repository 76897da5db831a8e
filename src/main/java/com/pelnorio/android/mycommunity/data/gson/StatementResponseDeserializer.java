/*
 * Supplies the pieces PlazaResponseDeserializer needs for a statement list: the result is looked
 * up under billingStatementsBean, and its statements array is turned into a List of Statement by
 * the Gson context and stored in a new StatementsResponse.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementsResponse;

import java.util.Collections;
import java.util.List;

class StatementResponseDeserializer extends PlazaResponseDeserializer<List<Statement>, StatementsResponse> {

    @Override
    protected List<Statement> parseResult(JsonElement json, JsonDeserializationContext context) {
        return parseStatements(json, context);
    }

    @Override
    protected StatementsResponse createResponse() {
        return newStatementsResponse();
    }

    @Override
    protected String getResultKey() {
        return "billingStatementsBean";
    }

    /**
     * The bean passed in must be a JSON object; only its statements member is read.
     */
    protected List<Statement> parseStatements(JsonElement json, JsonDeserializationContext context) {
        JsonElement statementsArray = json.getAsJsonObject().get("statements");
        // A missing member comes back as Java null and a JSON null member as JsonNull;
        // both give an empty list.
        if (statementsArray != null && !statementsArray.isJsonNull()) {
            // The anonymous TypeToken subclass keeps the element type, so the context builds
            // Statement objects instead of generic maps.
            return context.deserialize(statementsArray, new TypeToken<List<Statement>>() {}.getType());
        } else {
            return Collections.emptyList();
        }
    }

    protected StatementsResponse newStatementsResponse() {
        return new StatementsResponse();
    }

}
