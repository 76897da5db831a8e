/*
 * Loads the user's billing balance together with a paged list of billing events for the selected
 * tab, and publishes each as a Resource in its own LiveData. selectTab picks current or past
 * events and calls loadEvents. loadEvents cancels earlier work, subscribes to the balance and
 * event requests, and merges them into one stream of tagged Result values, which the subscriber
 * routes by kind to balance or events. Both requests turn their errors into error resources, so a
 * failure in one does not stop the other from being published.
 */
package com.pelnorio.android.mycommunity.billing.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.data.repository.BillingBalanceRepository;
import com.pelnorio.android.mycommunity.data.repository.BillingEventRepository;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BillingEventListViewModel extends BaseBillingListViewModel {

    private final Session session;

    private final BillingBalanceRepository balanceRepository;
    private final BillingEventRepository eventRepository;

    private final MutableLiveData<Resource<BillingBalance>> balance;
    private final MutableLiveData<Resource<PagedList<BillingEvent>>> events;

    /**
     * Last selected tab position; selectTab compares against it to skip reselection.
     */
    private int currentTab;

    public BillingEventListViewModel(Application application,
                                     BillingBalanceRepository balanceRepository,
                                     BillingEventRepository eventRepository) {
        // parentId 1 goes into each menu navigation event as the "parent" argument.
        super(application, 1);

        this.session = ((MyCommunityApp) application).getSession();

        Preconditions.checkNotNull(balanceRepository, "Billing Balance Repository can't be null");
        Preconditions.checkNotNull(eventRepository, "Billing Event Repository can't be null");
        this.balanceRepository = balanceRepository;
        this.eventRepository = eventRepository;

        this.balance = new MutableLiveData<>();
        this.events = new MutableLiveData<>();

        // No tab selected yet.
        this.currentTab = -1;
    }

    public LiveData<Resource<BillingBalance>> getBalance() {
        return balance;
    }

    public LiveData<Resource<PagedList<BillingEvent>>> getEvents() {
        return events;
    }

    /**
     * Selecting the same tab again does nothing. Tab 0 loads current events, and any other tab
     * loads past ones, asked of the server each time, since the cache holds one tab's events.
     */
    public void selectTab(int position) {
        if (position != currentTab) {
            this.currentTab = position;
            loadEvents(currentTab == 0, true);
        }
    }

    public void loadEvents(boolean isCurrent, boolean forceRefresh) {
        // Cancels any load still running, so a slow result for a previous tab cannot overwrite the
        // one just selected.
        clearDisposables();

        // The same refresh flag goes to both requests; isActive() is read before deactivate() at
        // the end.
        final boolean refresh = forceRefresh || isActive();

        // merge emits each Result as its Single finishes, in whatever order they finish. startWith
        // puts an events loading state first, but the balance gets none and keeps its previous
        // value until its result arrives.
        addDisposable(Single.<Result<?>>merge(
                loadBalance(refresh),
                loadEventPage(isCurrent, refresh))
                .startWith(new Result<PagedList<BillingEvent>>(
                        EVENTS,
                        Resource.loading()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<?>>() {
                    @Override
                    public void accept(Result<?> result) throws Exception {
                        // The unchecked casts hold because each kind is paired with exactly one
                        // payload type, in loadBalance, in loadEventPage and in the startWith
                        // value.
                        switch (result.kind) {
                            case BALANCE:
                                balance.setValue((Resource<BillingBalance>) result.payload);
                                break;
                            case EVENTS:
                                events.setValue((Resource<PagedList<BillingEvent>>) result.payload);
                                break;
                        }
                    }
                }));

        deactivate();
    }

    /**
     * Errors become an error resource rather than onError, which keeps the merged stream alive;
     * the subscriber in loadEvents has no error callback.
     */
    private Single<Result<BillingBalance>> loadBalance(boolean forceRefresh) {
        return balanceRepository.loadBalance(session.getUsername(), forceRefresh)
                .onErrorReturn(new Function<Throwable, Resource<BillingBalance>>() {
                    @Override
                    public Resource<BillingBalance> apply(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error loading billing balance.");

                        return Resource.error(R.string.billing_load_balance_error);
                    }
                })
                .map(new Function<Resource<BillingBalance>, Result<BillingBalance>>() {
                    @Override
                    public Result<BillingBalance> apply(Resource<BillingBalance> resource) throws Exception {
                        return new Result<>(BALANCE, resource);
                    }
                });
    }

    /**
     * includeBalance receives the refresh flag from loadEvents and is passed as the third argument
     * of loadBillingEvents.
     */
    private Single<Result<PagedList<BillingEvent>>> loadEventPage(boolean isCurrent, boolean includeBalance) {
        return eventRepository.loadBillingEvents(session.getUsername(), isCurrent, includeBalance)
                .onErrorReturn(new Function<Throwable, Resource<PagedList<BillingEvent>>>() {
                    @Override
                    public Resource<PagedList<BillingEvent>> apply(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading billing events");

                        return Resource.error(R.string.billing_load_events_error);
                    }
                }).map(new Function<Resource<PagedList<BillingEvent>>,
                        Result<PagedList<BillingEvent>>>() {
                    @Override
                    public Result<PagedList<BillingEvent>> apply(Resource<PagedList<BillingEvent>> resource) throws Exception {
                        return new Result<>(EVENTS, resource);
                    }
                });
    }

    // Tags a resource with the kind of data it carries so both loads can share one stream.
    private static class Result<T> {
        private final int kind;
        private final Resource<T> payload;

        private Result(int kind, Resource<T> payload) {
            this.kind = kind;
            this.payload = payload;
        }
    }

    /**
     * Tags for Result.kind; the subscriber's switch ignores any other value.
     */
    private static final int BALANCE = 1;
    private static final int EVENTS = 2;
}
