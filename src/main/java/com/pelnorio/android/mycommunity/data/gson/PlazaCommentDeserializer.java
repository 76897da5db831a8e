/*
 * Reads a Plaza comment from the "update" object nested in the given element and returns null when
 * that object is missing. The concrete comment comes from the subclass's createInstance. It then
 * receives the comment text, a CreatorBean parsed through the context, a Calendar creation time,
 * and a parent state taken from "requestState".
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaComment;
import com.pelnorio.android.mycommunity.data.plazaBeans.CreatorBean;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * Base class for deserializing Plaza comment objects. Subclasses create the concrete comment type.
 */
public abstract class PlazaCommentDeserializer<T extends BasePlazaComment> implements InstanceCreator<T>, JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserializeComment(resultJson, type, context);
    }

    public T deserializeComment(JsonElement resultJson, Type type, JsonDeserializationContext context) throws JsonParseException {
        T comment = null;

        // resultJson must be a JSON object, and "update" must be an object or absent;
        // getAsJsonObject throws on any other kind.
        JsonObject jsonComment = resultJson.getAsJsonObject().getAsJsonObject("update");
        if (jsonComment == null) {
            return null;
        }

        comment = createInstance(type);

        // "comment" and "requestState" are expected as JSON primitives; getAsString turns a number
        // into its text.
        comment.setComment(jsonComment.getAsJsonPrimitive("comment").getAsString());
        CreatorBean creator = context.deserialize(jsonComment.getAsJsonObject("creator"), CreatorBean.class);
        comment.setCreator(creator);

        // Under GsonFactory this goes to DateTypeAdapter, which accepts "yyyy-MM-dd", the same
        // with 'T' and time, or that plus milliseconds.
        Calendar dateObject = context.deserialize(jsonComment.get("creationDateTime"), Calendar.class);
        comment.setCreationDateTime(dateObject);
        comment.setParentState(jsonComment.getAsJsonPrimitive("requestState").getAsString());

        return comment;
    }
}
