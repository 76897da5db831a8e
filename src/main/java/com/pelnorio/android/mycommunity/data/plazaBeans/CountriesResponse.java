/*
 * A Plaza response whose payload is a list of countries.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.Country;

import java.util.List;

public class CountriesResponse extends PlazaResponse<List<Country>> {
}
