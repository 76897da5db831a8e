/*
 * Maps a post type name to its REST path segment. Matching is exact and case-sensitive: "EVENT"
 * gives "events", but "event" or any unlisted type throws IllegalArgumentException. A null type is
 * rejected first by the Preconditions check.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

final class RestResourceHelper {
    static String getPostTypePath(String type) {
        Preconditions.checkNotNull(type, "Type can't be null");

        if ("NOTICE".equals(type)) {
            return "notices";
        } else if ("DISCUSSION".equals(type)) {
            return "discussions";
        } else if ("EVENT".equals(type)) {
            return "events";
        } else if ("PROMOTION".equals(type)) {
            return "promotions";
        } else if ("COMMITTEE_DISCUSSION".equals(type)) {
            return "committee-discussions";
        } else {
            throw new IllegalArgumentException("Invalid post type: " + type);
        }
    }
}
