/*
 * Response envelope whose result deserializes to a list of Statement.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.Statement;

import java.util.List;

public class StatementsResponse extends PlazaResponse<List<Statement>> {

}
