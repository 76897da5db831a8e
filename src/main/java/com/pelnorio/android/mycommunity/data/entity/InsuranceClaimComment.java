/*
 * Adds to a BasePlazaComment the reference string of the claim it belongs to and folds that
 * reference into the inherited equality and hash.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaComment;

/**
 * Silences the Android lint check for a Parcelable that declares no CREATOR field of its own; this
 * class declares none.
 */
@SuppressLint("ParcelCreator")
public class InsuranceClaimComment extends BasePlazaComment {
    public static final String TABLE_NAME = "insurance_claim_comments";
    private String mInsuranceClaimReference;

    public String getInsuranceClaimReference() {
        return mInsuranceClaimReference;
    }

    public void setInsuranceClaimReference(String insuranceClaimReference) {
        mInsuranceClaimReference = insuranceClaimReference;
    }

    /**
     * The superclass fields are compared first; mInsuranceClaimReference may be null in the
     * final comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        InsuranceClaimComment that = (InsuranceClaimComment) o;

        return mInsuranceClaimReference != null ? mInsuranceClaimReference.equals(that.mInsuranceClaimReference) : that.mInsuranceClaimReference == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null reference adds 0, which keeps the hash in step with equals treating two null
        // references as equal.
        result = 31 * result + (mInsuranceClaimReference != null ? mInsuranceClaimReference.hashCode() : 0);
        return result;
    }
}
