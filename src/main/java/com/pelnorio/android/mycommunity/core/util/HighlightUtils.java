/*
 * Colors every case-insensitive occurrence of a search query in a text with the primary color, and
 * returns the text as a SpannableString with one span per match.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;

import java.util.ArrayList;
import java.util.List;

public final class HighlightUtils {
    public static SpannableString highlightMatches(Context context, String text, String searchQuery) {
        SpannableString spannable = new SpannableString(text);

        // When the query fails ValidationUtils.isValid, the text comes back with no spans.
        if (!ValidationUtils.isValid(searchQuery)) {
            return spannable;
        }

        List<Integer> indices = new ArrayList<>();
        int index = text.toLowerCase().indexOf(searchQuery.toLowerCase());

        while (index > -1) {
            indices.add(index);
            // Searching again from index + 1, not from the end of the match, also finds
            // overlapping hits: "aaa" with "aa" gives 0 and 1, and both get a span.
            index = text.toLowerCase().indexOf(searchQuery.toLowerCase(), index + 1);
        }

        if (indices.size() > 0) {
            int highlightColor = ContextCompat.getColor(context, R.color.colorPrimary);
            for (int startIndex : indices) {
                spannable.setSpan(new ForegroundColorSpan(highlightColor), startIndex, startIndex + searchQuery.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}
