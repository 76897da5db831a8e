package com.pelnorio.android.mycommunity.data.entity;

/**
 * Marker interface for property charges items.
 */
public interface PropertyChargesItem {
}
