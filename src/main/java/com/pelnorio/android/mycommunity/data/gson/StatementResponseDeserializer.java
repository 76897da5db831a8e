package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.data.plazaBeans.StatementsResponse;

import java.util.Collections;
import java.util.List;

/**
 * Reads result.billingStatementsBean.statements into a Statement list. A missing or null array
 * gives an empty, immutable list.
 */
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

    protected List<Statement> parseStatements(JsonElement json, JsonDeserializationContext context) {
        JsonArray statementsArray = json.getAsJsonObject().getAsJsonArray("statements");
        // A JSON null member comes back from getAsJsonArray as Java null, so the isJsonNull check
        // never fires on its own. The null check is the one that matters.
        if (statementsArray != null && !statementsArray.isJsonNull()) {
            return context.deserialize(statementsArray, new TypeToken<List<Statement>>() {}.getType());
        } else {
            return Collections.emptyList();
        }
    }

    protected StatementsResponse newStatementsResponse() {
        return new StatementsResponse();
    }

}
