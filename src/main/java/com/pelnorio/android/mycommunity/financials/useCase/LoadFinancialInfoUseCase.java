/*
 * Loads one property's financial info, either from the local repository by property reference, lot
 * reference and region, or from the financials service by property reference alone. forProperty
 * supplies the only input. prepare checks nothing, so the property must be set before the criteria
 * or the remote fetch are built. The fetched object is tagged with that property.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.SingleEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import rx.Observable;
import rx.functions.Func1;

public class LoadFinancialInfoUseCase extends SingleEntityUseCase<FinancialInfo> {

    private final FinancialsService financialsService;
    private PropertyId propertyId;

    public LoadFinancialInfoUseCase(Repository<FinancialInfo> repository, FinancialsService financialsService) {
        super(repository);

        Preconditions.checkNotNull(financialsService, "Service can't be null.");

        this.financialsService = financialsService;
    }

    public LoadFinancialInfoUseCase forProperty(PropertyId propertyId) {
        this.propertyId = propertyId;
        return this;
    }

    @Override
    protected void prepare() {
        // No-op
    }

    @Override
    protected Criteria buildCriteria() {
        // Every part comes from the PropertyId, so a property that was never set throws here
        // rather than in prepare.
        return Criteria.ofValue("property_id", propertyId.getPropertyRefId())
                .and(Criteria.ofValue("lot_id", propertyId.getLotRefId()))
                .and(Criteria.ofValue("region", propertyId.getRegion()));
    }

    @Override
    protected Observable<FinancialInfo> fetchRemote() {
        return financialsService.loadFinancialInfo(propertyId.getPropertyRefId())
                .map(new Func1<FinancialInfo, FinancialInfo>() {
                    @Override
                    public FinancialInfo call(FinancialInfo financialInfo) {
                        // Tags the service result with the full PropertyId, which carries the lot
                        // and region that buildCriteria filters on.
                        financialInfo.setPropertyId(propertyId);
                        return financialInfo;
                    }
                });
    }
}
