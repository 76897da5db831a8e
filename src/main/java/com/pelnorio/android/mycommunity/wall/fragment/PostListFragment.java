package com.pelnorio.android.mycommunity.wall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.databinding.FragmentPostsBinding;
import com.pelnorio.android.mycommunity.wall.adapter.PostsAdapter;
import com.pelnorio.android.mycommunity.wall.viewModel.PostListViewModel;

/**
 * Shows the paged posts of the community wall or of the committee wall, with a button that starts
 * a new discussion when the session may discuss on the wall.
 */
public class PostListFragment extends BaseNavigationFragment {

    private PostListViewModel viewModel;
    private PostsAdapter postsAdapter;
    /**
     * True for the committee wall.
     */
    private boolean committeeWall;
    /**
     * Only decides whether the new-discussion button is shown.
     */
    private boolean canDiscussOnWall;

    @Override protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    /**
     * The framework recreates fragments through this public no-argument constructor; state comes
     * back from the arguments.
     */
    public PostListFragment() {
    }

    public static PostListFragment newInstance(boolean committeeWall, boolean canDiscussOnWall) {
        Bundle args = new Bundle();
        args.putBoolean("arg_committee_wall", committeeWall);
        args.putBoolean("arg_can_discuss_on_wall", canDiscussOnWall);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, which means the community wall with no button.
        committeeWall = getArguments().getBoolean("arg_committee_wall");
        canDiscussOnWall = getArguments().getBoolean("arg_can_discuss_on_wall");
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("Wall"))
                .get(PostListViewModel.class);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle, so the observers go away with the view and are not added
        // twice when the view is recreated.
        viewModel.getPosts().observe(getViewLifecycleOwner(), new Observer<Resource<PagedList<Post>>>() {
            @Override public void onChanged(Resource<PagedList<Post>> resource) {
                if (resource != null) {
                    bindPosts(resource);
                }
            }
        });

        viewModel.getNavigationEvent().observe(getViewLifecycleOwner(), new Observer<NavigationEvent>() {
            @Override public void onChanged(NavigationEvent navigationEvent) {
                if (navigationEvent != null) {
                    navigateWithOptions(
                            navigationEvent.getTarget(),
                            navigationEvent.getArguments(),
                            navigationEvent.getOptions());
                }
            }
        });
    }

    /**
     * The binding takes the resource and applies it at once, so the layout matches the state
     * before the adapter changes.
     */
    private void bindPosts(Resource<PagedList<Post>> resource) {
        getBinding().setResource(resource);
        getBinding().executePendingBindings();
        if (resource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (resource.isError()) {
                showErrorMessage(resource.errorMessage);
            } else {
                // The adapter diffs this paged list against the previous one.
                postsAdapter.submitList(resource.data);
            }
        }
    }

    @Override protected void onViewReady(View view) {
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        postsAdapter = new PostsAdapter(getContext());
        postsAdapter.setPropertyId(getSession().getPropertyRegionId());
        postsAdapter.setOnItemClickListener(new PostsAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, Post post) {
                // The clicked row is the shared element, matched by its transition name, for the
                // details screen's enter transition.
                viewModel.openPostDetails(
                        post,
                        ActivityOptionsCompat
                                .makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                                .toBundle());
            }
        });
        getBinding().list.setAdapter(postsAdapter);
        getBinding().fab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the form for the wall this fragment shows.
                viewModel.openCreateDiscussion(committeeWall, null);
            }
        });
    }

    @Override protected void bindLayout(ViewDataBinding binding) {
        // Set once from the argument; it does not change while the fragment lives.
        getBinding().setShowFab(canDiscussOnWall);
    }

    @Override public void onResume() {
        super.onResume();
        // A cached load runs on every resume, so posts created meanwhile show up.
        viewModel.loadPosts(committeeWall, false);
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_posts;
    }

    @Override protected int getRefreshLayoutId() {
        return R.id.posts_refresh_layout;
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    /**
     * Forces a network load, the same as pull-to-refresh.
     */
    @Override public void loadData() {
        viewModel.loadPosts(committeeWall, true);
    }

    /**
     * Pull-to-refresh forces a network load.
     */
    @Override protected void onRefresh() {
        viewModel.loadPosts(committeeWall, true);
    }

    private FragmentPostsBinding getBinding() {
        return (FragmentPostsBinding) binding;
    }
}
