/*
 * Lists the attachments of one parent entity and offers a search box in the options menu. onCreate
 * reads the parent from the arguments and gives it to the view model. onViewReady builds the
 * adapter, and onViewCreated observes the view model's paged results, pushing each Resource into
 * the layout binding and its PagedList into the adapter along with the current query. Every query
 * change or submit from the SearchView is passed to the view model. Tapping a row resets the view
 * model's attempt count and runs the inherited storage permission check with that attachment.
 */
package com.pelnorio.android.mycommunity.core.download.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.adapter.AttachmentsAdapter;
import com.pelnorio.android.mycommunity.core.download.viewModel.BaseAttachmentsViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.CommunityAttachment;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.repository.DownloadableEntityRepository;
import com.pelnorio.android.mycommunity.databinding.FragmentAttachmentsListBinding;

/**
 * Fragment used to display an attachment list.
 *
 * @param <P> The type of parent of the attachments.
 * @param <A> The type of Attachment being displayed on the list.
 * @param <VM> The type of ViewModel used to manage the data.
 */
public abstract class AttachmentListFragment<P extends Entity, A extends CommunityAttachment, VM extends BaseAttachmentsViewModel<P, A, ? extends DownloadableEntityRepository<A>>>
        extends BaseArchComponentsDownloadableFragment<A, VM>
        implements SearchView.OnQueryTextListener {

    /**
     * Set in onViewReady; showResource dereferences it, so results must not be delivered before
     * onViewReady has run.
     */
    private AttachmentsAdapter<A> adapter;

    @Override
    public void onCreate(Bundle savedViewModelState) {
        super.onCreate(savedViewModelState);
        // The parent must be a Parcelable stored under "arg_parent"; a missing one is rejected by
        // checkNotNull before the view model is touched.
        P parent = getArguments().getParcelable("arg_parent");
        Preconditions.checkNotNull(parent, "Required parameter parent missing.");
        getViewModel().setParent(parent);
        // Needed so onCreateOptionsMenu is called and the search item is added.
        setHasOptionsMenu(true);
        // Calls the inherited showLoading directly, skipping this class's override, which enables
        // swipeRefresh through the layout binding.
        super.showLoading();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Unused, this fragment's behaviour is handled in the onViewReady method.
    }

    @Override
    protected void onViewReady(View view) {
        adapter = new AttachmentsAdapter<>(getContext(), getDiffCallback());
        adapter.setOnItemClickListener(new AttachmentsAdapter.OnItemClickListener<A>() {

            @Override
            public void onItemClick(View itemView, A attachment) {
                // The retry count is reset before each download, which starts once writing to
                // storage is permitted.
                getViewModel().setAttempts(0);
                // The attachment travels as the payload and comes back in onDownloadPermitted once
                // write permission is granted.
                checkPermission(attachment);
            }

        });
        getBinding().attachmentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().attachmentsList.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedViewModelState) {
        super.onViewCreated(rootView, savedViewModelState);
        // The observer is tied to this fragment's lifecycle, and null resources are skipped.
        getViewModel().getPagedResults().observe(this, new Observer<Resource<PagedList<A>>>() {
            @Override
            public void onChanged(Resource<PagedList<A>> attachmentsResource) {
                handleResource(attachmentsResource);
            }

            public void handleResource(Resource<PagedList<A>> attachments) {
                if (attachments != null) {
                    showResource(attachments);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attachments_list;
    }

    @Override
    public void loadData() {
        // Intentionally empty.
    }

    @Override
    protected void onRefresh() {
        // Intentionally empty.
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.attachments_container;
    }

    protected abstract DiffUtil.ItemCallback<A> getDiffCallback();

    /**
     * The binding gets the resource first, then the adapter gets the query before submitList, so
     * rows bound from the new list carry the current query as their label.
     */
    private void showResource(Resource<PagedList<A>> attachments) {
        getBinding().setResource(attachments);
        getBinding().executePendingBindings();
        // The view model's query value is null before any search, so rows then get a null label.
        adapter.setQuery(getViewModel().getQuery().getValue());
        adapter.submitList(attachments.data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // searchView is null if the menu item has no action view, and in that case no styling or
        // listener is applied.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));

        if (searchView != null) {
            // search_src_text is the SearchView's inner text field; its text and hint are
            // recoloured with c1 and c1_50.
            SearchView.SearchAutoComplete searchAutoComplete = ((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text));
            searchAutoComplete.setTextColor(ContextCompat.getColor(getActivity(), R.color.c1));
            searchAutoComplete.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.c1_50));
            searchView.setOnQueryTextListener(this);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled.
        getViewModel().setQuery(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every keystroke updates the view model's query, not just a submit.
        getViewModel().setQuery(query);
        return true;
    }

    @Override
    public void showLoading() {
        // swipeRefresh is enabled only while loading and disabled again in hideLoading.
        getBinding().swipeRefresh.setEnabled(true);
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        getBinding().swipeRefresh.setEnabled(false);
    }

    /**
     * The cast holds because getLayoutResId returns fragment_attachments_list, whose generated
     * binding class this is.
     */
    private FragmentAttachmentsListBinding getBinding() {
        return (FragmentAttachmentsListBinding) binding;
    }
}
