/*
 * Shows the documents screen: a RecyclerView of document buckets backed by DocumentsViewModel,
 * with a search action in the options menu. Typed or submitted search text goes to the view model,
 * and a query change makes the view model reload the buckets. The bucket LiveData then feeds
 * handleResource, which updates the adapter and the layout binding. Tapping a document hands it to
 * the inherited download flow. Tapping a load-more row asks the view model to page that bucket.
 * Pull-to-refresh and loadData both force a reload.
 */
package com.pelnorio.android.mycommunity.documents.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.download.fragment.BaseArchComponentsDownloadableFragment;
import com.pelnorio.android.mycommunity.core.download.fragment.DownloadConfirmationDialogFragment;
import com.pelnorio.android.mycommunity.core.download.fragment.DownloadProgressDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Document;
import com.pelnorio.android.mycommunity.databinding.FragmentDocumentsBinding;
import com.pelnorio.android.mycommunity.documents.adapter.DocumentBucketsAdapter;
import com.pelnorio.android.mycommunity.documents.viewModel.DocumentsViewModel;
import com.pelnorio.android.mycommunity.documents.viewObject.DocumentBucket;

import java.util.List;

public class DocumentsFragment extends BaseArchComponentsDownloadableFragment<Document, DocumentsViewModel>
        implements SearchView.OnQueryTextListener,
        DownloadConfirmationDialogFragment.DownloadConfirmationListener,
        DownloadProgressDialogFragment.DownloadListener {

    private DocumentBucketsAdapter bucketsAdapter;

    public static DocumentsFragment newInstance() {
        return new DocumentsFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables option menu
        setHasOptionsMenu(true);
    }

    @Override
    protected Class<DocumentsViewModel> getViewModelClass() {
        return DocumentsViewModel.class;
    }

    @Override
    @Deprecated
    protected void bindLayout(ViewDataBinding binding) {
        // No-op
    }

    @Override
    protected void onViewReady(View view) {
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both LiveData observers in onViewCreated use this adapter, so it must exist before
        // either observer delivers a value.
        bucketsAdapter = new DocumentBucketsAdapter();
        bucketsAdapter.setItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<Document>() {

            @Override
            public void onItemClick(View v, Document document) {
                // The tapped document goes to the inherited checkPermission, which starts the
                // download confirmation and progress flow this fragment listens to.
                checkPermission(document);
            }
        });
        bucketsAdapter.setMoreClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo>() {
            @Override
            public void onItemClick(View v, LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo item) {
                // Load-more always forces a refresh, and the row's MoreInfo tells the view model
                // which bucket to page.
                getViewModel().loadMoreDocuments(item, true);
            }
        });
        getBinding().recyclerView.setAdapter(bucketsAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().getDocumentBuckets().observe(this, new Observer<Resource<List<DocumentBucket>>>() {
            public void dispatchResource(Resource<List<DocumentBucket>> resource) {
                // onChanged may be given null, so only non-null resources reach handleResource.
                if (resource != null) handleResource(resource);
            }

            @Override
            public void onChanged(@Nullable Resource<List<DocumentBucket>> resource) {
                dispatchResource(resource);
            }
        });

        // Observing this mapped LiveData is what makes a query change reload the buckets. The view
        // model's mapping runs loadDocuments, while the adapter only receives the query for
        // highlighting.
        getViewModel().getSearchQueryLiveData().observe(this, new Observer<String>() {
            public void applySearchQuery(@Nullable String currentQuery) {
                bucketsAdapter.setSearchQuery(currentQuery);
            }

            @Override
            public void onChanged(@Nullable String currentQuery) {
                applySearchQuery(currentQuery);
            }
        });
        // The first load is not forced, though the view model forces it anyway when its own active
        // flag is set.
        getViewModel().loadDocuments(false);
    }


    private void handleResource(Resource<List<DocumentBucket>> resource) {
        // The adapter receives resource.data in every state, loading and error included.
        bucketsAdapter.setItemGroups(resource.data);
        getBinding().setResource(resource);
        // executePendingBindings applies the new resource to the layout now rather than on the
        // next frame, so the layout is current before any error message is shown.
        getBinding().executePendingBindings();
        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_documents;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.documents_refresh_layout;
    }

    @Override
    protected String getViewModelKey() {
        return "Documents";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        // The menu item may have no action view, in which case the search field is left unstyled
        // and no query listener is attached.
        if (searchView != null) {
            SearchView.SearchAutoComplete searchText = searchView.findViewById(androidx.transition.R.id.search_src_text);
            searchText.setTextColor(ContextCompat.getColor(getActivity(), R.color.c1));
            searchText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.c1_50));
            // Both submits and text changes go to this fragment's SearchView callbacks.
            searchView.setOnQueryTextListener(this);
        }
    }

    @Override
    public void loadData() {
        // loadData and onRefresh both force a reload through the view model.
        getViewModel().loadDocuments(true);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        getViewModel().setSearchQuery(query);
        // Returning false leaves SearchView's default submit behaviour in place. The view model
        // ignores a submit whose text equals the stored query, so no second reload runs.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        getViewModel().setSearchQuery(query);
        // Every keystroke goes to the view model, which emits only when the text differs from the
        // stored query.
        return false;
    }

    @Override
    protected void onRefresh() {
        getViewModel().loadDocuments(true);
    }

    private FragmentDocumentsBinding getBinding() {
        // The cast holds because getLayoutResId supplies fragment_documents, whose generated
        // binding class is FragmentDocumentsBinding.
        return (FragmentDocumentsBinding) binding;
    }
}
