/*
 * Fills an invoice-document row from one InvoiceDocument: description text and its visibility, a
 * downloaded marker, a file-type icon, an uploaded-by line and the file name. setInvoiceDocument
 * and invalidateAll set bits in mDirtyFlags and schedule a rebind; executeBindings takes and
 * clears them under the lock, reads the document once, derives each value, then writes every bound
 * view. The title view is only located by id and is never written here.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemInvoiceDocumentBindingImpl extends ListItemInvoiceDocumentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no binding, so it takes slot 6, after the bound views in slots 0
        // to 5.
        sViewsWithIds.put(R.id.invoice_document_title, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ListItemInvoiceDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, five bound views and the id-only title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemInvoiceDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters: description 4, downloaded icon 2,
        // file-type icon 1, uploaded-by 5, file name 3, title 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // titleText is absent from this list because, being id-only, it carries no binding tag to
        // clear.
        this.descriptionText.setTag(null);
        this.downloadedIcon.setTag(null);
        this.fileTypeIcon.setTag(null);
        this.uploadedByText.setTag(null);
        this.fileNameText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the full refresh tested by the 0x3 mask in executeBindings.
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
        // 32 is the numeric id of the invoiceDocument variable; other ids return false and leave
        // the binding untouched.
        if (32 == variableId) {
            setInvoiceDocument((com.pelnorio.android.mycommunity.data.entity.InvoiceDocument) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the document, possibly null, and sets bit 0x1; the views change only when the
     * scheduled pass runs.
     */
    public void setInvoiceDocument(com.pelnorio.android.mycommunity.data.entity.InvoiceDocument InvoiceDocument) {
        this.mInvoiceDocument = InvoiceDocument;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so an update arriving mid-pass schedules a fresh pass
        // rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean invoiceDocumentDownloaded = false;
        int invoiceDocumentDownloadedViewVISIBLEViewVISIBLEViewGONE = 0;
        boolean validationUtilsHasTextInvoiceDocumentDescription = false;
        java.lang.String stringDateUploadedByUserInvoiceDocumentCreateDateUserFormatDateInZoneInvoiceDocumentCreateDate0InvoiceDocumentCreatedBy = null;
        java.lang.String invoiceDocumentDescription = null;
        java.lang.String createDateUserFormatDateInZoneCreateDate0 = null;
        int fileTypeIconFileTypeIconFileUtilsIconForFileTypeFileType = 0;
        int descriptionTextDescriptionTextVISIBLEDescriptionTextGONE = 0;
        com.pelnorio.android.mycommunity.data.entity.InvoiceDocument invoiceDocument = mInvoiceDocument;
        java.lang.String invoiceDocumentCreatedBy = null;
        java.lang.String invoiceDocumentFileType = null;
        long invoiceDocumentCreateDate = 0;
        java.lang.String fileFileName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null document, downloaded stays false, create date stays 0 and every
                // string stays null.
                if (invoiceDocument != null) {
                    // read invoiceDocument.createdBy
                    invoiceDocumentCreatedBy = invoiceDocument.getCreatedBy();
                    // read invoiceDocument.description
                    invoiceDocumentDescription = invoiceDocument.getDescription();
                    // read invoiceDocument.downloaded
                    invoiceDocumentDownloaded = invoiceDocument.isDownloaded();
                    // read invoiceDocument.fileType
                    invoiceDocumentFileType = invoiceDocument.getFileType();
                    // read invoiceDocument.createDate
                    invoiceDocumentCreateDate = invoiceDocument.getCreateDate();
                    // read invoiceDocument.fileName
                    fileFileName = invoiceDocument.getFileName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(invoiceDocumentDownloaded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ValidationUtils.hasText(invoiceDocument.description)
                validationUtilsHasTextInvoiceDocumentDescription = com.pelnorio.android.mycommunity.core.util.ValidationUtils.hasText(invoiceDocumentDescription);
                // read invoiceDocument.downloaded ? View.VISIBLE : View.GONE
                invoiceDocumentDownloadedViewVISIBLEViewVISIBLEViewGONE = ((invoiceDocumentDownloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read FileUtils.iconForFileType(invoiceDocument.fileType)
                fileTypeIconFileTypeIconFileUtilsIconForFileTypeFileType = com.pelnorio.android.mycommunity.core.util.FileUtils.iconForFileType(invoiceDocumentFileType);
                // read DateUtils.formatDateInZone(invoiceDocument.createDate, 0)
                createDateUserFormatDateInZoneCreateDate0 = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(invoiceDocumentCreateDate, 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(validationUtilsHasTextInvoiceDocumentDescription) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ValidationUtils.hasText(invoiceDocument.description) ? View.VISIBLE : View.GONE
                descriptionTextDescriptionTextVISIBLEDescriptionTextGONE = ((validationUtilsHasTextInvoiceDocumentDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/date_uploaded_by_user
                stringDateUploadedByUserInvoiceDocumentCreateDateUserFormatDateInZoneInvoiceDocumentCreateDate0InvoiceDocumentCreatedBy = uploadedByText.getResources().getString(R.string.date_uploaded_by_user, createDateUserFormatDateInZoneCreateDate0, invoiceDocumentCreatedBy);
        }
        // All six bound views are written together whenever bit 0x1 or 0x2 was seen.
        if ((dirtyFlags & 0x3L) != 0) {

            // The description text is set even when ValidationUtils.hasText reports no text; the
            // view is then GONE, so the text is simply not shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, invoiceDocumentDescription);
            this.descriptionText.setVisibility(descriptionTextDescriptionTextVISIBLEDescriptionTextGONE);
            // The downloaded marker is VISIBLE only when the document reports downloaded, GONE
            // otherwise.
            this.downloadedIcon.setVisibility(invoiceDocumentDownloadedViewVISIBLEViewVISIBLEViewGONE);
            // The drawable id comes from FileUtils.iconForFileType and is applied through the
            // app's own setImageRes adapter.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setImageRes(this.fileTypeIcon, fileTypeIconFileTypeIconFileUtilsIconForFileTypeFileType);
            // The date_uploaded_by_user format string receives the formatted create date as its
            // first argument and the uploader as its second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadedByText, stringDateUploadedByUserInvoiceDocumentCreateDateUserFormatDateInZoneInvoiceDocumentCreateDate0InvoiceDocumentCreatedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileFileName);
        }
    }

    /**
     * No observable fields are registered, so there is nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
