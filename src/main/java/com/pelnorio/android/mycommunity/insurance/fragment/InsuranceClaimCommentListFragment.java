/*
 * Lists the comments on one insurance claim, with an input for adding a comment, pull-to-refresh
 * and a send button. The claim reference comes from the arguments set by newInstance and is handed
 * to a fragment-scoped view model built by the app's factory. The input's text is mirrored into
 * the view model, and the view model's comment-valid flag enables the send button. Comment pages
 * arrive as resources holding a paged list, and a send reports loading, then success or error.
 * While sending, the typed text moves from the input into a field so it can be put back if the
 * send fails.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.DividerItemDecoration;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimCommentListBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.InsuranceClaimCommentAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel;

public class InsuranceClaimCommentListFragment extends BaseRefreshableFragment {

    private InsuranceClaimCommentListViewModel viewModel;
    /**
     * Created in onViewReady; showComments submits each new page to it.
     */
    private InsuranceClaimCommentAdapter adapter;
    /** The text of the comment being sent, put back if sending fails. */
    private String sentComment;

    /**
     * The base class needs a controller and a model; plain legacy contract objects are supplied.
     */
    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createLegacyModel();
    }

    /**
     * A null reference fails here, at creation, rather than when the view is set up.
     */
    public static InsuranceClaimCommentListFragment newInstance(String reference) {

        Preconditions.checkNotNull(reference, "Insurance claim reference can't be null");

        Bundle args = new Bundle();
        args.putString("arg_insurance_claim_reference", reference);

        InsuranceClaimCommentListFragment fragment = new InsuranceClaimCommentListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment through ViewModelProviders, so the view model and its LiveData
        // outlive a configuration change of the fragment.
        viewModel = ViewModelProviders
                .of(this, ((MyCommunityApp) getActivity().getApplication()).getViewModelFactory("Insurance"))
                .get(InsuranceClaimCommentListViewModel.class);
    }

    @Override
    protected void onViewReady(View view) {

        getBinding().commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().commentList.addItemDecoration(new DividerItemDecoration(getContext(), false));

        adapter = new InsuranceClaimCommentAdapter(getContext());
        getBinding().commentList.setAdapter(adapter);

        // Seeds the view model with the input's current text, because the watcher only reports
        // later changes.
        viewModel.setCommentText(getBinding().commentInput.getText().toString());

        getBinding().commentInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable s) {
                viewModel.setCommentText(s.toString());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing reference fails here, before the view model is given it.
        String reference = getArguments().getString("arg_insurance_claim_reference");
        Preconditions.checkNotNull(reference, "Required parameter missing");

        viewModel.setReferenceNumber(reference);

        viewModel.getComments().observe(this, new Observer<Resource<PagedList<InsuranceClaimComment>>>() {
            @Override
            public void onChanged(Resource<PagedList<InsuranceClaimComment>> resource) {
                applyComments(resource);
            }

            public void applyComments(Resource<PagedList<InsuranceClaimComment>> resource) {

                // Null resources are skipped, so showComments can rely on a non-null resource.
                if (resource != null) {
                    showComments(resource);
                }
            }
        });

        viewModel.getCommentValid().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                applyEnabled(enabled);
            }

            public void applyEnabled(Boolean enabled) {

                // A null validity leaves the send button as it is.
                if (enabled != null) {
                    getBinding().sendButton.setEnabled(enabled);
                }
            }
        });

        viewModel.getAddCommentStatus().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(final Resource<Void> resource) {
                applyCommentResult(resource);
            }

            public void applyCommentResult(Resource<Void> resource) {

                if (resource != null) {
                    handleCommentResult(resource);
                }
            }
        });
    }

    private void showComments(Resource<PagedList<InsuranceClaimComment>> resource) {

        // The layout reads the resource's state through the binding; executing the bindings at
        // once shows that state before the list changes.
        getBinding().setResource(resource);
        getBinding().executePendingBindings();

        adapter.submitList(resource.data);

        // Scroll back to the top once the list has been laid out
        ViewCompat.postOnAnimation(getBinding().commentList, new Runnable() {
            @Override
            public void run() {
                getBinding().commentList.scrollToPosition(0);
            }
        });

        // The error message is shown after the data is submitted, so whatever list the resource
        // carries stays visible.
        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    private void handleCommentResult(Resource<Void> resource) {

        // While a comment is being sent the input is cleared at once to block resending the same
        // text; the text is kept until the result comes.
        if (resource.isLoading()) {

            sentComment = getBinding().commentInput.getText().toString();
            getBinding().commentInput.setText("");
            showLoading();

        } else {
            // On error the sent text is put back to send again (a result that a recreated screen
            // gets again has none to put back); on success it is cleared again.
            if (resource.isError()) {
                if (sentComment != null) {
                    getBinding().commentInput.setText(sentComment);
                }
                showErrorMessage(resource.errorMessage);
            } else {
                getBinding().commentInput.setText("");
            }

            // Loading and the keyboard are dismissed after both success and error.
            hideLoading();
            hideKeyboard();
        }
    }

    protected LegacyContract.ViewModel createLegacyModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_insurance_claim_comment_list;
    }

    /**
     * Gives the layout's bindings the view model obtained in onCreate.
     */
    @Override
    protected void bindLayout(ViewDataBinding binding) {
        getBinding().setViewModel(this.viewModel);
    }

    private FragmentInsuranceClaimCommentListBinding getBinding() {
        return (FragmentInsuranceClaimCommentListBinding) binding;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.insurance_claim_comment_list_container;
    }

    /**
     * Pull-to-refresh asks the view model to reload; the new page arrives through the getComments
     * observer.
     */
    @Override
    protected void onRefresh() {
        viewModel.refreshComments();
    }

    @Override
    public void showLoading() {
        // The refresh gesture is enabled while loading and stays enabled afterwards, so the user
        // can reload the comments; keep both overrides in step.
        getBinding().refreshLayout.setEnabled(true);
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // The base class hides its loading state first, then the gesture is enabled again,
        // matching showLoading.
        super.hideLoading();
        getBinding().refreshLayout.setEnabled(true);
    }
}
