/*
 * Abstract holder for a layout made of a single comment EditText and the EditPostCommentViewModel
 * that a subclass stores in setViewModel. The subclass reads this field when edits happen, not
 * only at binding time.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel;

public abstract class FragmentEditPostCommentBinding extends ViewDataBinding {
    public final EditText commentField;
    protected EditPostCommentViewModel mViewModel;
    protected FragmentEditPostCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText commentField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentField = commentField;
    }
    public abstract void setViewModel(EditPostCommentViewModel viewModel);
}
