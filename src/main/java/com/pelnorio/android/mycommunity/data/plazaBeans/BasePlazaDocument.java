/*
 * Describes one downloadable attachment by description, file name, type, creation date and
 * download URI, answering both the Attachment and DownloadableEntity getters from these fields.
 * Equality and hashing build on the superclass result and then add all five fields.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import android.annotation.SuppressLint;

import com.pelnorio.android.mycommunity.data.entity.Attachment;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import java.util.Calendar;

/**
 * Silences the Android lint check for a Parcelable class without a CREATOR field; none is declared
 * here.
 */
@SuppressLint("ParcelCreator")
public class BasePlazaDocument extends DownloadableEntity implements Attachment {
    private String mDescription;
    private String mFileName;
    private String mFileType;
    private Calendar mCreationDate;
    private String mDownloadUri;

    @Override
    public String getDownloadUri() {
        return mDownloadUri;
    }

    /**
     * The file name doubles as the download title.
     */
    @Override
    public String getDownloadTitle() {
        return mFileName;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public String getFileType() {
        return mFileType;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public Calendar getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(Calendar creationDate) {
        mCreationDate = creationDate;
    }

    public void setDownloadUri(String downloadUri) {
        mDownloadUri = downloadUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass comparison runs first, so documents whose inherited state differs are
        // unequal even with matching fields; the five fields themselves are expected to be
        // non-null.
        if (!super.equals(o)) return false;

        BasePlazaDocument that = (BasePlazaDocument) o;

        if (!mDescription.equals(that.mDescription)) return false;
        if (!mFileName.equals(that.mFileName)) return false;
        if (!mFileType.equals(that.mFileType)) return false;
        if (!mCreationDate.equals(that.mCreationDate)) return false;
        return mDownloadUri.equals(that.mDownloadUri);

    }

    @Override
    public int hashCode() {
        // Seeds the chain with the superclass hash so it stays consistent with equals, which also
        // checks super.equals.
        int result = super.hashCode();
        result = 31 * result + mDescription.hashCode();
        result = 31 * result + mFileName.hashCode();
        result = 31 * result + mFileType.hashCode();
        result = 31 * result + mCreationDate.hashCode();
        result = 31 * result + mDownloadUri.hashCode();
        return result;
    }
}
