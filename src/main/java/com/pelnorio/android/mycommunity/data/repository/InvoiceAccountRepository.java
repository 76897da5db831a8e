/*
 * Repository contract for invoice accounts with no calls beyond the generic Repository ones.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;

public interface InvoiceAccountRepository extends Repository<InvoiceAccount> {}
