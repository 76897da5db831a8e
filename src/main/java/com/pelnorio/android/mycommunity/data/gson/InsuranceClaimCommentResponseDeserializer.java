package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimCommentResponse;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson deserializer for insurance claim comment responses.
 */
public class InsuranceClaimCommentResponseDeserializer implements JsonDeserializer<InsuranceClaimCommentResponse> {

    /**
     * Delegates so the logic can be reached without going through Gson's interface.
     */
    @Override
    public InsuranceClaimCommentResponse deserialize(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeCommentResponse(resultJson, type, context);
    }

    /**
     * Returns null for a JSON null, and also when there are neither validation errors nor a
     * result; otherwise the response carries exactly one of the two.
     */
    public InsuranceClaimCommentResponse deserializeCommentResponse(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        InsuranceClaimCommentResponse result = null;
        if (!resultJson.isJsonNull()) {
            result = new InsuranceClaimCommentResponse();
            JsonObject jsonResponse = resultJson.getAsJsonObject();

            // validation errors
            JsonArray validationErrorsJson = jsonResponse.getAsJsonArray("validationErrors");
            // If "validationErrors" is absent, getAsJsonArray returns null, which counts as no errors;
            // the isJsonNull test only catches an explicit null.
            if (validationErrorsJson == null || validationErrorsJson.isJsonNull() || validationErrorsJson.size() == 0) {
                // comment
                JsonObject commentJson = jsonResponse.getAsJsonObject("result");
                // A result present but not an object makes getAsJsonObject throw before this test.
                if (commentJson != null && !commentJson.isJsonNull()) {
                    InsuranceClaimComment comment = context.deserialize(commentJson, InsuranceClaimComment.class);
                    result.setResult(comment);
                } else {
                    // neither a result nor validation errors
                    result = null;
                }
            } else {
                // if there are validation errors, then result will be null. The client can check this.
                List<Object> validationErrors = context.deserialize(validationErrorsJson, new TypeToken<List<Object>>(){}.getType());
                // Errors are kept as untyped objects, so their structure is left for the caller to
                // interpret.
                result.setValidationErrors(validationErrors);
            }
        }
        return result;
    }

}
