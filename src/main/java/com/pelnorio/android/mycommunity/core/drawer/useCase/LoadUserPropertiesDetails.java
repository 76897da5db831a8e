/*
 * Loads the detailed record for one property unit of a user through the inherited
 * SingleEntityUseCase. The caller sets the user with forUser and the property with andProperty,
 * and prepare checks both. The criteria and the remote call both key on the property's reference
 * id and unit id. The remote list is reduced to the single entry for the requested unit.
 */
package com.pelnorio.android.mycommunity.core.drawer.useCase;

import com.pelnorio.android.mycommunity.core.drawer.service.DrawerService;
import com.pelnorio.android.mycommunity.core.framework.SingleEntityUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.PropertyRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoadUserPropertiesDetails extends SingleEntityUseCase<Property> {

    private final DrawerService drawerService;

    private String username;
    private Property property;

    public LoadUserPropertiesDetails(DrawerService drawerService,
            PropertyRepository propertyRepository) {

        super(propertyRepository);

        this.drawerService = drawerService;
    }


    public LoadUserPropertiesDetails forUser( String username) {
        this.username = username;
        return this;
    }

    public LoadUserPropertiesDetails andProperty( Property property) {
        this.property = property;
        return this;
    }

    @Override
    protected void prepare() {

        Preconditions.checkNotNull(username, "Username can't be null. Did you call forUser()?");
        Preconditions.checkNotNull(property, "Property can't be null. Did you call andProperty()?");
    }

    @Override
    protected Criteria buildCriteria() {
        // Matches rows whose user_name, internal_ref and unit_id all equal the requested values.
        Criteria criteriaUsername = Criteria.ofValue("user_name", username);
        Criteria criteriaProperty = Criteria.ofValue("internal_ref", property.getPropertyId().getPropertyRefId());
        Criteria criteriaUnit = Criteria.ofValue("unit_id", property.getUnitId());
        return criteriaUsername.and(criteriaProperty).and(criteriaUnit);
    }

    public Observable<Property> load() {
        return super.query(buildCriteria());
    }

    @Override
    protected Observable<Property> fetchRemote() {

        // The property's region is forwarded along with its reference id and unit id.
        return drawerService.getUserPropertiesDetails(this.username, property.getPropertyId().getPropertyRefId(), property.getUnitId(), property.getPropertyId().getRegion())
                .map(new Func1<List<Property>, Property>() {
                    @Override
                    public Property call(List<Property> properties) {

                        // With a null or empty result, the property given to andProperty is
                        // returned unchanged, so the stream still emits one value.
                        if (properties == null || properties.isEmpty()) {
                            return property;
                        }

                        // Takes the first entry whose unit id equals the requested one. For a
                        // request on unit "A2" and results for "A1" and "A2", the second is
                        // returned with the username and the request's property id set on it.
                        for (Property item: properties) {
                            if (item.getUnitId().equals(property.getUnitId())) {
                                item.setUsername(username);
                                item.setPropertyId(property.getPropertyId());
                                return item;
                            }
                        }

                        return property;
                    }
                });
    }
}
