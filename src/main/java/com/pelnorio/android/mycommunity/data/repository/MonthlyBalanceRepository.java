/*
 * Repository contract for MonthlyBalance entities that adds nothing to Repository.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;

public interface MonthlyBalanceRepository extends Repository<MonthlyBalance> {
}
