/*
 * Response envelope whose result deserializes to a list of SupportRequest.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.pelnorio.android.mycommunity.data.entity.SupportRequest;

import java.util.List;

public class SupportRequestListResponse extends PlazaResponse<List<SupportRequest>> {
}
