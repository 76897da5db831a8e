/*
 * Declares the data-access contract for insurance claim comments, passing the
 * `insurance_claim_comments` table name to BaseDao and adding deletion by claim id and a paged
 * comment source.
 */
package com.pelnorio.android.mycommunity.data.dao;

import androidx.paging.PositionalDataSource;

import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;

public abstract class InsuranceClaimCommentDao extends BaseDao<InsuranceClaimComment> {

    InsuranceClaimCommentDao() {
        super("insurance_claim_comments");
    }

    public abstract void deleteByClaimId(String claimId);

    public abstract PositionalDataSource<InsuranceClaimComment> getCommentsDataSource(String claimId);
}
