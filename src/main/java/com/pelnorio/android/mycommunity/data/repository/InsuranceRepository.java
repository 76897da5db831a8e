package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Insurance;
import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Flowable;

import java.util.List;

public interface InsuranceRepository extends Repository<Insurance> {

    /**
     * Streams the property's insurances split into active and expired ones; forceRefresh asks for
     * fresh data rather than cached rows.
     */
    Flowable<Resource<InsuranceViewObject>> loadInsuranceViewObjects(PropertyId propertyId, boolean forceRefresh);

    /**
     * Streams one stored insurance with its insured items.
     */
    Flowable<Resource<InsuranceWithItems>> loadInsurance(long id);

    /**
     * A property's insurances, split into the active and the expired (archived) ones.
     */
    final class InsuranceViewObject {

        /**
         * The fields are final but the lists are not, so their contents can still change after
         * construction.
         */
        public final List<Insurance> activeInsurances;
        public final List<Insurance> archivedInsurances;

        /**
         * The lists are kept as passed, not copied, so later changes by the caller show through.
         */
        public InsuranceViewObject(List<Insurance> activeInsurances, List<Insurance> archivedInsurances) {
            this.activeInsurances = activeInsurances;
            this.archivedInsurances = archivedInsurances;
        }

        /**
         * True when there is neither an active nor an expired insurance.
         */
        public boolean isEmpty() {
            // Both lists must be non-null. A null list throws here instead of reading as empty.
            return activeInsurances.isEmpty() && archivedInsurances.isEmpty();
        }
    }
}
