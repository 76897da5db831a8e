package com.pelnorio.android.mycommunity.wall.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.databinding.FragmentEditPostCommentBinding;
import com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel;

/**
 * Edits the text of one of the user's post comments and finishes with RESULT_OK once it is saved.
 */
public class EditPostCommentFragment extends BaseFragment {

    /**
     * Scoped to this fragment and built by the "Wall" view model factory, so it survives
     * configuration changes with the fragment.
     */
    private EditPostCommentViewModel viewModel;

    private MenuItem saveItem;

    @Override
    protected SupervisingController createController() {
        return legacyController();
    }

    @Override
    protected ViewModel createModel() {
        return legacyViewModel();
    }

    /**
     * The comment travels as a Parcelable under "param_comment", which onCreate reads back and
     * requires.
     */
    public static EditPostCommentFragment newInstance(PostComment comment) {
        final Bundle args = new Bundle();
        args.putParcelable("param_comment", comment);

        final EditPostCommentFragment fragment = new EditPostCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without newInstance there are no arguments, getArguments() is null and this line throws.
        final PostComment comment = (PostComment) getArguments().getParcelable("param_comment");
        Preconditions.checkNotNull(comment, "Missing required parameter comment");

        viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication())
                .getViewModelFactory("Wall")).get(EditPostCommentViewModel.class);
        viewModel.setComment(comment);
        // Without this the framework never calls onCreateOptionsMenu, so the save item would not
        // exist.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getCommentText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                getBinding().commentField.setText(text);
                // The input is filled once; later edits are not overwritten.
                viewModel.getCommentText().removeObserver(this);
            }
        });

        viewModel.getCommentValid().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                // The menu may not exist yet; onCreateOptionsMenu then applies the current value.
                if (enabled != null && saveItem != null) {
                    saveItem.setEnabled(enabled);
                }
            }
        });

        viewModel.getUpdateState().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                if (voidResource != null) {
                    handleCommentUpdate(voidResource);
                }
            }
        });
    }

    /**
     * Loading shows the dialog. An error hides it and shows the message, leaving the screen open
     * so the user can save again. Any other state counts as saved and closes the screen.
     */
    private void handleCommentUpdate(Resource<Void> voidResource) {
        if (voidResource.isLoading()) {
            showLoading();
        } else if (voidResource.isError()) {
            hideLoading();
            showErrorMessage(voidResource.errorMessage);
        } else {
            hideLoading();
            finishWithResult();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_comment, menu);

        // Kept so the validity observer can toggle the item after the menu exists.
        saveItem = menu.findItem(R.id.action_update_comment);
        // Null until the first validity value arrives; the item then keeps the enabled state the
        // menu declares.
        final Boolean enabled = viewModel.getCommentValid().getValue();
        if (enabled != null) {
            saveItem.setEnabled(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the click so it is not handled again further up.
        if (R.id.action_update_comment == item.getItemId()) {
            viewModel.updateComment();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected LegacyContract.ViewModel legacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller legacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        getBinding().setViewModel(viewModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_edit_post_comment;
    }

    @Override
    public void showLoading() {
        // The tag must match the one hideLoading looks up, or the dialog can never be dismissed.
        LoadingDialogFragment.newInstance(getString(R.string.edit_post_comment_loading_message))
                .show(getFragmentManager(), "dialog_loading");
    }

    @Override
    public void hideLoading() {
        // Null when no dialog is showing; dismissing is then skipped.
        LoadingDialogFragment dialog = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * RESULT_OK makes the details screen reload the post.
     */
    private void finishWithResult() {
        // The result must be set before finish(), or the caller does not receive it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private FragmentEditPostCommentBinding getBinding() {
        return (FragmentEditPostCommentBinding) binding;
    }
}
