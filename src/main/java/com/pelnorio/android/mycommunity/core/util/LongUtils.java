/*
 * Maps the sentinel -1 to null and boxes any other long, e.g. 5 stays 5.
 */
package com.pelnorio.android.mycommunity.core.util;

public class LongUtils {

    public static Long toNullableLong(long value) {
        return (value != -1) ? value : null ;
    }

}
