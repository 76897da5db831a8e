/*
 * Loads the details text of one statement by id and publishes loading, result or error into
 * details. loadDetails clears earlier subscriptions first, so only the latest statement's details
 * reach details.
 */
package com.pelnorio.android.mycommunity.billing.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.repository.StatementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class StatementDetailsViewModel extends BaseViewModel {

    private final StatementRepository statementRepository;

    private final MutableLiveData<Resource<String>> details;

    public StatementDetailsViewModel(Application application, StatementRepository statementRepository) {
        super(application);

        Preconditions.checkNotNull(statementRepository, "Repo can't be null");
        this.statementRepository = statementRepository;

        this.details = new MutableLiveData<>();
    }

    public LiveData<Resource<String>> getDetails() {
        return details;
    }

    public void loadDetails(long statementId) {
        // Cancels any earlier load, so a previous statement's details cannot arrive after this
        // one's.
        clearDisposables();

        addDisposable(statementRepository.getStatementDetails(statementId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // postValue rather than setValue: this doOnSubscribe sits above
                        // subscribeOn, so it runs on the io thread, where setValue would throw.
                        details.postValue(Resource.loading());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<String>>() {
                    @Override
                    public void accept(Resource<String> r) throws Exception {
                        // observeOn has moved delivery to the main thread, so setValue is allowed
                        // here.
                        details.setValue(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading statement details");

                        // The error resource carries no details text.
                        details.setValue(Resource.error(R.string.statement_details_load_error));
                    }
                }));
    }
}
