/*
 * Turns a Plaza reply into an InsuranceClaimDocumentResponse with one of three outcomes. It
 * returns null when the input is JSON null or carries neither errors nor a result; a response
 * holding the validation errors when the "validationErrors" array is non-empty; and otherwise a
 * response holding the parsed InsuranceClaimDocument. It implements JsonDeserializer directly and
 * reads fixed keys instead of using the PlazaResponseDeserializer hooks.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimDocumentResponse;

import java.lang.reflect.Type;
import java.util.List;

public class InsuranceClaimDocumentResponseDeserializer implements JsonDeserializer<InsuranceClaimDocumentResponse> {

    @Override
    public InsuranceClaimDocumentResponse deserialize(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeDocumentResponse(resultJson, type, context);
    }

    public InsuranceClaimDocumentResponse deserializeDocumentResponse(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        InsuranceClaimDocumentResponse result = null;
        // For example, {"validationErrors":[{"field":"x"}]} gives a response with one error and no
        // result, {"validationErrors":[],"result":{...}} gives a response with the document, and
        // {} gives null.
        if (!resultJson.isJsonNull()) {
            result = new InsuranceClaimDocumentResponse();
            // A non-null input must be a JSON object, and "result" must be an object when it is
            // present, or getAsJsonObject throws.
            JsonObject jsonResponse = resultJson.getAsJsonObject();

            // validation errors
            JsonArray validationErrorsJson = jsonResponse.getAsJsonArray("validationErrors");
            // A missing "validationErrors" key is treated like an empty list, since the lookup
            // then returns null.
            if (validationErrorsJson == null || validationErrorsJson.isJsonNull() || validationErrorsJson.size() == 0) {
                // document
                JsonObject documentJson = jsonResponse.getAsJsonObject("result");
                if (documentJson != null && !documentJson.isJsonNull()) {
                    // Through GsonFactory this reaches the anonymous PlazaDocumentDeserializer,
                    // which reads "documentSummary" inside "result" and can itself return null,
                    // leaving this response with a null result.
                    InsuranceClaimDocument document = context.deserialize(documentJson, InsuranceClaimDocument.class);
                    result.setResult(document);
                } else {
                    // neither a result nor validation errors
                    result = null;
                }
            } else {
                // if there are validation errors, then result will be null. The client can check this.
                List<Object> validationErrors = context.deserialize(validationErrorsJson, new TypeToken<List<Object>>(){}.getType());
                // Because the element type is Object, each error keeps Gson's generic shape, such
                // as maps, lists and strings.
                result.setValidationErrors(validationErrors);
            }
        }
        return result;
    }

}
