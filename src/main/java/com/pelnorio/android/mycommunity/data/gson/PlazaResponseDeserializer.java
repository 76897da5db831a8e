package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

import java.lang.reflect.Type;
import java.util.List;

/*
 * This class takes a Plaza response and populates it into an objectified java representation.
 *
 * It extracts the "validation Errors" or "result" from the json and delegates the result
 * parsing to the implementers
 *
 * Subclasses must provide the specific key to be searched for in the response. Each response has a
 * specific key to identify the content in the response.
 *
 * Subclasses must also provide a way to parse the that has been identified by the getResultKey
 * method as well as a method to create the response object. These methods are necessary since
 * {@link PlazaResponse} is a generic object. Without these two subclasses could not be made into
 * {@link PlazaResponse}
 *
 * @param <P> Payload type
 * @param <T> Result Type
 */
abstract class PlazaResponseDeserializer<P, T extends PlazaResponse<P>> implements JsonDeserializer<T> {
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeResponse(json, typeOfT, context);
    }

    /**
     * Returns null for a JSON null body. For an object, a non-empty "validationErrors" array sets
     * the validation errors and skips the result. Otherwise the payload comes from
     * result.<getResultKey()>. A missing or null "result" also yields null rather than an empty
     * response.
     */
    public T deserializeResponse(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }

        T result = createResponse();

        JsonObject jsonObject = json.getAsJsonObject();

        // A missing or JSON null "validationErrors" member is treated as having no errors.
        final JsonElement validationErrorsElement = jsonObject.get("validationErrors");
        JsonArray validationErrorsArray = validationErrorsElement == null || validationErrorsElement.isJsonNull()
                ? null : validationErrorsElement.getAsJsonArray();

        if (validationErrorsArray == null || validationErrorsArray.size() == 0) {
            // Retrieve the result
            final JsonElement resultObject = jsonObject.get("result");
            if (resultObject != null && !resultObject.isJsonNull()) {
                // The keyed member may be absent, in which case parseResult receives null.
                // Subclasses that call getAsJsonObject on it will then throw.
                result.setResult(parseResult(resultObject.getAsJsonObject().get(getResultKey()), context));
            } else {
                return null;
            }
        } else {
            // The elements are read and stored as List<Object>, so their structure is left for the
            // caller to interpret.
            List<Object> validationErrors = context.deserialize(
                    validationErrorsArray,
                    new TypeToken<List<Object>>() {}.getType());

            result.setValidationErrors(validationErrors);
        }

        return result;
    }

    protected abstract P parseResult(JsonElement json, JsonDeserializationContext context);

    protected abstract String getResultKey();
    protected abstract T createResponse();
}
