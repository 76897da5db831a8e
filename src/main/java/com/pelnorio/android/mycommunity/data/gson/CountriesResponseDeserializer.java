/*
 * Deserializes a countries reply through the base PlazaResponseDeserializer hooks, with the key
 * "countries" and a fresh CountriesResponse as the holder. The result element is read straight
 * into a List of Country.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.android.mycommunity.data.entity.Country;
import com.pelnorio.android.mycommunity.data.plazaBeans.CountriesResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

import java.lang.reflect.Type;
import java.util.List;

final class CountriesResponseDeserializer extends PlazaResponseDeserializer {

    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeCountries(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createCountriesResponse();
    }

    protected List<Country> deserializeCountries(JsonElement resultJson, JsonDeserializationContext context) {
        Type listType = new TypeToken<List<Country>>(){}.getType();
        // The element itself must be the array. Unlike the events and claims parsers, there is no
        // inner key and no empty-list fallback.
        return context.deserialize(resultJson, listType);
    }

    protected CountriesResponse createCountriesResponse() {
        return new CountriesResponse();
    }

    @Override
    protected String getResultKey() {
        return "countries";
    }
}
