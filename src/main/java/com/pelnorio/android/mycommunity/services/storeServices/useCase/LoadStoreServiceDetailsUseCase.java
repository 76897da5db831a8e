/*
 * Loads a package's purchase details and copies them into a shared ServiceDetailsModel. Callers
 * set a package reference, which prepare requires. They may also request repository saving, which
 * is off by default. fetchRemote fetches the package and, before emitting it, stamps it with
 * fields from the model. It then writes the returned service package back into the model and marks
 * the model inactive. The repository criteria are also built from model fields, not from the
 * package reference.
 */
package com.pelnorio.android.mycommunity.services.storeServices.useCase;

import com.pelnorio.android.mycommunity.core.framework.SingleEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.ServiceDetailsRepository;
import com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel;
import com.pelnorio.android.mycommunity.services.storeServices.payload.PurchasePackageTuple;
import com.pelnorio.android.mycommunity.services.storeServices.service.ServicePackageDetailsService;

import rx.Observable;
import rx.functions.Action1;

/**
 *
 * Description: Load the store service details of a package from the remote service
 * and apply them to the details model.
 */

public class LoadStoreServiceDetailsUseCase extends SingleEntityUseCase<PurchasePackageTuple> {

    /**
     * Shared with the caller: it both provides the values stamped onto the fetched package and
     * receives the service package.
     */
    private final ServiceDetailsModel model;

    private ServicePackageDetailsService detailsService;

    private String packageReference;

    /**
     * Defaults to false, so store writes nothing unless setSaveToRepository(true) is called.
     */
    private boolean saveToRepository;

    public LoadStoreServiceDetailsUseCase(ServiceDetailsModel model,
                                          ServiceDetailsRepository repository,
                                          ServicePackageDetailsService detailsService) {
        super(repository);

        Preconditions.checkNotNull(detailsService, "Service can't be null.");
        Preconditions.checkNotNull(model, "Model can't be null.");

        this.detailsService = detailsService;

        this.model = model;
    }

    public LoadStoreServiceDetailsUseCase setPackageReference(String packageReference) {
        // Null is rejected here as well as in prepare, so a reference set through this method is
        // never null.
        Preconditions.checkNotNull(packageReference, "Package reference can't be null.");
        this.packageReference = packageReference;
        return this;
    }

    public LoadStoreServiceDetailsUseCase setSaveToRepository(boolean saveToRepository) {
        this.saveToRepository = saveToRepository;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkStateNotNull(packageReference, "Package reference can't be null. Did you call forPackageReference()?");
    }


    @Override
    protected Criteria buildCriteria() {
        // The key comes from the model's expiry and label, so the model must hold them before the
        // base class queries or stores.
        return Criteria.ofValue("parent_id", this.model.getExpiry())
                .and(Criteria.ofValue("spec_reference_number", this.model.getLabel()));
    }

    @Override
    protected Observable<PurchasePackageTuple> fetchRemote() {
        // doOnNext runs applyDetails before any subscriber receives the package, so subscribers
        // see the stamped fields and an updated model.
        return detailsService.getServiceDetails(packageReference)
                .doOnNext(new Action1<PurchasePackageTuple>() {
                    @Override
                    public void call(PurchasePackageTuple serverPurchasePackageTuple) {
                        applyDetails(serverPurchasePackageTuple);
                    }

                    public void applyDetails(PurchasePackageTuple serverPurchasePackageTuple) {
                        // Quantity, reference and timestamp are copied from the model's priority,
                        // label and expiry, the same fields used in buildCriteria.
                        serverPurchasePackageTuple.setQuantity(model.getPriority());
                        serverPurchasePackageTuple.setReference(model.getLabel());
                        serverPurchasePackageTuple.setTimestamp(model.getExpiry());
                        // A null result in the response throws here and ends the Observable with
                        // an error.
                        model.setServicePackage(serverPurchasePackageTuple.getResult().getServicePackage());
                        model.setActive(false);
                    }
                });
    }

    // The details are stored only when saving to the repository was requested.
    @Override
    protected void store(Criteria criteria, PurchasePackageTuple entity) {
        if(saveToRepository)
            super.store(criteria, entity);
    }
}
