/*
 * Declares the invoice document repository, adding nothing beyond DownloadableRepository.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;

public interface InvoiceDocumentsRepository extends DownloadableRepository<InvoiceDocument> {
}
