/*
 * Fills a document row from one Document. setDocument stores it, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. Either bit, inside mask 0x3, makes executeBindings re-read
 * every field and rewrite every view. The pass derives the downloaded marker's visibility, a
 * file-type icon from FileUtils.iconForFileType, the upload text built from the
 * date_uploaded_by_user string, and whether that upload text shows, which depends on the
 * description being blank.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemDocumentBindingImpl extends ListItemDocumentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.RelativeLayout mboundView0;

    public ListItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root RelativeLayout at 0, then fileIcon 1, downloadedIndicator 2,
        // fileName 3, fileDescription 4 and uploadInfo 5. The super call reorders them to the base
        // constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.fileDescription.setTag(null);
        this.downloadedIndicator.setTag(null);
        this.fileIcon.setTag(null);
        this.uploadInfo.setTag(null);
        this.fileName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is taken; other ids return false.
        if (32 == variableId) {
            setDocument((com.pelnorio.android.mycommunity.data.entity.Document) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDocument(com.pelnorio.android.mycommunity.data.entity.Document Document) {
        // Only marks the row dirty; the views change when executeBindings runs.
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int documentIsDownloadedViewGONEViewVISIBLE = 0;
        boolean documentIsDownloaded = false;
        java.lang.String documentFileType = null;
        java.lang.String uploadInfoText = null;
        int filenameImageResource = 0;
        long documentDateCreated = 0L;
        java.lang.String documentCreatedByName = null;
        int uploadInfoVisibilityGONEViewVISIBLE = 0;
        java.lang.String documentFileDescription = null;
        boolean documentValidationUtilsIsBlankDocumentFileDescription = false;
        java.lang.String documentFileName = null;
        // The locals start at defaults. With a null Document the pass hides the marker, writes
        // null texts, asks for the icon of a null file type and formats a creation time of 0.
        com.pelnorio.android.mycommunity.data.entity.Document document = mDocument;
        java.lang.String documentCoreUtilDateUtilsFormatDateInZoneDocumentDateCreated0 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // All six getters are skipped for a null Document, leaving the defaults above
                    // in place.
                    if (document != null) {
                        // read document.isDownloaded
                        documentIsDownloaded = document.isDownloaded();
                        // read document.fileType
                        documentFileType = document.getFileType();
                        // read document.createdByName
                        documentCreatedByName = document.getCreatedByName();
                        // read document.dateCreated
                        documentDateCreated = document.getDateCreated();
                        // read document.fileName
                        documentFileName = document.getFileName();
                        // read document.fileDescription
                        documentFileDescription = document.getFileDescription();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(documentIsDownloaded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (document.isDownloaded) ? (View.VISIBLE) : (View.GONE)
                    documentIsDownloadedViewGONEViewVISIBLE = ((documentIsDownloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read com.pelnorio.android.mycommunity.core.util.FileUtils.iconForFileType(documentFileType)
                    filenameImageResource = com.pelnorio.android.mycommunity.core.util.FileUtils.iconForFileType(documentFileType);


                    // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(document.dateCreated, 0)
                    documentCoreUtilDateUtilsFormatDateInZoneDocumentDateCreated0 = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(documentDateCreated, 0);

                    // read com.pelnorio.android.mycommunity.core.util.ValidationUtils.isBlank(document.fileDescription)
                    documentValidationUtilsIsBlankDocumentFileDescription = com.pelnorio.android.mycommunity.core.util.ValidationUtils.isBlank(documentFileDescription);
                if((dirtyFlags & 0x3L) != 0) {
                    if(documentValidationUtilsIsBlankDocumentFileDescription) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // upload date and uploader name, formatted with @string/date_uploaded_by_user
                    uploadInfoText = this.uploadInfo.getResources().getString(R.string.date_uploaded_by_user, documentCoreUtilDateUtilsFormatDateInZoneDocumentDateCreated0, documentCreatedByName);

                    // Starts at 0 (VISIBLE) and becomes GONE only when the description is not
                    // blank: the upload info shows in place of a missing description.
                    if (!documentValidationUtilsIsBlankDocumentFileDescription) {
                        uploadInfoVisibilityGONEViewVISIBLE = android.view.View.GONE;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileDescription, documentFileDescription);
            // Example: a description of "Meeting minutes" makes isBlank false, so uploadInfo is
            // GONE and only the description shows. A blank description leaves uploadInfo at 0
            // (VISIBLE).
            this.uploadInfo.setVisibility(uploadInfoVisibilityGONEViewVISIBLE);
            this.downloadedIndicator.setVisibility(documentIsDownloadedViewGONEViewVISIBLE);
            // The icon is set through the project's setImageRes adapter with the resource id
            // chosen by file type.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setImageRes(this.fileIcon, filenameImageResource);
            // The text is written even while uploadInfo is GONE, so it is already current if the
            // description later turns blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadInfo, uploadInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, documentFileName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
        flag 2 (0x4L): ValidationUtils.isBlank(document.fileDescription) false
        flag 3 (0x8L): ValidationUtils.isBlank(document.fileDescription) true
        flag 4 (0x10L): document.isDownloaded false
        flag 5 (0x20L): document.isDownloaded true
    flag mapping end*/
}
