/*
 * Describes a downloadable file by its URI, name, type and download state.
 */
package com.pelnorio.android.mycommunity.data.entity;

public interface Attachment {
	
	String getDownloadUri();

	String getFileName();

	String getFileType();

	boolean isDownloaded();
}
