/*
 * Deserializes a credit card reply through the base PlazaResponseDeserializer hooks. It supplies a
 * fresh CreditCardResponse, the key "creditCardDetailsBean", and a parser that maps the result
 * element onto a CreditCard through the Gson context. GsonFactory registers it for
 * CreditCardResponse.class.
 */
package com.pelnorio.android.mycommunity.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;
import com.pelnorio.android.mycommunity.data.plazaBeans.CreditCardResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.PlazaResponse;

public class CreditCardResponseDeserializer extends PlazaResponseDeserializer {

    @Override
    protected Object parseResult(JsonElement resultJson, JsonDeserializationContext context) {
        return deserializeCreditCard(resultJson, context);
    }

    @Override
    protected PlazaResponse createResponse() {
        return createCreditCardResponse();
    }

    protected CreditCard deserializeCreditCard(JsonElement resultJson, JsonDeserializationContext context) {
        return context.deserialize(resultJson, CreditCard.class);
    }

    protected CreditCardResponse createCreditCardResponse() {
        // A new holder is made on each call, so parsed responses never share an instance.
        return new CreditCardResponse();
    }

    @Override
    protected String getResultKey() {
        return "creditCardDetailsBean";
    }
}
