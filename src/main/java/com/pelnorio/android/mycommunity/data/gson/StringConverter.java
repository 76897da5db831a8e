/*
 * Gson adapter that maps String values in both directions, reading the text of any JSON primitive
 * and writing a Java null as an empty JSON string.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringConverter implements JsonDeserializer<String>,
        JsonSerializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        return deserializeString(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return serializeString(src, typeOfSrc, context);
    }

    public String deserializeString(JsonElement json, Type typeOfT,
                                      JsonDeserializationContext context) throws JsonParseException {
        // Numbers and booleans are read as text, so 5 gives "5" and true gives "true"; arrays and
        // objects fail in getAsJsonPrimitive.
        return json.getAsJsonPrimitive().getAsString();
    }

    public JsonElement serializeString(String src, Type typeOfSrc,
                                   JsonSerializationContext context) {
        // Called directly with null, this writes "" rather than a JSON null, so the value reads
        // back as an empty string.
        if (src == null) {
            return new JsonPrimitive("");
        } else {
            return new JsonPrimitive(src.toString());
        }
    }
}
