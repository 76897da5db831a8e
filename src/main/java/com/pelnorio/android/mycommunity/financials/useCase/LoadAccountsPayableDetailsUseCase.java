/*
 * Reads the stored accounts payable details for one property from the repository, with no network
 * call. Callers set the property with forProperty before calling buildObservable. That method
 * queries by property id, lot id and region, the same criteria LoadAccountsPayableChartUseCase
 * saves under, so it returns what that use case stored.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.AccountsPayableDetailRepository;
import com.pelnorio.android.mycommunity.data.repository.Criteria;

import java.util.List;

import rx.Observable;

public class LoadAccountsPayableDetailsUseCase extends BaseUseCase<List<AccountsPayableDetail>> {

    private final AccountsPayableDetailRepository repository;

    private PropertyId property;

    public LoadAccountsPayableDetailsUseCase(AccountsPayableDetailRepository repository) {
        Preconditions.checkNotNull(repository, "Repository can't be null");

        this.repository = repository;
    }

    public LoadAccountsPayableDetailsUseCase forProperty(PropertyId property) {
        this.property = property;
        return this;
    }

    public Observable<List<AccountsPayableDetail>> buildObservable() {
        // The three criteria are chained with and, so a row is returned only if it matches all of
        // them.
        return repository.findAll(
                Criteria
                        .ofValue("property_id", property.getPropertyRefId())
                        .and(Criteria.ofValue("lot_id", property.getLotRefId()))
                        .and(Criteria.ofValue("property_region", property.getRegion()))
        );
    }

}
