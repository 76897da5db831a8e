/*
 * Declares data access for `insurance_claim_documents` on top of BaseDao: a paged source of one
 * claim reference's documents, and deletion of documents by that reference.
 */
package com.pelnorio.android.mycommunity.data.dao;

import androidx.paging.PositionalDataSource;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;

public abstract class InsuranceClaimDocumentDao extends BaseDao<InsuranceClaimDocument> {

    InsuranceClaimDocumentDao() {
        super("insurance_claim_documents");
    }

    public abstract PositionalDataSource<InsuranceClaimDocument> getPagedDocuments(String claimReference);

    public abstract void deleteByClaimReference(String claimReference);
}
