/*
 * Immutable option with a display name, a value and an optional description; Nomenclature shows it
 * by its name.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.Nomenclature;

public class RaiseClaimOption implements Nomenclature {

    public final String name;
    public final String value;
    public final String description;

    public RaiseClaimOption(String name, String value, String description) {
        this.name = name;
        this.value = value;
        this.description = description;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RaiseClaimOption that = (RaiseClaimOption) o;

        // Assumes name and value are non-null, as hashCode also does; only description is
        // null-checked here.
        if (!name.equals(that.name)) return false;
        if (!value.equals(that.value)) return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        // Combines name, value and description in the same order as equals, counting a null
        // description as 0.
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RaiseClaimOption{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
