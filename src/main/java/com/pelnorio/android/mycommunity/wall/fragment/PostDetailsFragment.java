package com.pelnorio.android.mycommunity.wall.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.databinding.FragmentPostDetailsBinding;
import com.pelnorio.android.mycommunity.wall.adapter.PostCommentsAdapter;
import com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel;

/**
 * Shows one post with its paged comments, a comment input for sessions that may comment, and an
 * attachments menu item when the post has attachments.
 */
public class PostDetailsFragment extends BaseRefreshableFragment {

    private PostDetailsViewModel viewModel;
    /**
     * Starts as the argument post and is replaced by each loaded post, so the adapter and count
     * follow reloads.
     */
    private Post post;
    private PostCommentsAdapter commentsAdapter;
    /**
     * Null until the options menu is prepared, and stays null when the post had no attachments at
     * creation.
     */
    private TextView attachmentCountView;

    @Override protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    /**
     * The post is required. It travels as a Parcelable under "arg_post".
     */
    public static PostDetailsFragment newInstance(Post post) {
        Preconditions.checkNotNull(post, "Post can't be null");
        Bundle args = new Bundle();
        args.putParcelable("arg_post", post);
        PostDetailsFragment fragment = new PostDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("Wall"))
                .get(PostDetailsViewModel.class);
        post = getArguments().getParcelable("arg_post");
        // Decided once from the argument post. A reload that changes the attachment count does not
        // add or remove the menu.
        setHasOptionsMenu(post.getAttachmentCount() > 0);
        // After recreation the retained view model keeps its loaded post. setPost runs only on
        // first creation or when nothing has been set yet, so a reloaded post is not reset to the
        // argument.
        if (savedInstanceState == null || viewModel.getPostResource().getValue() == null) {
            viewModel.setPost(post);
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_post_details;
    }

    @Override protected int getRefreshLayoutId() {
        return R.id.post_details_refresh_layout;
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override protected void bindLayout(ViewDataBinding binding) {
        getBinding().setViewModel(viewModel);
    }

    @Override protected void onViewReady(View view) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the session's user id and region id at creation. A session change needs
        // a new adapter.
        commentsAdapter = new PostCommentsAdapter(
                (AppCompatActivity) getActivity(),
                getSession().getUserId(),
                getSession().getPropertyRegionId());
        // The argument post shows at once; bindPost swaps in the loaded one.
        commentsAdapter.setPost(post);
        commentsAdapter.setOnCommentContextActionListener(new PostCommentsAdapter.OnCommentContextActionListener() {
            @Override public void onEditComment(PostComment comment) {
                viewModel.editComment(comment);
            }

            @Override public void onDeleteComment(final PostComment comment) {
                // Deleting asks first; the cancel button does nothing.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.delete_post_comment_title)
                        .setMessage(R.string.delete_post_comment_message)
                        .setPositiveButton(
                                R.string.action_delete,
                                new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        viewModel.deleteComment(comment);
                                    }
                                })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        });
        // If the activity postponed its enter transition, it starts only once the post row has
        // been drawn.
        commentsAdapter.setOnPostRenderedListener(new PostCommentsAdapter.OnPostRenderedListener() {
            @Override public void onPostRendered() {
                ActivityCompat.startPostponedEnterTransition(getActivity());
            }
        });
        getBinding().recyclerView.setAdapter(commentsAdapter);
        // Every text change is passed on, so the view model always holds the current input.
        getBinding().editText.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void afterTextChanged(Editable s) {
                viewModel.showMessage(s.toString());
            }
        });
        getBinding().sendButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                viewModel.addComment();
            }
        });
        // Send stays disabled until getCanSubmitComment reports true.
        getBinding().sendButton.setEnabled(false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getPostResource().observe(this, new Observer<Resource<Post>>() {
            @Override public void onChanged(Resource<Post> postResource) {
                if (postResource != null) {
                    bindPost(postResource);
                }
            }
        });
        viewModel.getCommentsResource().observe(this, new Observer<Resource<PagedList<PostComment>>>() {
            @Override public void onChanged(Resource<PagedList<PostComment>> commentsResource) {
                if (commentsResource != null) {
                    bindComments(commentsResource);
                }
            }
        });
        viewModel.getCanInteract().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean canInteract) {
                // Sessions that may not comment get no input row.
                int visibility = Boolean.TRUE.equals(canInteract) ? View.VISIBLE : View.GONE;
                getBinding().editText.setVisibility(visibility);
                getBinding().sendButton.setVisibility(visibility);
                getBinding().separator.setVisibility(visibility);
            }
        });
        viewModel.getCanSubmitComment().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean valid) {
                getBinding().sendButton.setEnabled(Boolean.TRUE.equals(valid));
            }
        });
        viewModel.getFeedbackMessage().observe(this, new Observer<Resource<String>>() {
            @Override public void onChanged(Resource<String> message) {
                // Non-error messages are not shown.
                if (message == null) {
                    // The typed comment was sent, so the input is cleared.
                    getBinding().editText.setText("");
                } else if (message.isError()) {
                    showErrorMessage(message.errorMessage);
                }
            }
        });
        viewModel.getNavigationEvent().observe(this, new Observer<NavigationEvent>() {
            @Override public void onChanged(NavigationEvent event) {
                if (event != null) {
                    // Editing a comment is started for a result, with code 13, so the post is
                    // reloaded when the edit is saved.
                    if ("com.pelnorio.MyCommunity.PearlIsland.action.property.edit_post_comment".equals(event.getTarget())) {
                        navigateWithExtrasForResult(
                                event.getTarget(),
                                event.getArguments(),
                                event.getOptions(),
                                13);
                    } else {
                        // Other targets are started without a result.
                        navigateWithOptions(
                                event.getTarget(),
                                event.getArguments(),
                                event.getOptions());
                    }
                }
            }
        });
    }

    /**
     * Loaded with null data changes nothing. Loaded with a post replaces the post and refreshes
     * the adapter and the attachment count.
     */
    private void bindPost(Resource<Post> postResource) {
        if (postResource.isLoading()) {
            showLoading();
        } else if (postResource.isError()) {
            hideLoading();
            showErrorMessage(postResource.errorMessage);
        } else if (postResource.data != null) {
            post = postResource.data;
            commentsAdapter.setPost(post);
            if (attachmentCountView != null) {
                attachmentCountView.setText(String.valueOf(post.getAttachmentCount()));
            }
        }
    }

    /**
     * Every state other than loading hides the dialog. On success the adapter diffs the new paged
     * list against the old one.
     */
    private void bindComments(Resource<PagedList<PostComment>> commentsResource) {
        if (commentsResource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (commentsResource.isError()) {
                showErrorMessage(commentsResource.errorMessage);
            } else {
                commentsAdapter.submitList(commentsResource.data);
            }
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_request_details, menu);
    }

    /**
     * The action view is a TextView showing the attachment count; tapping it opens the
     * attachments like the menu item does.
     */
    @Override public void onPrepareOptionsMenu(Menu menu) {
        // The item exists because the menu is enabled only when the post had attachments at
        // creation. The cast needs the menu's action view to be a TextView.
        final MenuItem attachmentItem = menu.findItem(R.id.action_open_attachments);
        attachmentCountView = (TextView) MenuItemCompat.getActionView(attachmentItem);
        attachmentCountView.setText(String.valueOf(post.getAttachmentCount()));
        attachmentCountView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onOptionsItemSelected(attachmentItem);
            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_open_attachments == item.getItemId()) {
            viewModel.openAttachments();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, including request code 13 from comment editing, is handed to the view
        // model; the intent data is not passed on.
        viewModel.handleActivityResult(requestCode, resultCode);
    }

    /**
     * Pull-to-refresh reloads the post from the network; its comments follow.
     */
    @Override protected void onRefresh() {
        viewModel.reloadPost();
    }

    private FragmentPostDetailsBinding getBinding() {
        return (FragmentPostDetailsBinding) binding;
    }
}
