/*
 * Supplies a region string on demand, possibly failing with IOException.
 */
package com.pelnorio.android.mycommunity.core.retrofit.region;

import java.io.IOException;

public interface RegionProvider {
    String getRegion() throws IOException;
}
