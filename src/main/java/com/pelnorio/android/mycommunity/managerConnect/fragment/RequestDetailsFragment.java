/*
 * Shows one request and its paged comments, loading both from a view model shared through the
 * app's "ManagerConnect" factory and rendering them through a comment adapter in a list that does
 * not scroll vertically. The request comes in the arguments. onCreate reads it and, on a fresh
 * start, captures the activity's shared-element enter transition, and onResume either sets the
 * request id at once or waits for that transition to end. Observers attached in onViewCreated
 * route each view-model stream into helpers that toggle loading indicators, show errors, refresh
 * the adapter or navigate. Status toggles show a tagged loading dialog and reload the request on
 * success, while comment edit, delete and text entry all go through the view model.
 */
package com.pelnorio.android.mycommunity.managerConnect.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.transition.TransitionListenerAdapter;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.DividerItemDecoration;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.databinding.FragmentRequestDetailsBinding;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestCommentAdapter;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestDetailsViewModel;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

/**
 * The base class supplies the swipe-refresh container named by getRefreshLayoutId and calls
 * onRefresh, which reloads through the view model with true.
 */
public class RequestDetailsFragment extends BaseRefreshableFragment {

    /**
     * Obtained in onCreate and scoped to this fragment. It is then used by every observer, click
     * handler and lifecycle callback below.
     */
    private RequestDetailsViewModel viewModel;

    /**
     * Holds the activity's enter transition only until the first onResume, which clears it. Any
     * later resume then sets the request id directly instead of waiting again.
     */
    private Transition sharedElementEnterTransition;
    /**
     * The request from the arguments. It supplies the id to load, the attachment count for the
     * menu and the adapter's first content. bindRequest later gives the adapter fresher copies
     * without touching this field.
     */
    private Request request;
    private RequestCommentAdapter commentAdapter;

    /**
     * Stays null until onPrepareOptionsMenu assigns the menu's action view, so bindRequest checks
     * it before writing the count.
     */
    private TextView attachmentCountView;

    @Override protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    /**
     * The request is required, and the check throws on null. It travels as a Parcelable under
     * "arg_request", which onCreate reads back.
     */
    public static RequestDetailsFragment newInstance(Request request) {
        // Fails fast here, because onCreate reads the argument back and calls methods on it
        // without a null check.
        Preconditions.checkNotNull(request, "Request can't be null");
        Bundle args = new Bundle();
        args.putParcelable("arg_request", request);
        RequestDetailsFragment fragment = new RequestDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("ManagerConnect"))
                .get(RequestDetailsViewModel.class);
        request = getArguments().getParcelable("arg_request");
        // The menu is enabled once, from the count in the argument. For example, a count of 0
        // means onCreateOptionsMenu and onPrepareOptionsMenu are never reached.
        setHasOptionsMenu(request.getAttachmentCount() > 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition is taken only on a fresh start. After recreation it stays null,
            // so onResume loads at once instead of waiting for a transition that will not play.
            if (savedInstanceState == null) {
                sharedElementEnterTransition = getActivity().getWindow()
                        .getSharedElementEnterTransition();
            }
        } else {
            // Before Lollipop there is no window enter transition, so the null makes onResume load
            // at once.
            sharedElementEnterTransition = null;
        }
    }

    /**
     * Restores the comment selection once the request stream emits. The observer removes itself,
     * so the saved position is applied only on the first emission, whatever state that emission
     * carries.
     */
    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            final int position = savedInstanceState.getInt("selected_comment_position");
            viewModel.getRequest().observe(this, new Observer<Resource<Request>>() {
                @Override public void onChanged(Resource<Request> requestResource) {
                    commentAdapter.selectPosition(position);
                    viewModel.getRequest().removeObserver(this);
                }
            });
        }
    }

    @Override public void onResume() {
        super.onResume();
        runEnterTransitionOrLoad();
    }

    /**
     * On a fresh start with a transition, loading waits for the transition to finish, so the data
     * does not arrive while the shared element is still animating. Clearing the field afterwards
     * means the next resume takes the first branch.
     */
    private void runEnterTransitionOrLoad() {
        if (sharedElementEnterTransition == null) {
            viewModel.setRequestId(request.getId());
        } else {
            waitForTransitionEnd(sharedElementEnterTransition);
            sharedElementEnterTransition = null;
        }
    }

    /**
     * The listener sets the request id when the transition ends and then unregisters itself, so
     * the load is triggered once per captured transition.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT) private void waitForTransitionEnd(final Transition sharedTransition) {
        sharedTransition.addListener(new TransitionListenerAdapter() {
            @Override public void onTransitionEnd(Transition transition) {
                viewModel.setRequestId(request.getId());
                sharedTransition.removeListener(this);
            }
        });
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_request_details;
    }

    @Override protected int getRefreshLayoutId() {
        return R.id.request_details_refresh_layout;
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override protected void bindLayout(ViewDataBinding binding) {
        // Gives the layout's binding expressions access to the view model.
        getBinding().setRequestDetailsViewModel(viewModel);
    }

    @Override protected void onViewReady(View view) {

        // Vertical scrolling is switched off on the list's layout manager.
        getBinding().requestDetailsList.setLayoutManager(new LinearLayoutManager(
                getContext()) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });

        getBinding().requestDetailsList.addItemDecoration(new DividerItemDecoration(
                getContext(),
                false));

        // The adapter receives the session's user id and manager flag. It is seeded with the
        // argument request so the request can render before any reload completes.
        commentAdapter = new RequestCommentAdapter(
                (AppCompatActivity) getActivity(),
                getSession().getUserId(),
                getSession().isPropertyUserIsManager());
        commentAdapter.setRequest(request);

        commentAdapter.setActionClickHandler(new RequestCardView.ActionClickHandler(
                new RequestCardView.OnActionButtonClickListener() {
                    @Override public void onActionButtonClick(Request request) {
                        // The outcome of the toggle comes back through the status-update stream,
                        // which is handled in showRequestUpdateState.
                        viewModel.toggleRequestStatus(request, false);
                    }
                }));

        commentAdapter.setCommentContextActionListener(new RequestCommentAdapter.OnCommentContextActionListener() {
            @Override public void onEdit(RequestComment comment) {
                viewModel.editComment(comment);
            }

            // Deletion waits for the user to confirm in a dialog. The cancel button has no
            // listener, so it only dismisses.
            @Override public void onDelete(final RequestComment comment) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.delete_request_comment_title)
                        .setMessage(R.string.delete_request_comment_message)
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
        // Releases a postponed enter transition on the activity once the adapter reports that the
        // request has been drawn.
        commentAdapter.setRequestRenderedListener(new RequestCommentAdapter.OnRequestRenderedListener() {
            @Override public void onRequestRendered() {
                ActivityCompat.startPostponedEnterTransition(getActivity());
            }
        });
        getBinding().requestDetailsList.setAdapter(commentAdapter);
        // Every edit pushes the full text to the view model, and that text drives the
        // comment-validity stream observed below.
        getBinding().inputField.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void afterTextChanged(Editable s) {
                viewModel.setCommentText(s.toString());
            }
        });
        // The submit button stays disabled until the validity stream reports true.
        getBinding().submitButton.setEnabled(false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are attached in onViewCreated with the view lifecycle as owner. A null resource
        // is ignored in each of them.
        viewModel.getRequest().observe(getViewLifecycleOwner(), new Observer<Resource<Request>>() {
            @Override public void onChanged(Resource<Request> requestResource) {
                if (requestResource != null) {
                    bindRequest(requestResource);
                }
            }
        });
        viewModel.getComments().observe(getViewLifecycleOwner(), new Observer<Resource<PagedList<RequestComment>>>() {
            @Override public void onChanged(Resource<PagedList<RequestComment>> pagedListResource) {
                if (pagedListResource != null) {
                    bindComments(pagedListResource);
                }
            }
        });
        viewModel.getCommentValid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override public void onChanged(Boolean valid) {
                getBinding().submitButton.setEnabled(valid);
            }
        });
        viewModel.getNavigation().observe(getViewLifecycleOwner(), new Observer<NavigationEvent>() {
            @Override public void onChanged(NavigationEvent event) {
                if (event != null) {
                    // Editing a comment is launched for a result with request code 13.
                    // onActivityResult hands the codes back to the view model. Every other target
                    // is opened without expecting a result.
                    if ("com.pelnorio.MyCommunity.PearlIsland.action.property.edit_request_comment".equals(event.getTarget())) {
                        navigateWithExtrasForResult(
                                event.getTarget(),
                                event.getArguments(),
                                event.getOptions(),
                                13);
                    } else {
                        navigateWithOptions(
                                event.getTarget(),
                                event.getArguments(),
                                event.getOptions());
                    }
                }
            }
        });

        viewModel.getStatusUpdate().observe(getViewLifecycleOwner(), new Observer<Resource<Void>>() {
            @Override public void onChanged(Resource<Void> resource) {
                if (resource != null) {
                    showRequestUpdateState(resource);
                }
            }
        });

        viewModel.getCommentStatus().observe(getViewLifecycleOwner(), new Observer<Resource<Void>>() {
            @Override public void onChanged(Resource<Void> voidResource) {
                if (voidResource != null) {
                    handleCommentActionResult(voidResource);
                }
            }
        });
        // Only a null text clears the input field. Non-null values leave the field as it is, so
        // the text being typed is never overwritten.
        viewModel.getCommentText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override public void onChanged(String s) {
                if (s == null) {
                    getBinding().inputField.setText("");
                }
            }
        });
    }

    /**
     * Status changes block the screen with a dialog rather than the inline indicator. On success
     * the request reloads with false, and on error a message is shown instead.
     */
    private void showRequestUpdateState(Resource<Void> requestResource) {
        if (requestResource.isLoading()) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
            if (requestResource.isError()) {
                showErrorMessage(requestResource.errorMessage);
            } else {
                // Reload request
                viewModel.reload(false);
            }
        }
    }

    /**
     * Looking up the tag first keeps repeated loading emissions from stacking several dialogs.
     */
    public void showLoadingDialog() {
        FragmentManager manager = getFragmentManager();
        if (((LoadingDialogFragment) manager.findFragmentByTag("dialog_loading")) == null) {
            LoadingDialogFragment
                    .newInstance(getString(R.string.manager_connect_updating))
                    .show(manager, "dialog_loading");
        }
    }

    /**
     * Does nothing if no dialog carries the tag.
     */
    public void hideLoadingDialog() {
        LoadingDialogFragment loadingDialog = (LoadingDialogFragment)
                getFragmentManager().findFragmentByTag("dialog_loading");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Comment add, edit and delete use the inline loading indicator. Only errors produce visible
     * feedback here.
     */
    private void handleCommentActionResult(Resource<Void> resource) {
        if (resource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (resource.isError()) {
                showErrorMessage(resource.errorMessage);
            }
        }
    }

    /**
     * On success the adapter gets the new request and the menu count is refreshed, provided the
     * menu has been prepared.
     */
    private void bindRequest(Resource<Request> requestResource) {
        if (requestResource.isLoading()) {
            showLoading();
        } else if (requestResource.isError()) {
            hideLoading();
            showErrorMessage(requestResource.errorMessage);
        } else {
            hideLoading();
            Request request = requestResource.data;
            commentAdapter.setRequest(request);
            if (attachmentCountView != null) {
                attachmentCountView.setText(String.valueOf(request.getAttachmentCount()));
            }
        }
    }

    /**
     * After new comments are set, the scroll is posted so it runs once the list has handled the
     * update. It targets position 1, the item after the first.
     */
    private void bindComments(Resource<PagedList<RequestComment>> pagedListResource) {
        if (pagedListResource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (pagedListResource.isError()) {
                showErrorMessage(pagedListResource.errorMessage);
            } else {
                commentAdapter.setComments(pagedListResource.data);
                getBinding().requestDetailsList.post(new Runnable() {
                    public void run() {
                        getBinding().requestDetailsList.scrollToPosition(1);
                    }
                });
            }
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_request_details, menu);
    }

    /**
     * This is reached only when the menu was enabled in onCreate. The action view is a TextView
     * showing the attachment count, and tapping it goes through the same path as selecting the
     * menu item.
     */
    @Override public void onPrepareOptionsMenu(Menu menu) {
        // The action view is taken to be a TextView. Keeping it in the field lets bindRequest
        // update the count later.
        final MenuItem attachmentItem = menu.findItem(R.id.action_open_attachments);
        attachmentCountView = (TextView) MenuItemCompat.getActionView(attachmentItem);
        attachmentCountView.setText(String.valueOf(request.getAttachmentCount()));
        attachmentCountView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A tap on the count view takes the same path as selecting the menu item.
                onOptionsItemSelected(attachmentItem);
            }
        });
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_open_attachments == item.getItemId()) {
            // Any screen change the view model triggers arrives through the navigation observer.
            viewModel.openAttachments();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes are forwarded. The returned Intent is not used.
        viewModel.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selected comment position is saved so that onViewStateRestored can restore it after the
        // request reloads.
        outState.putInt("selected_comment_position", commentAdapter.getSelectedPosition());
    }

    @Override protected void onRefresh() {
        // Pull-to-refresh reloads with true, whereas the reload after a status change passes
        // false.
        viewModel.reload(true);
    }

    private FragmentRequestDetailsBinding getBinding() {
        // Casts the base class's binding field to this layout's generated type.
        return (FragmentRequestDetailsBinding) binding;
    }
}
