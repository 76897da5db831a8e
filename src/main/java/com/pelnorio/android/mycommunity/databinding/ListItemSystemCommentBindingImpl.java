/*
 * Fills a system-comment card from one BasePlazaComment: the comment text, a formatted creation
 * time, the parent state in the status view and a marker drawable on the state view.
 * setPlazaComment sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes both bits and,
 * when either is set, recomputes every value and applies them together. The comment object is not
 * observed, so later changes inside it need the variable to be set again.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemSystemCommentBindingImpl extends ListItemSystemCommentBinding  {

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
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemSystemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card root at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSystemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 1 and 2 become commentView, dateView, statusView and stateView; the count 0
        // means no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimStatusView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.commentView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.stateView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass fill all four views even before a comment is set.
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
        // Variable id 127 is the plaza comment; any other id returns false.
        if (127 == variableId) {
            setPlazaComment((com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlazaComment(@Nullable com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaComment PlazaComment) {
        this.mPlazaComment = PlazaComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every callback returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are reset under the lock, so changes made during binding are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String plazaCommentComment = null;
        com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaComment plazaComment = mPlazaComment;
        java.lang.String plazaCommentParentState = null;
        java.lang.String com_pelnorio_android_mycommunity_core_util_DateUtils_formatDateInZone_plazaCommentCreationTimeInMillis_com_pelnorio_android_mycommunity_core_util_DateUtils_Zone_UTC_com_pelnorio_android_mycommunity_core_util_DateUtils_Format_yyyy_MM_dd_HHmm = null;
        long plazaCommentCreationTimeInMillis = 0;
        android.graphics.drawable.Drawable getStatusMarkerContextPlazaCommentParentState = null;

        // Bit 0x1 (a new comment) or 0x2 (a full rebind): either one refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null comment leaves the strings null and the time 0, so the date is still
                // formatted from 0 and the marker is looked up for a null state.
                if (plazaComment != null) {
                    // read plazaComment.comment
                    plazaCommentComment = plazaComment.getComment();
                    // read plazaComment.parentState
                    plazaCommentParentState = plazaComment.getParentState();
                    // read plazaComment.creationTimeInMillis
                    plazaCommentCreationTimeInMillis = plazaComment.getCreationTimeInMillis();
                }


                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(plazaComment.creationTimeInMillis, 0)
                com_pelnorio_android_mycommunity_core_util_DateUtils_formatDateInZone_plazaCommentCreationTimeInMillis_com_pelnorio_android_mycommunity_core_util_DateUtils_Zone_UTC_com_pelnorio_android_mycommunity_core_util_DateUtils_Format_yyyy_MM_dd_HHmm = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(plazaCommentCreationTimeInMillis, 0);
                // read com.pelnorio.android.mycommunity.insurance.util.WorkOrderStateUtil.getStatusMarker(getRoot().getContext(), plazaComment.parentState)
                getStatusMarkerContextPlazaCommentParentState = com.pelnorio.android.mycommunity.insurance.util.WorkOrderStateUtil.getStatusMarker(getRoot().getContext(), plazaCommentParentState);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.commentView, plazaCommentComment);
            TextViewBindingAdapter.setText(this.dateView, com_pelnorio_android_mycommunity_core_util_DateUtils_formatDateInZone_plazaCommentCreationTimeInMillis_com_pelnorio_android_mycommunity_core_util_DateUtils_Zone_UTC_com_pelnorio_android_mycommunity_core_util_DateUtils_Format_yyyy_MM_dd_HHmm);
            // The status view gets the raw parent state string, the same value the marker was
            // chosen from.
            this.statusView.setStatus(plazaCommentParentState);
            // The marker is set as both the start and the left drawable of stateView.
            TextViewBindingAdapter.setDrawableStart(this.stateView, getStatusMarkerContextPlazaCommentParentState);
            TextViewBindingAdapter.setDrawableLeft(this.stateView, getStatusMarkerContextPlazaCommentParentState);
        }
    }
}
