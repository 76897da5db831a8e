/*
 * Fills a support-request card from one SupportRequest: summary text with a status drawable at its
 * start, description, location, a status view and a formatted creation date. setSupportRequest
 * sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes the bits
 * and, when either is set, reads every field and pushes all values to the views in one pass. No
 * observable fields are registered, so changes inside the request object show only after the
 * variable is set again or invalidateAll runs.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemSupportRequestBindingImpl extends ListItemSupportRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Pending-change bits guarded by synchronized(this): 0x1 marks a new request and 0x2 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public ListItemSupportRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the card root at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemSupportRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; slots 4, 5, 3, 2 and 1 become date,
        // description, location, status and summary.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.pelnorio.android.mycommunity.supportRequests.widget.SupportRequestStatusView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.locationView.setTag(null);
        this.statusView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run the 0x3 block even before any request is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 122 is accepted; other ids return false.
        if (122 == variableId) {
            setSupportRequest((com.pelnorio.android.mycommunity.data.entity.SupportRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupportRequest(@Nullable com.pelnorio.android.mycommunity.data.entity.SupportRequest SupportRequest) {
        this.mSupportRequest = SupportRequest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field-change callback is ignored and asks for no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are reset to zero under the lock, so a setter called during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String supportRequestLocationText = null;
        java.lang.String supportRequestStatus = null;
        com.pelnorio.android.mycommunity.data.entity.SupportRequest supportRequest = mSupportRequest;
        java.lang.String formatDateInZoneSupportRequestCreationDateTimeInMillisecondsZoneZoneUTCAndFormatyyyyMMddHHmmSsVal = null;
        long supportRequestCreationDateTimeInMilliseconds = 0;
        java.lang.String supportRequestSummary = null;
        java.lang.String supportRequestDescription = null;
        android.graphics.drawable.Drawable getStatusDrawableContextSupportRequestStatus = null;

        // Both bits lead to the same full refresh, because every view depends on the one request.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null request the strings stay null and the creation time stays 0, so the
                // date shown is formatDateInZone(0, 0) and the status drawable is looked up for a
                // null status.
                if (supportRequest != null) {
                    // read supportRequest.locationText
                    supportRequestLocationText = supportRequest.getLocationText();
                    // read supportRequest.status
                    supportRequestStatus = supportRequest.getStatus();
                    // read supportRequest.summary
                    supportRequestSummary = supportRequest.getSummary();
                    // read supportRequest.creationDateTimeInMilliseconds
                    supportRequestCreationDateTimeInMilliseconds = supportRequest.getCreationDateTimeInMilliseconds();
                    // read supportRequest.description
                    supportRequestDescription = supportRequest.getDescription();
                }


                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(supportRequest.creationDateTimeInMilliseconds, 0)
                formatDateInZoneSupportRequestCreationDateTimeInMillisecondsZoneZoneUTCAndFormatyyyyMMddHHmmSsVal = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(supportRequestCreationDateTimeInMilliseconds, 0);
                // read com.pelnorio.android.mycommunity.supportRequests.util.SupportRequestStateUtil.getStatusDrawable(getRoot().getContext(), supportRequest.status)
                getStatusDrawableContextSupportRequestStatus = com.pelnorio.android.mycommunity.supportRequests.util.SupportRequestStateUtil.getStatusDrawable(getRoot().getContext(), supportRequestStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, formatDateInZoneSupportRequestCreationDateTimeInMillisecondsZoneZoneUTCAndFormatyyyyMMddHHmmSsVal);
            TextViewBindingAdapter.setText(this.descriptionView, supportRequestDescription);
            TextViewBindingAdapter.setText(this.locationView, supportRequestLocationText);
            // The custom status view receives the raw status string, the same value the drawable
            // was chosen from.
            this.statusView.setStatus(supportRequestStatus);
            // The same drawable is set as both the start and the left drawable of the summary
            // view.
            TextViewBindingAdapter.setDrawableStart(this.summaryView, getStatusDrawableContextSupportRequestStatus);
            TextViewBindingAdapter.setDrawableLeft(this.summaryView, getStatusDrawableContextSupportRequestStatus);
            TextViewBindingAdapter.setText(this.summaryView, supportRequestSummary);
        }
    }
}
