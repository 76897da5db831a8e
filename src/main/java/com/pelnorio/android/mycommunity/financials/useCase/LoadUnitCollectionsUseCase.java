/*
 * Loads the unit collections of one property through the ListEntityUseCase base class, which calls
 * back into buildCriteria for the stored query and fetchRemote for the network load. The caller
 * must set a PropertyId with setPropertyId before the use case runs, because both callbacks
 * dereference it and fail on null. Remote results come back from FinancialsService and each item
 * is stamped with that same PropertyId before being passed on. prepare does no work.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadUnitCollectionsUseCase extends ListEntityUseCase<UnitCollection> {

    private final FinancialsService financialsService;

    private PropertyId propertyId;

    /**
     * The repository goes to the base class; Preconditions rejects a null service before it is
     * stored.
     */
    public LoadUnitCollectionsUseCase(Repository<UnitCollection> repository, FinancialsService financialsService) {
        super(repository);

        Preconditions.checkNotNull(financialsService, "Service can't be null");
        this.financialsService = financialsService;
    }

    @Override
    protected void prepare() {
        // nothing to do
    }

    /**
     * Returns this so the call can be chained, and it must come before the base class invokes
     * buildCriteria or fetchRemote.
     */
    public LoadUnitCollectionsUseCase setPropertyId(PropertyId propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    @Override
    protected Criteria buildCriteria() {
        // Joins three equality conditions with and, so a stored collection matches only when its
        // property ref, lot ref and region all equal this id's values.
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("region", propertyId.getRegion()));
    }

    @Override
    protected Observable<List<UnitCollection>> fetchRemote() {
        // Only the property ref id goes to the service, so lot and region play no part in the
        // remote request.
        return financialsService
                .loadUnitCollections(propertyId.getPropertyRefId())
                .map(new Func1<List<UnitCollection>, List<UnitCollection>>() {
                    @Override
                    public List<UnitCollection> call(List<UnitCollection> unitCollections) {

                        // attach the property id to each of the loaded items
                        for (UnitCollection unitCollection : unitCollections) {
                            // Mutates the loaded items in place and hands back the same list
                            // instance.
                            unitCollection.setPropertyId(propertyId);
                        }

                        return unitCollections;
                    }
                });
    }
}
