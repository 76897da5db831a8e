/*
 * Looks up one stored invoice by its remote id through InvoiceRepository.findFirst; it makes no
 * service call.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;

import rx.Observable;

/**
 * This use case will return a given invoice (if already present).
 */
public class LoadInvoiceUseCase extends BaseUseCase<Invoice> {
    private final InvoiceRepository repository;
    /**
     * Stays 0 if withRemoteId is never called, and load() then searches for remote id 0.
     */
    private long remoteId;

    public LoadInvoiceUseCase(InvoiceRepository repository) {
        // The repository is not null-checked here, so a null one only shows up when load() calls
        // findFirst on it.
        this.repository = repository;
    }

    public LoadInvoiceUseCase withRemoteId(long remoteId) {
        this.remoteId = remoteId;
        return this;
    }

    public Observable<Invoice> load() {
        // keep remote Id as criteria
        return repository.findFirst(Criteria.ofValue("remote_id", remoteId));
    }
}
