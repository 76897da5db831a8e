/*
 * Loads a property's annual budget detail rows for one category from local storage only, by
 * filling in the hook methods of the list use case. Callers set the property with forProperty and
 * the category with inCategory before running it. prepare rejects a run where either is missing,
 * fetchRemote contributes no items, and query ignores criteria and asks the budget-details
 * repository directly.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.AnnualBudgetDetailsRepository;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;

import java.util.List;

import rx.Observable;

public class LoadAnnualBudgetDetailsUseCase extends ListEntityUseCase<AnnualBudgetDetail> {

    private PropertyId propertyId;
    private String category;

    public LoadAnnualBudgetDetailsUseCase(Repository<AnnualBudgetDetail> repository) {
        super(repository);
    }

    /**
     * Rejects null immediately, so the check in prepare only catches a run where this call was
     * skipped.
     */
    public LoadAnnualBudgetDetailsUseCase forProperty(PropertyId propertyId) {
        Preconditions.checkNotNull(propertyId, "Property ID can't be null");

        this.propertyId = propertyId;
        return this;
    }

    public LoadAnnualBudgetDetailsUseCase inCategory(String category) {
        Preconditions.checkNotNull(category, "Category can't be null");

        this.category = category;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkStateNotNull(propertyId, "Property ID not set. Did you call forProperty()?");
        Preconditions.checkStateNotNull(category, "Category not set. Did you call inCategory()?");
    }

    @Override
    protected Criteria buildCriteria() {
        // The repository is queried directly, no need for criteria
        return null;
    }

    @Override
    protected Observable<List<AnnualBudgetDetail>> fetchRemote() {
        // Annual Budget Details are only available locally
        return Observable.empty();
    }

    @Override
    protected Observable<List<AnnualBudgetDetail>> query(Criteria criteria) {
        // The cast requires the repository given to the constructor to be an
        // AnnualBudgetDetailsRepository; any other Repository implementation fails here with a
        // ClassCastException when query runs.
        return ((AnnualBudgetDetailsRepository) repository).getBudgetDetails(propertyId, category);
    }
}
