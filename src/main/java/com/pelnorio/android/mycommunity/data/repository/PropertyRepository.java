/*
 * Declares lookup of one Property by its composite PropertyId, delivered as an RxJava 2 Single.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Single;

public interface PropertyRepository extends Repository<Property> {

    Single<Property> findById(PropertyId propertyId);
}
