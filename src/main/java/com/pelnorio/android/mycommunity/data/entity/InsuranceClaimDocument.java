/*
 * Adds to a BasePlazaDocument the reference string of its claim and includes that reference in
 * equality and hash after the inherited checks.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaDocument;

/**
 * Suppresses the lint warning for a Parcelable that declares no CREATOR field of its own.
 */
@SuppressLint("ParcelCreator")
public class InsuranceClaimDocument extends BasePlazaDocument {
    public static final String TABLE_NAME = "insurance_claim_documents";
    private String mInsuranceClaimReference;

    public String getInsuranceClaimReference() {
        return mInsuranceClaimReference;
    }

    public void setInsuranceClaimReference(String insuranceClaimReference) {
        mInsuranceClaimReference = insuranceClaimReference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        InsuranceClaimDocument that = (InsuranceClaimDocument) o;

        // The reference is dereferenced without a null check here and in hashCode, so it must be
        // set before either method is called.
        return mInsuranceClaimReference.equals(that.mInsuranceClaimReference);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mInsuranceClaimReference.hashCode();
        return result;
    }
}
