/*
 * Response tuple whose payload is a PurchasePackageModelBean, extended with a timestamp, a
 * reference string and a quantity. writeToParcel lets the base class write its fields first and
 * appends these three after. Anything reading such a parcel must therefore consume the base fields
 * before timestamp, reference and quantity, in that order.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;

import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;

public class PurchasePackageTuple extends BaseResponseTuple<PurchasePackageModelBean>  {
    private long timestamp;
    private String reference;
    private int quantity;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(timestamp);
        dest.writeString(reference);
        dest.writeInt(quantity);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
