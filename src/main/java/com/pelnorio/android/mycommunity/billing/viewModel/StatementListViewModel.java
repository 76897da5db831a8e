/*
 * Loads the user's billing balance and paged statements together and exposes each as LiveData of
 * Resource for the screen to observe. loadBillingAndStatements merges the two repository Singles
 * and routes every Result into the matching LiveData on the main thread. Each Single turns its own
 * error into an error Resource and wraps its value in a Result tagged 1 or 2. Each new load drops
 * the previous subscriptions first, and openStatementDetails posts a navigation event carrying the
 * chosen statement's email id.
 */
package com.pelnorio.android.mycommunity.billing.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.data.repository.BillingBalanceRepository;
import com.pelnorio.android.mycommunity.data.repository.StatementRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class StatementListViewModel extends BaseBillingListViewModel {

    private final Session session;

    private final BillingBalanceRepository billingBalanceRepository;

    private final StatementRepository statementRepository;

    /**
     * Written only from the load subscription on the main thread and read by the view through
     * getBillingBalance.
     */
    private final MutableLiveData<Resource<BillingBalance>> billingBalanceLiveData;

    private final MutableLiveData<Resource<PagedList<Statement>>> statementsLiveData;

    public StatementListViewModel(Application application,
                                  BillingBalanceRepository billingBalanceRepository,
                                  StatementRepository statementRepository) {
        super(application, 2);
        Preconditions.checkNotNull(
                billingBalanceRepository,
                "Billing Balance Repository can't be null");
        Preconditions.checkNotNull(
                statementRepository,
                "Statement Repository can't be null");
        // The application must be a MyCommunityApp, otherwise this cast throws ClassCastException;
        // the session supplies the username for both fetches.
        session = ((MyCommunityApp) application).getSession();
        this.billingBalanceRepository = billingBalanceRepository;
        this.statementRepository = statementRepository;
        billingBalanceLiveData = new MutableLiveData<>();
        statementsLiveData = new MutableLiveData<>();
    }

    public LiveData<Resource<BillingBalance>> getBillingBalance() {
        return billingBalanceLiveData;
    }

    public LiveData<Resource<PagedList<Statement>>> getStatements() {
        return statementsLiveData;
    }

    public void loadBillingAndStatements(boolean clearPrevious) {
        // Disposing earlier subscriptions first keeps a slower, older load from overwriting the
        // LiveData after a newer one has started.
        clearDisposables();
        // Repository caches are bypassed when the view model is still active or the caller asks to
        // clear previous data; for example, a call with clearPrevious false refreshes online data
        // only if isActive() returns true.
        final boolean shouldRefreshOnlineData =
                isActive() || clearPrevious;
        // merge emits each Single's Result as soon as it completes, so the balance and statements
        // can arrive in either order. startWith pushes a loading Result tagged 2 first, so only
        // the statements LiveData shows a loading state before either fetch ends. Work runs on the
        // io scheduler and results are delivered on the main thread, which LiveData.setValue
        // requires.
        addDisposable(Single.<Result<?>>merge(
                fetchBillingBalance(shouldRefreshOnlineData),
                fetchStatements(
                        session.getUsername(),
                        shouldRefreshOnlineData))
                .startWith(new Result<PagedList<Statement>>(
                        2,
                        Resource.loading()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<?>>() {
                    @Override
                    public void accept(Result<?> result) throws Exception {
                        // The unchecked casts below rely on the tags set in fetchBillingBalance
                        // (1) and fetchStatements (2); any other tag is ignored.
                        switch (result.type) {
                            case 1:
                                billingBalanceLiveData.setValue(
                                        (Resource<BillingBalance>) result.resource);
                                break;
                            case 2:
                                statementsLiveData.setValue(
                                        (Resource<PagedList<Statement>>) result.resource);
                                break;
                            default:
                        }
                    }
                }));
        // Runs after the subscription is set up, once isActive() has already been read for this
        // load.
        deactivate();
    }

    /**
     * Never emits an error: a failed load is logged and replaced by an error Resource holding the
     * billing_load_balance_error string, so the merged stream in loadBillingAndStatements keeps
     * delivering the statements result.
     */
    private Single<Result<BillingBalance>> fetchBillingBalance(boolean clearCache) {
        return billingBalanceRepository
                .loadBalance(session.getUsername(), clearCache)
                .onErrorReturn(new Function<Throwable, Resource<BillingBalance>>() {
                    @Override
                    public Resource<BillingBalance> apply(Throwable throwable) throws Exception {
                        Timber.d(
                                throwable,
                                "Error loading billing balance.");
                        return Resource.error(
                                R.string.billing_load_balance_error);
                    }
                })
                .map(new Function<Resource<BillingBalance>, Result<BillingBalance>>() {
                    @Override
                    public Result<BillingBalance> apply(Resource<BillingBalance> billingBalanceResource) throws Exception {
                        return new Result<>(1, billingBalanceResource);
                    }
                });
    }

    /**
     * Handles errors the same way as fetchBillingBalance, with statements_load_error as the
     * message, and the result is tagged 2 for the statements LiveData.
     */
    private Single<Result<PagedList<Statement>>> fetchStatements(String username, boolean clearCache) {
        return statementRepository
                .getStatementPages(username, clearCache)
                .onErrorReturn(new Function<Throwable, Resource<PagedList<Statement>>>() {
                    @Override
                    public Resource<PagedList<Statement>> apply(Throwable throwable) throws Exception {
                        Timber.d(
                                throwable,
                                "Error while loading statements");
                        return Resource.error(
                                R.string.statements_load_error);
                    }
                })
                .map(new Function<Resource<PagedList<Statement>>, Result<PagedList<Statement>>>() {
                    @Override
                    public Result<PagedList<Statement>> apply(Resource<PagedList<Statement>> pagedListResource) throws Exception {
                        return new Result<>(2, pagedListResource);
                    }
                });
    }

    /**
     * Requires a non-null statement. The email id travels in the extras under the EMAIL_ID key,
     * and the event is posted to navigationEvents for the view to act on.
     */
    public void openStatementDetails(Statement statement) {
        Preconditions.checkNotNull(statement, "Statement can't be null.");
        Bundle extras = new Bundle();
        extras.putLong(
                "com.pelnorio.android.mycommunity.EMAIL_ID", statement.getEmailId());
        navigationEvents.setValue(new NavigationEvent(
                        "com.pelnorio.MyCommunity.PearlIsland.action.service.statement_details",
                        extras));
    }

    // type 1 carries the billing balance, type 2 the statement pages
    private static class Result<T> {
        private final int type;
        private final Resource<T> resource;

        private Result(int type, Resource<T> resource) {
            this.type = type;
            this.resource = resource;
        }
    }
}
