/*
 * Reads a Plaza document from the "documentSummary" object nested in the given element and returns
 * null when that object is missing. The concrete document comes from the subclass's
 * createInstance. It then receives the description, file name, file type taken from
 * "fileExtension", a Calendar creation date, and a download link read from "location"."fileLink".
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaDocument;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * Base class for deserializing Plaza document objects. Subclasses create the concrete document type.
 */
public abstract class PlazaDocumentDeserializer<T extends BasePlazaDocument> implements InstanceCreator<T>, JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeDocument(resultJson, type, context);
    }

    public T deserializeDocument(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        // resultJson must be a JSON object, and "documentSummary" must be an object or absent, or
        // getAsJsonObject throws.
        JsonObject jsonDocument = resultJson.getAsJsonObject().getAsJsonObject("documentSummary");
        if (jsonDocument == null || jsonDocument.isJsonNull()) {
            return null;
        }

        T document = createInstance(type);

        // The description is set only when the key exists, so a summary without one leaves the
        // document's default value in place.
        if (jsonDocument.has("description")) {
            document.setDescription(PrimitiveMap.getString(jsonDocument.get("description")));
        }
        document.setFileName(PrimitiveMap.getString(jsonDocument.get("fileName")));
        document.setFileType(PrimitiveMap.getString(jsonDocument.get("fileExtension")));

        // Under GsonFactory this goes to DateTypeAdapter, which picks a date, date-time or
        // date-time-with-milliseconds pattern from the text.
        Calendar dateObject = context.deserialize(jsonDocument.get("creationDateTime"), Calendar.class);
        document.setCreationDate(dateObject);
        // "location" must be an object; without it, the getAsJsonObject call yields null and the
        // get on it fails.
        document.setDownloadUri(PrimitiveMap.getString(jsonDocument.getAsJsonObject("location").get("fileLink")));
        return document;
    }
}
