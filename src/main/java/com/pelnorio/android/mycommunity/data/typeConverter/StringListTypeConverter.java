package com.pelnorio.android.mycommunity.data.typeConverter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Type converter to store a list of strings (such as an author's roles) in one text column, the
 * items joined with a comma.
 */
public final class StringListTypeConverter {

    private static final String SEPARATOR = ",";

    /**
     * A null list is stored as null.
     */
    public static String listToString(final List<String> list) {
        if (list == null) return null;
        // An empty list is stored as an empty string. An item containing a comma reads back as two
        // items: ["a,b"] becomes ["a", "b"].
        return TextUtils.join(SEPARATOR, list);
    }

    /**
     * A null value reads back as null; an empty string as an empty list.
     */
    public static List<String> stringToList(final String value) {
        if (value == null) return null;
        // Wrapped in an ArrayList so the result can grow. Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(TextUtils.split(value, SEPARATOR)));
    }
}
