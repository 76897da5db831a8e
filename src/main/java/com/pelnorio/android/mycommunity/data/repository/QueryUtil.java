/*
 * Builds LIKE patterns: "ab" becomes "%ab%", and null becomes "%".
 */
package com.pelnorio.android.mycommunity.data.repository;

final class QueryUtil {

    static String wrapWithWildcards(String filter) {
        return filter == null ? "%" : String.format("%%%s%%", filter);
    }
}
