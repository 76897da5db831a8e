package com.pelnorio.android.mycommunity.wall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.ClickableErrorDialogFragment;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.upload.adapter.ThumbnailAdapter;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.databinding.FragmentCreateDiscussionBinding;
import com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel;

import java.util.List;

/**
 * UI to start a new discussion on the community or committee wall, with photo attachments.
 */
public class CreateDiscussionFragment extends BaseFragment {

    private CreateDiscussionViewModel viewModel;

    private ThumbnailAdapter thumbnailAdapter;

    private MenuItem sendItem;

    @Override
    protected SupervisingController createController() {
        return legacyController();
    }

    @Override
    protected ViewModel createModel() {
        return legacyViewModel();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_discussion;
    }

    /**
     * The flag is read back in onCreate and passed to the view model.
     */
    public static CreateDiscussionFragment newInstance(boolean committeeDiscussion) {
        Bundle args = new Bundle();
        args.putBoolean("arg_committee_discussion", committeeDiscussion);
        CreateDiscussionFragment fragment = new CreateDiscussionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication())
                .getViewModelFactory("Wall")).get(CreateDiscussionViewModel.class);
        viewModel.setCommitteeDiscussion(getArguments().getBoolean("arg_committee_discussion"));
        // Without this call the pick-image and send items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        getBinding().setViewModel(viewModel);
    }

    @Override
    protected void onViewReady(View view) {
        thumbnailAdapter = new ThumbnailAdapter();
        thumbnailAdapter.setOnThumbnailDeletedListener(new ThumbnailAdapter.OnThumbnailDeletedListener() {
            @Override
            public void onThumbnailDeleted(Uri uri) {
                viewModel.removeAttachment(uri);
            }
        });

        getBinding().attachmentsPanel.attachmentsList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().attachmentsPanel.attachmentsList.setAdapter(thumbnailAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getSubmitEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                // The menu may not exist yet; onCreateOptionsMenu reads the current value.
                if (enabled != null && sendItem != null) {
                    sendItem.setEnabled(enabled);
                }
            }
        });

        viewModel.getCreateState().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource != null) {
                    handleCreateState(resource);
                }
            }
        });

        viewModel.getChooserRequests().observe(this, new Observer<Resource<UploadDelegate.ChooserRequest>>() {
            @Override
            public void onChanged(Resource<UploadDelegate.ChooserRequest> resource) {
                if (resource != null) {
                    launchChooser(resource);
                }
            }
        });

        // Each change replaces the whole thumbnail list. A deleted thumbnail goes back through
        // removeAttachment, not straight to the adapter.
        viewModel.getAttachmentUris().observe(this, new Observer<List<Uri>>() {
            @Override
            public void onChanged(List<Uri> uris) {
                thumbnailAdapter.setUris(uris);
            }
        });
    }

    private void launchChooser(Resource<UploadDelegate.ChooserRequest> resource) {
        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        } else {
            startActivityForResult(resource.data.intent, resource.data.requestCode);
        }
    }

    /**
     * Loading shows the dialog, and the end of loading always hides it before an error or success
     * is handled. Success finishes the activity with RESULT_OK.
     */
    private void handleCreateState(Resource<Void> resource) {
        if (resource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (resource.isError()) {
                // A failed attachment upload still leaves the discussion posted, so its dialog
                // closes the screen; any other error keeps the user on the form.
                if (R.string.error_uploading_discussion_attachments == resource.errorMessage) {
                    showErrorDialog();
                } else {
                    showErrorMessage(resource.errorMessage);
                }
            } else {
                finishWithResult();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menus are inflated into one menu, with the image picker's items first.
        inflater.inflate(R.menu.menu_image_picker, menu);
        inflater.inflate(R.menu.menu_create_discussion, menu);

        sendItem = menu.findItem(R.id.action_send);
        // A send state that has not been set yet counts as disabled.
        sendItem.setEnabled(Boolean.TRUE.equals(viewModel.getSubmitEnabled().getValue()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_pick_image:
                viewModel.requestChooser(getContext());
                return true;

            case R.id.action_send:
                viewModel.submitDiscussion();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the view model whatever its request code, without calling super.
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are also passed on unfiltered.
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onViewStateRestored.
        viewModel.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // On a first start savedInstanceState is null and is passed through unchanged.
        viewModel.restoreState(savedInstanceState);
    }

    protected LegacyContract.ViewModel legacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller legacyController() {
        return new LegacyContract.Controller();
    }

    private void finishWithResult() {
        final Activity activity = getActivity();
        // The result is set before finish so that the launching screen receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void showLoading() {
        // The "dialog_loading" tag is how hideLoading finds this dialog again.
        LoadingDialogFragment.newInstance(getString(R.string.create_discussion_loading_message))
                .show(getFragmentManager(), "dialog_loading");
    }

    @Override
    public void hideLoading() {
        LoadingDialogFragment dialog = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        // When no loading dialog is shown this does nothing.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void showErrorDialog() {
        // OK finishes with RESULT_OK, the same result as a full success.
        ClickableErrorDialogFragment.newInstance(
                R.string.error_uploading_discussion_attachments,
                R.string.ok,
                new ClickableErrorDialogFragment.ClickableErrorButtonListener() {
                    @Override
                    public void onClick() {
                        finishWithResult();
                    }
                }
        ).show(getFragmentManager(), ClickableErrorDialogFragment.TAG);
    }

    private FragmentCreateDiscussionBinding getBinding() {
        return (FragmentCreateDiscussionBinding) binding;
    }
}
