/*
 * Repository contract for general ledger details; observeDetails returns an RxJava 1 Observable of
 * detail lists that match a Criteria.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;

import java.util.List;

import rx.Observable;

public interface GeneralLedgerDetailRepository extends Repository<GeneralLedgerDetail> {

    Observable<List<GeneralLedgerDetail>> observeDetails(Criteria criteria);
}
