/*
 * Response envelope whose result deserializes to one FileMetaDataBean.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

public class FileMetaDataResponse extends PlazaResponse<FileMetaDataBean> {
}
