/*
 * Shows the services of one category: a first page loaded through one use case and further pages
 * appended through another, with the model holding the category and its results. loadInitialList
 * stores the loaded category in the model, and loadNextPage asks the category passed to it whether
 * more results exist before requesting a page. openPackageDetails reads the category type and
 * local id back from the model. Every load registers its subscription with addSubscription and
 * reports failures by logging with Timber and showing a string resource message.
 */
package com.pelnorio.android.mycommunity.services.storeServices.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadInitialStoreServiceListUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadStoreServiceListPageUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.StoreServicesListView;

import java.util.List;

import rx.functions.Action1;

import timber.log.Timber;

public class StoreServicesListController extends BaseController<StoreServicesListModel, StoreServicesListView, StoreServicesListController> {

    private final LoadInitialStoreServiceListUseCase initialLoadUseCase;
    private final LoadStoreServiceListPageUseCase pageLoadUseCase;
    private final StoreServicesListModel model;

    /**
     * True until the first loadInitialList call, which then shows loading and passes true to
     * observe regardless of force.
     */
    private boolean firstLoad;

    public StoreServicesListController(StoreServicesListView view, Navigator navigator,
                                       LoadInitialStoreServiceListUseCase initialLoadUseCase,
                                       LoadStoreServiceListPageUseCase pageLoadUseCase,
                                       StoreServicesListModel model) {
        super(view, navigator);
        Preconditions.checkNotNull(initialLoadUseCase, "Initial loading use case can't be null");
        Preconditions.checkNotNull(pageLoadUseCase, "Page loading use case can't be null");
        Preconditions.checkNotNull(model, "Model can't be null");
        this.initialLoadUseCase = initialLoadUseCase;
        this.pageLoadUseCase = pageLoadUseCase;
        this.model = model;

        firstLoad = true;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // nop
    }

    /**
     * Throws through Preconditions when category is null, before release() or any view call.
     * Example: the first call with force false shows loading and passes true to observe; later
     * calls with force false do neither. firstLoad is set false once the subscription is added,
     * not when data arrives.
     */
    public void loadInitialList(ServiceCategory category, boolean force) {
        Preconditions.checkNotNull(category, "Service Category can't be null");
        release();
        if (force || firstLoad) {
            view.showLoading();
        }
        addSubscription(initialLoadUseCase.setCategory(category)
                .observe(force || firstLoad)
                .compose(applySchedulers())
                .subscribe(new Action1<ServiceCategory>() {
                    @Override
                    public void call(ServiceCategory category) {
                        onInitialListLoaded(category);
                    }

                    // Success and failure both hide the loading indicator: here before the model
                    // update, and in the error path after the message.
                    public void onInitialListLoaded(ServiceCategory category) {
                        view.hideLoading();
                        model.setCategory(category);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onInitialListError(throwable);
                    }

                    public void onInitialListError(Throwable throwable) {
                        Timber.e(throwable, "Error loading initial store services list");
                        view.showErrorMessage(R.string.store_services_list_error);
                        view.hideLoading();
                    }
                }));

        firstLoad = false;
    }

    /**
     * Returns without showing a page indicator when hasMorePages says every result is already
     * held; otherwise it shows the page loading indicator and hands the page response tuple to the
     * model. Both the success and error paths end with view.showContent().
     */
    public void loadNextPage(ServiceCategory category) {
        Preconditions.checkNotNull(category, "ServiceCategory can't be null");

        if (!hasMorePages(category)) {
            return;
        }

        view.showPageLoading();
        addSubscription(pageLoadUseCase.setCategory(category)
                .loadPage()
                .compose(applySchedulers())
                .subscribe(new Action1<BaseResponseTuple<StoreSearchResultBean>>() {
                    @Override
                    public void call(BaseResponseTuple<StoreSearchResultBean> storeSearchResultBeanBaseResponseTuple) {
                        onPageLoaded(storeSearchResultBeanBaseResponseTuple);
                    }

                    public void onPageLoaded(BaseResponseTuple<StoreSearchResultBean> storeSearchResultBeanBaseResponseTuple) {
                        model.appendSearchResults(storeSearchResultBeanBaseResponseTuple);
                        view.showContent();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPageError(throwable);
                    }

                    public void onPageError(Throwable throwable) {
                        Timber.e(throwable, "Error while loading additional service categories.");
                        view.showErrorMessage(R.string.store_services_page_error);
                        view.showContent();
                    }
                }));
    }

    /**
     * Type code and local id come from the category the model holds, which this controller sets
     * only in onInitialListLoaded. The spec reference number goes under the category id key, and
     * the details are marked persisted.
     */
    public void openPackageDetails(StorePackageSpecSearchResult storePackageSpecSearchResult) {
        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.SERVICEPACKAGE", storePackageSpecSearchResult.getServicePackage());
        args.putString("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_ID", storePackageSpecSearchResult.getServicePackage().getSpecReferenceNumber());
        args.putInt("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_TYPE_CODE", model.getCategory().getCategoryType().getCode());
        args.putLong("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_LOCAL_ID", model.getCategory().getLocalId());
        args.putBoolean("com.pelnorio.android.mycommunity.SERVICE_DETAILS_PERSISTED", true);
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.service.package.details", args);
    }

    /**
     * Compares the total result count against the number of packages already held, counting a null
     * package list as zero. Example: total 20 with 10 packages gives true; total 20 with 20
     * packages, or total 0 with a null list, gives false.
     */
    private static boolean hasMorePages(ServiceCategory serviceCategory) {
        List<StorePackageSpecSearchResult> packages = serviceCategory.getStoreSearchResult().getPackages();
        int currentPageSize = packages != null ? packages.size() : 0;
        return serviceCategory.getStoreSearchResult().getTotalResults() > currentPageSize;
    }
}
