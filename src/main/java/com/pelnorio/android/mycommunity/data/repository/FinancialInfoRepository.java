/*
 * Repository contract for FinancialInfo entities; it adds nothing to the base Repository methods.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;

public interface FinancialInfoRepository extends Repository<FinancialInfo> {
}
