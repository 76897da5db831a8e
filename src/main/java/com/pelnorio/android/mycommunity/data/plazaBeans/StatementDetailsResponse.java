/*
 * Response envelope whose result deserializes to a plain string.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

public class StatementDetailsResponse extends PlazaResponse<String> {

}
