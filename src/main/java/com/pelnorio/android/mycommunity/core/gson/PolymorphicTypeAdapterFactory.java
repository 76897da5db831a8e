package com.pelnorio.android.mycommunity.core.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes a base type as one of its registered subtypes, chosen by the label in a field
 * of the JSON object. The type field is left in the object, so a subtype that has it as a field
 * of its own gets it filled.
 *
 * @param <T> the base type.
 */
public final class PolymorphicTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<T> baseType;
    private final String typeFieldName;
    private final Map<String, Class<? extends T>> labelToSubtype = new HashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new HashMap<>();

    private PolymorphicTypeAdapterFactory(Class<T> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    /**
     * @param baseType      the type whose subtypes are read and written.
     * @param typeFieldName the name of the JSON field holding the label of the subtype.
     */
    public static <T> PolymorphicTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new PolymorphicTypeAdapterFactory<>(baseType, typeFieldName);
    }

    /**
     * Reads objects with any of the given labels as the subtype. Written subtypes that have no type
     * field get the first label.
     */
    public PolymorphicTypeAdapterFactory<T> registerSubtype(Class<? extends T> subtype, String... labels) {
        // A label registered again for another subtype now reads as that subtype. Example:
        // registerSubtype(A.class, "a", "alpha") reads "a" and "alpha" as A, and writes "a".
        for (String label : labels) {
            labelToSubtype.put(label, subtype);
        }
        // With no labels the subtype is neither read nor given a label when written.
        if (labels.length > 0) {
            subtypeToLabel.put(subtype, labels[0]);
        }
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // Only the exact base type is handled; returning null lets Gson try the next factory. A
        // subtype asked for directly is read without the label lookup.
        if (type.getRawType() != baseType) {
            return null;
        }
        // Reading into a tree first lets the label be read before the subtype is picked.
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        final PolymorphicTypeAdapterFactory<T> factory = this;

        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                final JsonElement element = jsonElementAdapter.read(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                // getAsJsonObject() throws for an array or primitive, so only objects can be read.
                final JsonElement labelElement = element.getAsJsonObject().get(typeFieldName);
                if (labelElement == null || labelElement.isJsonNull()) {
                    throw new JsonParseException("No " + typeFieldName + " field to tell the "
                            + baseType.getSimpleName() + " subtype");
                }
                final Class<? extends T> subtype = labelToSubtype.get(labelElement.getAsString());
                if (subtype == null) {
                    throw new JsonParseException("Unknown " + baseType.getSimpleName() + " subtype "
                            + labelElement.getAsString());
                }
                @SuppressWarnings("unchecked")
                final TypeAdapter<R> delegate = (TypeAdapter<R>) gson.getDelegateAdapter(factory, TypeToken.get(subtype));
                return delegate.fromJsonTree(element);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                @SuppressWarnings("unchecked")
                final TypeAdapter<R> delegate = (TypeAdapter<R>) gson.getDelegateAdapter(factory, TypeToken.get(value.getClass()));
                // Each value has to serialize to a JSON object for the label to be added.
                final JsonObject object = delegate.toJsonTree(value).getAsJsonObject();
                final String label = subtypeToLabel.get(value.getClass());
                // A type field written by the delegate is kept as it is; the label is only added
                // when it is missing.
                if (!object.has(typeFieldName) && label != null) {
                    object.addProperty(typeFieldName, label);
                }
                jsonElementAdapter.write(out, object);
            }
        };
    }
}
