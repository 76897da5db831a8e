/*
 * Write-only request body for an insurance claim. Setters fill in the policy number, the owners'
 * association id, the description and the attachment metadata, and Gson writes each field under
 * its annotated JSON name.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceClaimRequest {

    @SerializedName("policyNumber")
    private String mPolicyNumber;

    /**
     * This is a primitive long, so it is always serialized and is written as 0 when it was never
     * set.
     */
    @SerializedName("ownersAssociationId")
    private long mOwnersAssociationId;

    @SerializedName("description")
    private ClaimDescription mDescription;

    @SerializedName("attachments")
    private List<FileMetaDataBean> mAttachments;

    public void setPolicyNumber(String policyNumber) {
        mPolicyNumber = policyNumber;
    }

    public void setOwnersAssociationId(long ownersAssociationId) {
        mOwnersAssociationId = ownersAssociationId;
    }

    public void setDescription(ClaimDescription description) {
        mDescription = description;
    }

    public void setAttachments(List<FileMetaDataBean> attachments) {
        mAttachments = attachments;
    }
}
