/*
 * Loads a user's properties through the inherited ListEntityUseCase. It supplies a repository
 * criteria on user_name and a remote fetch from the basic properties endpoint. forUser must be
 * called before load, and prepare checks that a username was set.
 */
package com.pelnorio.android.mycommunity.core.drawer.useCase;

import com.pelnorio.android.mycommunity.core.drawer.service.DrawerService;
import com.pelnorio.android.mycommunity.core.framework.ListEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.PropertyRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadUserProperties extends ListEntityUseCase<Property> {

    private String username;
    private final DrawerService drawerService;

    public LoadUserProperties(DrawerService drawerService,
            PropertyRepository propertyRepository) {

        super(propertyRepository);

        this.drawerService = drawerService;
    }

    public LoadUserProperties forUser(String username) {
        Preconditions.checkNotNull(username, "Username can't be null.");
        this.username = username;
        return this;
    }

    @Override
    protected void prepare() {
        Preconditions.checkNotNull(username, "Username can't be null. Did you call forUser()?");
    }

    @Override
    protected Criteria buildCriteria() {
        return Criteria.ofValue("user_name", username);
    }

    @Override
    protected Observable<List<Property>> fetchRemote() {

        // Each fetched property is given the username, so its name agrees with the value
        // buildCriteria filters on.
        return drawerService.getUserPropertiesBasic(username)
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

    /**
     * Builds the criteria from the current username at call time and passes it to the inherited
     * query.
     */
    public Observable<List<Property>> load() {
        return super.query(buildCriteria());
    }
}
