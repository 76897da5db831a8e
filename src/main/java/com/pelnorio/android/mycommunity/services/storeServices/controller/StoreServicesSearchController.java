/*
 * Runs a free-text search over store packages and loads further result pages, keeping the results
 * and a loading flag in the model. search cancels any running search and clears the results for
 * queries shorter than two characters. Otherwise it subscribes a StoreSearchSubscriber that writes
 * the first page into the model. loadNextPage derives the next offset from how many packages are
 * held and appends each later page, while openPackageDetails opens a package without marking it
 * persisted. The searchSubscriber field links each search to the next call's cancelSearch.
 */
package com.pelnorio.android.mycommunity.services.storeServices.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.SearchStoreServicesUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.StoreServicesSearchView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class StoreServicesSearchController extends BaseController<StoreServicesSearchModel, StoreServicesSearchView, StoreServicesSearchController> {

    /**
     * Use case handling the store service search
     */
    private final SearchStoreServicesUseCase searchUseCase;

    private final StoreServicesSearchModel model;

    /**
     * Subscriber for search response handling.
     */
    private StoreSearchSubscriber searchSubscriber;

    public StoreServicesSearchController(StoreServicesSearchView view,
                                         Navigator navigator,
                                         StoreServicesSearchModel model,
                                         SearchStoreServicesUseCase searchUseCase) {
        super(view, navigator);
        Preconditions.checkNotNull(model, "Model can't be null");
        Preconditions.checkNotNull(searchUseCase, "Use Case can't be null");
        this.searchUseCase = searchUseCase;
        this.model = model;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // nop
    }

    /**
     * The loading flag is cleared before the length check, so a short query never leaves it set.
     * Example: "a " trims to length 1 and clears the results; " ab" trims to length 2 and is
     * searched, with the untrimmed text passed as the search term. Null and empty queries are
     * caught by TextUtils.isEmpty before trim is called.
     */
    public void search(String query) {
        cancelSearch();
        model.setLoading(false);

        if (TextUtils.isEmpty(query) || query.trim().length()<2) {
            model.setSearchResult((StoreSearchResult) null);
            // nothing to search for
            return;
        }

        model.setLoading(true);
        searchSubscriber = new StoreSearchSubscriber(model, this);

        // The first page always starts at offset 0 with five results; work runs on io, results
        // come back on the main thread, with a 500 ms delay applied before that switch.
        Observable<BaseResponseTuple<StoreSearchResultBean>> searchObservable = searchUseCase.setOffset(0)
                .setPageSize(5)
                .setSearchTerm(query)
                .search()
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());

        // The key matches the one StoreSearchSubscriber.onCompleted removes.
        addObservable("search_observable", searchObservable);
        addSubscription(searchObservable.subscribe(searchSubscriber));
    }

    /**
     * Unsubscribing the previous subscriber stops its callbacks, so a slower earlier query cannot
     * overwrite the model after a newer search starts.
     */
    private void cancelSearch() {
        if (searchSubscriber != null && !searchSubscriber.isUnsubscribed()) {
            searchSubscriber.unsubscribe();
        }
    }

    /**
     * Requires a non-null current result and returns without touching the view when every result
     * is held. Later pages use the query stored in the model and the same page size of 5 as the
     * first page. They run through applySchedulers instead of the delayed io chain that search
     * builds.
     */
    public void loadNextPage(StoreSearchResult currentResult) {
        Preconditions.checkNotNull(currentResult, "Current StoreSearchResult can't be null");

        if (!hasMoreResults(currentResult)) {
            return;
        }

        view.showResults();

        addSubscription(searchUseCase.setOffset(nextPageOffset(currentResult))
                .setPageSize(5)
                .setSearchTerm(model.getQuery())
                .search()
                .compose(applySchedulers())
                .subscribe(new Action1<BaseResponseTuple<StoreSearchResultBean>>() {
                    @Override
                    public void call(BaseResponseTuple<StoreSearchResultBean> storeSearchResultBeanBaseResponseTuple) {
                        onPageLoaded(storeSearchResultBeanBaseResponseTuple);
                    }

                    public void onPageLoaded(BaseResponseTuple<StoreSearchResultBean> storeSearchResultBeanBaseResponseTuple) {
                        model.appendResults(storeSearchResultBeanBaseResponseTuple.getResult().getSearchResult());
                        view.clearSearch();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPageError(throwable);
                    }

                    public void onPageError(Throwable throwable) {
                        Timber.e(throwable, "Error loading additional search page");
                        view.clearSearch();
                    }
                }));
    }

    public void openPackageDetails(StorePackageSpecSearchResult result) {
        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.SERVICEPACKAGE", result.getServicePackage());
        args.putBoolean("com.pelnorio.android.mycommunity.SERVICE_DETAILS_PERSISTED", false);
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.service.package.details", args);
    }

    /**
     * Example: total 12 with 5 packages gives offset 5. A total of zero or less gives 0 whatever
     * the list holds, and a null list gives 0.
     */
    private long nextPageOffset(StoreSearchResult currentResult) {
        if (currentResult.getTotalResults() <= 0) {
            return 0;
        } else {
            List<StorePackageSpecSearchResult> packages = currentResult.getPackages();
            return packages != null ? packages.size() : 0;
        }
    }

    /**
     * Counts a null package list as zero; total 12 with 10 packages gives true, and with 12
     * packages gives false.
     */
    private boolean hasMoreResults(StoreSearchResult currentResult) {
        int currentPageSize = currentResult.getPackages() != null ? currentResult.getPackages().size() : 0;
        return currentPageSize < currentResult.getTotalResults();
    }

    /**
     * Receives the first page of a search. It keeps only weak references to the model and
     * controller, so it does not keep them reachable, and its callbacks skip their model or
     * controller work once the referent has been collected. Only results and errors touch the
     * loading flag; completion only unregisters the observable.
     */
    private static final class StoreSearchSubscriber extends Subscriber<BaseResponseTuple<StoreSearchResultBean>> {

        private final WeakReference<StoreServicesSearchModel> modelRef;
        private final WeakReference<StoreServicesSearchController> controllerRef;

        private StoreSearchSubscriber(StoreServicesSearchModel model, StoreServicesSearchController controller) {
            modelRef = new WeakReference<>(model);
            controllerRef = new WeakReference<>(controller);
        }


        @Override
        public void onCompleted() {
            StoreServicesSearchController controller = controllerRef.get();
            if (controller != null) {
                controller.removeObservable("search_observable");
            }
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "Error searching for store package");
            StoreServicesSearchModel model = modelRef.get();
            if (model != null) {
                model.setLoading(false);
            }
        }

        @Override
        public void onNext(BaseResponseTuple<StoreSearchResultBean> storeSearchResultBeanBaseResponseTuple) {
            handleResult(storeSearchResultBeanBaseResponseTuple);
        }

        /**
         * Reached from onNext; the result is written before the loading flag is cleared.
         */
        public void handleResult(BaseResponseTuple<StoreSearchResultBean> storeSearchResultBeanBaseResponseTuple) {
            StoreServicesSearchModel model = modelRef.get();
            if (model != null) {
                model.setSearchResult(storeSearchResultBeanBaseResponseTuple.getResult().getSearchResult());
                model.setLoading(false);
            }
        }
    }
}
