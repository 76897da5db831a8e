/*
 * Declares a repository for PurchasePackageTuple items that adds nothing to the base Repository.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.services.storeServices.payload.PurchasePackageTuple;

public interface ServiceDetailsRepository extends Repository<PurchasePackageTuple> {

}
