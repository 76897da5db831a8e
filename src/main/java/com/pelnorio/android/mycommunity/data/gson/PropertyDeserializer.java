/*
 * Turns one JSON property object into a Property entity, reading scalar members through
 * PrimitiveMap so that JSON nulls become "", 0 or false. Two reference ids go into a separate
 * PropertyId, string arrays are copied element by element, and the nested community object is
 * delegated to the Gson context.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.lang.reflect.Type;

final class PropertyDeserializer implements JsonDeserializer<Property> {

    @Override
    public Property deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeProperty(json, typeOfT, context);
    }

    public Property deserializeProperty(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A Java null element gives a null property; any other input must be a JSON object.
        if (json == null) {
            return null;
        }

        final JsonObject jsonObject = json.getAsJsonObject();
        final Property model = new Property();
        model.setPropertyId(parsePropertyId(jsonObject));
        model.setUnitId(PrimitiveMap.getString(jsonObject.get("unitIdentifier")));
        model.setUnit(PrimitiveMap.getString(jsonObject.get("unit")));
        model.setRoles(parseStringArray(jsonObject, "roles"));
        model.setRegionId(PrimitiveMap.getLong(jsonObject.get("regionId")));
        model.setGstRegistered(PrimitiveMap.getBoolean(jsonObject.get("gst")));
        model.setName(PrimitiveMap.getString(jsonObject.get("propertyNameWithPlanNo")));
        model.setPlanNumber(PrimitiveMap.getString(jsonObject.get("planNumber")));

        // A JSON null permissions member leaves the permissions unset instead of reaching
        // parseStringArray, which expects an array.
        if (!jsonObject.get("permissions").isJsonNull()) {
            model.setPermissions(parseStringArray(jsonObject, "permissions"));
        }

        model.setCurrency(PrimitiveMap.getString(jsonObject.get("currencySymbol")));
        model.setManagerId(PrimitiveMap.getLong(jsonObject.get("managerId")));

        // These three optional members are set only when their key is present; a present key
        // holding JSON null gives "".
        if (jsonObject.has("requiredClient"))
            model.setRequiredClient(PrimitiveMap.getString(jsonObject.get("requiredClient")));

        if (jsonObject.has("redirectUrlAndroid"))
            model.setRedirectUrlAndroid(PrimitiveMap.getString(jsonObject.get("redirectUrlAndroid")));

        if (jsonObject.has("redirectMessage"))
            model.setRedirectMessage(PrimitiveMap.getString(jsonObject.get("redirectMessage")));


        model.setZnadooClient(PrimitiveMap.getBoolean(jsonObject.get("znadooClient")));
        model.setZnadooUserTokenCaptured(PrimitiveMap.getBoolean(jsonObject.get("znadooUserTokenCaptured")));

        if (!jsonObject.get("community").isJsonNull()) {
            // The nested community object is handed back to the Gson context, so whatever adapter
            // is registered for Property.Community builds it.
            model.setCommunity(context.deserialize(jsonObject.getAsJsonObject("community"), Property.Community.class));
        }

        return model;

    }

    /**
     * Builds the PropertyId from the property and unit reference numbers; region is set only when
     * its key exists, so otherwise it keeps PropertyId's default.
     */
    private PropertyId parsePropertyId(JsonObject jsonObject) {
        final PropertyId propertyId = new PropertyId();
        propertyId.setPropertyRefId(PrimitiveMap.getLong(jsonObject.get("internalPropertyIdentifier")));
        propertyId.setLotRefId(PrimitiveMap.getLong(jsonObject.get("internalUnitIdentifier")));

        if (jsonObject.has("region")) {
            propertyId.setRegion(PrimitiveMap.getString(jsonObject.get("region")));
        }

        return propertyId;
    }

    /**
     * Copies a JSON array of primitives into a String array of the same length, keeping order;
     * numbers come back as their text, so [1, "a"] gives {"1", "a"}.
     */
    private static String[] parseStringArray(JsonObject jsonObject, String memberName) {
        JsonArray permissionsArray = jsonObject.getAsJsonArray(memberName);
        String[] permissions = new String[permissionsArray.size()];

        for (int i = 0; i < permissionsArray.size(); i++) {
            JsonElement element = permissionsArray.get(i);

            String permission = element.getAsString();
            permissions[i] = permission;
        }

        return permissions;
    }
}
