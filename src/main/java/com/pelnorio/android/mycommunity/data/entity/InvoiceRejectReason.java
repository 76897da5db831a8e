/*
 * Wraps a single name, fixed at construction, as a Nomenclature entry.
 */
package com.pelnorio.android.mycommunity.data.entity;

public class InvoiceRejectReason implements Nomenclature {

    private final String name;

    public InvoiceRejectReason(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
