/*
 * Drives the buy-a-service screen: it loads the service categories into the model and opens the
 * category list, package details and search screens through navigate with argument bundles. The
 * controller is itself the RxJava Observer for the load, so onNext, onError and onCompleted below
 * receive what the observable built in loadCategories emits. A loading indicator is shown before a
 * load and hidden in both showCategories and onError. The context is kept to read the string
 * resources that name the default categories.
 */
package com.pelnorio.android.mycommunity.services.storeServices.controller;

import android.content.Context;
import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.useCase.LoadStoreServiceCategoriesUseCase;
import com.pelnorio.android.mycommunity.services.storeServices.view.BuyAServiceView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class StoreServiceController extends BaseController<StoreServiceModel, BuyAServiceView, StoreServiceController>
                                                                                                            implements Observer<List<ServiceCategory>> {

    private final LoadStoreServiceCategoriesUseCase useCase;
    private final Context context;
    private final StoreServiceModel model;

    /**
     * True until the first loadCategories call; while it is true, that call shows the loading
     * indicator and passes true to observe even when force is false.
     */
    private boolean firstLoad;

    @Override
    public void onNext(List<ServiceCategory> serviceCategories) {
        showCategories(serviceCategories);
    }

    public StoreServiceController(Context context, BuyAServiceView view, Navigator navigator, LoadStoreServiceCategoriesUseCase useCase,
                                  StoreServiceModel model) {
        super(view, navigator);
        Preconditions.checkNotNull(context, "Context can't be null.");
        Preconditions.checkNotNull(useCase, "Use case can't be null.");
        Preconditions.checkNotNull(model, "Model can't be null.");

        this.context = context;
        this.useCase = useCase;
        this.model = model;
        firstLoad = true;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // nop
    }

    /**
     * release() runs before anything else in each call. Example: a first call with force false
     * shows loading and passes true to observe; a second call with force false shows nothing and
     * passes false; force true always shows loading and passes true. firstLoad is cleared right
     * after subscribing, before any result arrives, so a failed first load does not make later
     * calls count as first.
     */
    public void loadCategories(String serviceId, boolean force) {
        release();
        if (force || firstLoad) {
            view.showLoading();
        }
        Observable<List<ServiceCategory>> loadObservable = useCase
                .setServiceId(serviceId)
                .setCategories(createDefaultCategories())
                .observe(force || firstLoad)
                .compose(applySchedulers());

        // The observable is registered under a fixed key and its subscription separately, with
        // this controller as the subscriber.
        addObservable("key_load_service_categories", loadObservable);
        addSubscription(loadObservable.subscribe(this));

        firstLoad = false;
    }

    /**
     * Builds a fresh list of three categories on every call, named from the most popular, most
     * recent and promoted string resources, with order indices 0, 1 and 2 and the matching
     * category types; reading those names is why a Context is required.
     */
    private List<ServiceCategory> createDefaultCategories() {
        List<ServiceCategory> list = new ArrayList<>();

        ServiceCategory serviceCategory = new ServiceCategory();
        serviceCategory.setCategoryName(context.getString(R.string.buy_a_service_title_most_popular));
        serviceCategory.setCategoryOrderIndex(0);
        serviceCategory.setCategoryType(ServiceCategory.CategoryType.POPULAR);
        list.add(serviceCategory);

        serviceCategory = new ServiceCategory();
        serviceCategory.setCategoryName(context.getString(R.string.buy_a_service_title_most_recent));
        serviceCategory.setCategoryOrderIndex(1);
        serviceCategory.setCategoryType(ServiceCategory.CategoryType.RECENT);
        list.add(serviceCategory);

        serviceCategory = new ServiceCategory();
        serviceCategory.setCategoryName(context.getString(R.string.buy_a_service_title_promoted));
        serviceCategory.setCategoryOrderIndex(2);
        serviceCategory.setCategoryType(ServiceCategory.CategoryType.PROMOTED);
        list.add(serviceCategory);

        return list;
    }

    public void openServiceList(ServiceCategory category) {
        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.SERVICE_CATEGORY", category);
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.service.storeserviceslist", args);
    }

    /**
     * The package's spec reference number goes under the category id key and the id parameter
     * under the local id key. Persisted is always true here, whereas the search controller sends
     * false and only the package.
     */
    public void openPackageDetails(long id, int serviceCategoryTypeCode, StorePackageSpecSearchResult storePackageSpecSearchResult) {
        Bundle args = new Bundle();
        args.putString("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_ID", storePackageSpecSearchResult.getServicePackage().getSpecReferenceNumber());
        args.putInt("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_TYPE_CODE", serviceCategoryTypeCode);
        args.putParcelable("com.pelnorio.android.mycommunity.SERVICEPACKAGE", storePackageSpecSearchResult.getServicePackage());
        args.putLong("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_LOCAL_ID", id);
        args.putBoolean("com.pelnorio.android.mycommunity.SERVICE_DETAILS_PERSISTED", true);
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.service.package.details", args);
    }

    @Override
    public void onError(Throwable throwable) {
        // On error loading is hidden before the message is shown.
        view.hideLoading();
        view.showErrorMessage(R.string.buy_a_service_error_loading_services);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Also the target of onNext, so every emitted list hides loading and replaces the model's
     * categories.
     */
    public void showCategories(List<ServiceCategory> categories) {
        view.hideLoading();
        model.setCategories(categories);
    }

    public void openSearch() {
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.search.store.package", new Bundle());
    }
}
