/*
 * Fetches the user's full property list from the API, tags each property with the username, saves
 * the list to the repository keyed by that username, and logs any failure. Callers must call
 * forUser before load, and load checks this. The returned Observable's steps run when it is
 * subscribed.
 */
package com.pelnorio.android.mycommunity.core.drawer.useCase;

import com.pelnorio.android.mycommunity.core.drawer.service.DrawerService;
import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.PropertyRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class LoadApiProperties extends BaseUseCase<List<Property>> {

    private final DrawerService drawerService;
    private final PropertyRepository propertyRepository;

    private String username;

    public LoadApiProperties(DrawerService drawerService,
                             PropertyRepository propertyRepository) {

        Preconditions.checkNotNull(drawerService, "DrawerService can't be null.");
        Preconditions.checkNotNull(propertyRepository, "UserPropertiesRepository can't be null.");

        this.drawerService = drawerService;
        this.propertyRepository = propertyRepository;
    }

    /**
     * Stores the name and returns this so calls can be chained, as in forUser(name).load().
     */
    public LoadApiProperties forUser(String username) {

        Preconditions.checkNotNull(username, "Username can't be null.");

        this.username = username;

        return this;
    }

    private void checkUsername() {

        Preconditions.checkStateNotNull(this.username, "Username not set. Did you call forUser()?");
    }

    /**
     * The username field is read inside map when each list arrives, so calling forUser again
     * before that point changes which name is stamped.
     */
    private Observable<List<Property>> fetchProperties() {
        return drawerService.getUserProperties(username)
                .map(new Func1<List<Property>, List<Property>>() {
                    @Override
                    public List<Property> call(List<Property> properties) {

                        for (Property property: properties) {
                            property.setUsername(username);
                        }

                        return properties;
                    }
                });
    }

    public Observable<List<Property>> load() {

        checkUsername();

        // Saving runs in doOnNext, after the names are stamped and before subscribers see the
        // list, so stored rows carry the same username as the save criteria.
        return fetchProperties()
                .doOnNext(new Action1<List<Property>>() {
                    @Override
                    public void call(List<Property> properties) {
                        storeProperties(properties);
                    }
                    private void storeProperties(List<Property> items) {

                        propertyRepository.saveAll(Criteria.ofValue("user_name", username), items);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Logging happens as a side effect only; the error is still passed on to
                        // the subscriber.
                        logError(throwable);
                    }
                    private void logError(Throwable e) {
                        Timber.e(e, "Error while fetching user properties from API");
                    }
                });
    }
}
