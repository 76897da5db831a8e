package com.pelnorio.android.mycommunity.data.entity;

/**
 * An item of a fixed list of choices, shown by its name.
 */
public interface Nomenclature {

    /**
     * The text shown for the item among the choices.
     */
    String getName();
}
