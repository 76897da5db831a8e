/*
 * Declares the balance sheet repository type, adding nothing to the generic Repository contract.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;

public interface BalanceSheetRepository extends Repository<BalanceSheet> {

}
