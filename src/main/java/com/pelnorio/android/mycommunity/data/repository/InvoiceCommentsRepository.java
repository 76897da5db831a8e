/*
 * Contract for invoice comment storage, adding one call to save a single comment.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;

public interface InvoiceCommentsRepository extends Repository<InvoiceComment>{

	void saveComment(InvoiceComment comment);
}
