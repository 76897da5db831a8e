/*
 * Loads the user's credit card and deletes it, publishing each step as a Resource in card.
 * loadCard and deleteCard both clear earlier subscriptions first, so only the latest operation
 * writes to card. deleteCard removes the card that card currently holds, so a card must have been
 * loaded first. confirmDelete only fires deletedEvent and does not call the repository.
 */
package com.pelnorio.android.mycommunity.billing.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;
import com.pelnorio.android.mycommunity.data.repository.CreditCardRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class CreditCardDetailsViewModel extends BaseViewModel {

    private final Session session;
    private final CreditCardRepository cardRepository;

    private final MutableLiveData<Resource<CreditCard>> card;
    /**
     * Fired with a null value by confirmDelete; screens observe it through getDeleted.
     */
    private final SingleLiveEvent<Void> deletedEvent;

    public CreditCardDetailsViewModel(Application application,
                                      CreditCardRepository cardRepository) {
        super(application);

        Preconditions.checkNotNull(cardRepository, "Repo can't be null");

        this.session = ((MyCommunityApp) application).getSession();
        this.cardRepository = cardRepository;

        this.card = new MutableLiveData<>();
        this.deletedEvent = new SingleLiveEvent<>();
    }

    public LiveData<Resource<CreditCard>> getCard() {
        return card;
    }

    public LiveData<Void> getDeleted() {
        return deletedEvent;
    }

    public void loadCard(boolean forceRefresh) {
        // Cancels a running load or delete, so its late result cannot overwrite this one.
        clearDisposables();

        addDisposable(cardRepository.fetchCreditCard(session.getUsername(), forceRefresh)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when subscribe() is called, so loading is published before the
                        // request starts; the previous card data is not kept.
                        card.setValue(Resource.loading());
                    }
                }).subscribe(new Consumer<Resource<CreditCard>>() {
                    @Override
                    public void accept(Resource<CreditCard> r) throws Exception {
                        card.setValue(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading credit card.");

                        // The error resource holds no card data.
                        card.setValue(Resource.error(R.string.credit_card_load_error));
                    }
                }));
    }

    public void confirmDelete() {
        deletedEvent.setValue(null);
    }

    public void deleteCard() {
        clearDisposables();

        // Reads the card from the current resource, so card must hold a resource from an earlier
        // load.
        addDisposable(cardRepository.deleteCreditCard(card.getValue().data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading state carries no data, so card holds no card while the
                        // delete runs.
                        card.setValue(Resource.loading());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion card becomes loaded with null data, so observers see a
                        // finished state with no card.
                        card.setValue(Resource.loaded(null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while trying to delete a credit card.");

                        // On failure the card data is not restored, because the error resource
                        // holds none.
                        card.setValue(Resource.error(R.string.credit_card_delete_error));
                    }
                }));
    }
}
