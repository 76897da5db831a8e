/*
 * Builds one query for income and expenditure details by type: the chained with...() calls only
 * store values, and load() passes them all to the repository's getDetails. Only the type is
 * required; the property, enabled flag and limit go through as whatever was last set.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.IncomeExpenditureDetailRepository;

import java.util.List;

import rx.Observable;

/**
 * Load financials income VS expenditure details by type
 */
public class LoadIncomeVsExpenditureDetailsByTypeUseCase extends BaseUseCase<List<IncomeExpenditureDetail>> {
    private final IncomeExpenditureDetailRepository repository;
    private PropertyId propertyId;
    private String type;
    /**
     * Stays false unless withEnabled is called, and that default goes to the repository unchanged.
     */
    private boolean enabled;
    /**
     * Is 0 when withLimit is never called; load() forwards it without any range check.
     */
    private int limit;

    public LoadIncomeVsExpenditureDetailsByTypeUseCase(IncomeExpenditureDetailRepository repository) {
        Preconditions.checkNotNull(repository, "Repository can't be null");
        this.repository = repository;
    }

    public LoadIncomeVsExpenditureDetailsByTypeUseCase withProperty(PropertyId property) {
        this.propertyId = property;
        return this;
    }

    public LoadIncomeVsExpenditureDetailsByTypeUseCase withType(String type) {
        Preconditions.checkNotNull(type, "Type can't be null");
        this.type = type;
        return this;
    }

    public LoadIncomeVsExpenditureDetailsByTypeUseCase withEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public LoadIncomeVsExpenditureDetailsByTypeUseCase withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public Observable<List<IncomeExpenditureDetail>> load() {
        // Only the type is checked here, so propertyId can still reach the repository as null.
        Preconditions.checkStateNotNull(type, "Type not set. Did you call withType()?");

        return repository.getDetails(propertyId, type, enabled, limit);
    }
}
