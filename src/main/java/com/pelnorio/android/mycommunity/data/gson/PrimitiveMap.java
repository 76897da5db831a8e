/*
 * Reads one JSON element as a string, long or boolean for the hand-written deserializers, turning
 * a JSON null into "", 0 or false and throwing AssertionError for arrays and objects.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class PrimitiveMap {
    public static String getString(JsonElement element) {
        String value;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            value = primitive.getAsString();
        } else if (element.isJsonNull()) {
            value = "";
        } else {
            throw new AssertionError();
        }
        return value;
    }

    public static long getLong(JsonElement element) {
        long value;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            // A string primitive is parsed as well, so "42" gives 42.
            value = primitive.getAsLong();
        } else if (element.isJsonNull()) {
            value = 0l;
        } else {
            throw new AssertionError();
        }
        return value;
    }

    public static boolean getBoolean(JsonElement element) {
        boolean value;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            // A primitive that is not a boolean goes through Boolean.parseBoolean on its text, so
            // "TRUE" gives true but the number 1 gives false.
            value = primitive.getAsBoolean();
        } else if (element.isJsonNull()) {
            value = false;
        } else {
            throw new AssertionError();
        }
        return value;
    }
}
