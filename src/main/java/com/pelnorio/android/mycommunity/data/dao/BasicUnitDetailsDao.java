/*
 * Room DAO contract for basic_unit_details. It passes that table name to BaseDao for the
 * dirty-flag sync and declares a lookup of one unit by property, lot and region.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;

import io.reactivex.Single;

public abstract class BasicUnitDetailsDao extends BaseDao<BasicUnitDetails> {
    
    BasicUnitDetailsDao() {
        super("basic_unit_details");
    }
    
    @Override
    public abstract long insert(BasicUnitDetails details);
    
    public abstract Single<BasicUnitDetails> findByPropertyLotAndRegion(long propertyId, long lotRefId, String region);
}
