/*
 * Declares the binding type for a system-comment card, exposing comment, date, state and status
 * views and holding the BasePlazaComment shown in them. Subclasses assign the views in the
 * constructor, and the comment variable is the layout's only input, kept protected so the
 * implementation can read it while binding.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.plazaBeans.BasePlazaComment;
import com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimStatusView;

abstract public class ListItemSystemCommentBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final InsuranceClaimStatusView statusView;
    @NonNull
    public final TextView stateView;
    /**
     * Source of the comment text, the creation time and the parent state.
     */
    @Nullable
    protected BasePlazaComment mPlazaComment;

    protected ListItemSystemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , TextView commentView
        , TextView dateView
        , InsuranceClaimStatusView statusView
        , TextView stateView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentView = commentView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.stateView = stateView;
    }

    /* flag mapping
        flag 0 (0x1L): plazaComment
        flag 1 (0x2L): null
    flag mapping end*/
}
