/*
 * Loads the language list from a bundled JSON asset off the main thread, keeps only the entries
 * whose isEnabled is true, and publishes loading, loaded or error states through one LiveData that
 * the screen observes. The selected language code is read from and written to the Session taken
 * from the application object. Callers start loadLanguages and watch getLanguagesState for the
 * outcome.
 */
package com.pelnorio.android.mycommunity.changeLanguage.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.AssetsUtil;
import com.pelnorio.android.mycommunity.data.entity.Language;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChangeLanguageViewModel extends BaseViewModel {

    private MutableLiveData<Resource<List<Language>>> languagesState;
    private final Session session;

    public ChangeLanguageViewModel(Application application) {
        super(application);
        languagesState = new MutableLiveData<>();
        // The Application passed in must be a MyCommunityApp, otherwise this cast throws
        // ClassCastException during construction.
        session = ((MyCommunityApp) application).getSession();
    }

    public void loadLanguages(final Context context) {
        addDisposable(Observable.fromCallable(new Callable<List<Language>>() {
            @Override
            public List<Language> call() throws Exception {
                // Reading and parsing happen inside the callable, so they run on the io scheduler
                // chosen below, and an exception here, such as a missing asset or malformed JSON,
                // reaches the error consumer rather than the caller of loadLanguages.
                String json = AssetsUtil.readAsset(context, "language.json");
                // The anonymous TypeToken subclass keeps the generic List<Language> type, so Gson
                // builds Language objects rather than untyped maps.
                Type collectionType = new TypeToken<List<Language>>() {
                }.getType();
                return new Gson().fromJson(json, collectionType);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs on the thread that calls loadLanguages, not on the
                        // observeOn scheduler, and postValue is accepted from any thread.
                        languagesState.postValue(Resource.<List<Language>>loading());
                    }
                })
                .subscribe(new Consumer<List<Language>>() {
                    @Override
                    public void accept(List<Language> languages) throws Exception {
                        List<Language> enabledLanguages = new ArrayList<>();
                        if(languages != null) {
                            // Asset order is kept and disabled entries are dropped, so three
                            // entries with one disabled yield a loaded list of two.
                            for(Language language : languages) {
                                if(language.isEnabled()) {
                                    enabledLanguages.add(language);
                                }
                            }
                        }
                        // setValue is used here because observeOn has moved delivery to the main
                        // thread.
                        languagesState.setValue(Resource.loaded(enabledLanguages));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error state carries only a string resource id; the throwable itself
                        // is not passed on.
                        languagesState.setValue(Resource.<List<Language>>error(R.string.change_language_load_error));
                    }
                }));
    }

    public MutableLiveData<Resource<List<Language>>> getLanguagesState() {
        return languagesState;
    }

    public String getLanguageCode() {
        return session.getSelectedLanguageCode();
    }

    /**
     * Only Session is updated; the language list and languagesState are left unchanged.
     */
    public void setLanguage(String code, Context context) {
        session.setSelectedLanguageCode(code);
    }
}
