/*
 * Request body for posting an invoice comment: the constructor sets every field once, and Gson
 * writes them under the serialized names. AddInvoiceCommentUseCase fills it from an Invoice and a
 * message before handing it to FinancialsService.createInvoiceComment. Equality covers all five
 * fields.
 */
package com.pelnorio.android.mycommunity.financials.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Payload for creating a new invoice comment.
 */
public class InvoiceCommentPayload {

    @SerializedName("propertyId")
    private long propertyId;

    @SerializedName("transId")
    private long transactionId;

    @SerializedName("type")
    private int type;

    @SerializedName("lot")
    private long lotId;

    @SerializedName("message")
    private String message;

    /**
     * There are no setters, so the values given here are exactly what Gson serializes; the
     * property and lot reference ids arrive as separate longs rather than as a PropertyId.
     */
    public InvoiceCommentPayload(long propertyId, long transactionId, int type, long lotId, String message) {
        this.propertyId = propertyId;
        this.transactionId = transactionId;
        this.type = type;
        this.lotId = lotId;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceCommentPayload that = (InvoiceCommentPayload) o;

        if (propertyId != that.propertyId) return false;
        if (transactionId != that.transactionId) return false;
        if (type != that.type) return false;
        if (lotId != that.lotId) return false;
        return message.equals(that.message);

    }

    @Override
    public int hashCode() {
        // Chains the fields with a multiplier of 31 in the same order equals compares them; each
        // long is folded to an int by XOR of its halves, and type is added as is.
        int result = (int) (propertyId ^ (propertyId >>> 32));
        result = 31 * result + (int) (transactionId ^ (transactionId >>> 32));
        result = 31 * result + type;
        result = 31 * result + (int) (lotId ^ (lotId >>> 32));
        result = 31 * result + message.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InvoiceCommentPayload{" +
                "mPropertyId=" + propertyId +
                ", mTransactionId=" + transactionId +
                ", mType=" + type +
                ", mLotId=" + lotId +
                ", mMessage='" + message + '\'' +
                '}';
    }
}
