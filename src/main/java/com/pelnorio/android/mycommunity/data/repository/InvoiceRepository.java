/*
 * Declares invoice storage beyond Repository: saving one invoice, and counting pending invoices
 * for one property within a creation-date range.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import rx.Observable;

public interface InvoiceRepository extends Repository<Invoice> {
    void save(Invoice invoice);
    Observable<Integer> countPending(final PropertyId propertyId, long timestampFrom, long timestampTo);
}
