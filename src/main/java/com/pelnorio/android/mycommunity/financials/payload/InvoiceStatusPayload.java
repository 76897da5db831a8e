package com.pelnorio.android.mycommunity.financials.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Payload for changing the approval status of an invoice.
 */
public class InvoiceStatusPayload {

    /**
     * Gson writes these keys as the POST body. The invoice is sent by its remote id.
     */
    @SerializedName("propertyId")
    private long propertyId;

    /**
     * The field is named invoiceId but goes out under the key "id". Renaming the field leaves the
     * wire key unchanged.
     */
    @SerializedName("id")
    private long invoiceId;

    @SerializedName("status")
    private String status;

    /**
     * Every field is set once here and there are no setters. An instance is fixed once built.
     */
    public InvoiceStatusPayload(long propertyId, long invoiceId, String status) {
        this.propertyId = propertyId;
        this.invoiceId = invoiceId;
        this.status = status;
    }
}
