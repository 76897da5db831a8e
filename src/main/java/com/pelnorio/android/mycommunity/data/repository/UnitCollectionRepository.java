package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.UnitCollection;

/**
 * A repository that allows management of {@link UnitCollection}.
 *
 */
public interface UnitCollectionRepository extends Repository<UnitCollection> {
}
