/*
 * Wraps a query predicate built from field and value pairs, so callers can combine conditions with
 * and.
 */
package com.pelnorio.android.mycommunity.data.repository;

import bg.dalexiev.bender.db.Predicate;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

public class Criteria {
    private final Predicate predicate;

    /**
     * A null value becomes an is-null check instead of an equality test. Other values are compared
     * as text, e.g. 5 is matched as "5".
     */
    public static Criteria ofValue(String field, Object value) {
        Predicate predicate = value == null ?
                Predicate.isNull(field) : Predicate.eq(field, String.valueOf(value));

        return new Criteria(predicate);
    }

    /**
     * Both bounds are turned into text with String.valueOf before the between predicate is built.
     */
    public static Criteria ofRange(String field, Object minValue, Object maxValue) {
        return new Criteria(Predicate.between(field, String.valueOf(minValue), String.valueOf(maxValue)));
    }

    private Criteria(Predicate predicate) {
        this.predicate = predicate;
    }

    /**
     * Returns this object rather than a new one, so chained calls all build on the same predicate.
     */
    public Criteria and(Criteria criteria) {
        Preconditions.checkNotNull(criteria, "Criteria can't be null");
        predicate.and(criteria.predicate);

        return this;
    }

    Predicate getPredicate() {
        return predicate;
    }
}
