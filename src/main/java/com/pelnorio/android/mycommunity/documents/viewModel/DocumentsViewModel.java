/*
 * Loads document buckets for the session's property and user role from DocumentRepository and
 * publishes them as Resource LiveData for the documents screen. A search query held in LiveData is
 * passed into every repository call. A change to the query reloads the buckets through the mapped
 * LiveData from getSearchQueryLiveData. loadDocuments trims each bucket to a preview, and
 * loadMoreDocuments pages one bucket and merges the result into the list already published. Each
 * load clears earlier subscriptions, so only the latest request can update documentBuckets.
 */
package com.pelnorio.android.mycommunity.documents.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.download.viewModel.BaseDownloadableViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.Document;
import com.pelnorio.android.mycommunity.data.repository.DocumentRepository;
import com.pelnorio.android.mycommunity.documents.viewObject.DocumentBucket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class DocumentsViewModel extends BaseDownloadableViewModel<Document, DocumentRepository> {

    private final Session session;
    private final MutableLiveData<Resource<List<DocumentBucket>>> documentBuckets;
    private final MutableLiveData<String> searchQuery;

    public DocumentsViewModel(Application application, DocumentRepository repository) {
        super(application, repository);
        // Throws ClassCastException if the application is not MyCommunityApp.
        this.session = ((MyCommunityApp) application).getSession();
        this.documentBuckets = new MutableLiveData<>();
        // The query starts with no value, so the mapped LiveData emits nothing and triggers no
        // reload until a query is first set.
        this.searchQuery = new MutableLiveData<>();
    }

    public LiveData<Resource<List<DocumentBucket>>> getDocumentBuckets() {
        return documentBuckets;
    }


    public LiveData<String> getSearchQueryLiveData() {
        // Each call builds a new mapped LiveData. While it is observed, every emitted query runs
        // loadDocuments(false) before passing the query on.
        return Transformations.map(searchQuery, new Function<String, String>() {
            @Override
            public String apply(String query) {
                loadDocuments(false);
                return query;
            }
        });
    }

    public void setSearchQuery(String query) {
        String oldQuery = searchQuery.getValue();
        // A stored null is replaced only by a valid query. A stored query is replaced by anything
        // that differs: stored "pool" with new "pool" emits nothing, while stored "pool" with new
        // null emits null.
        if ((oldQuery != null && !oldQuery.equals(query)) || (oldQuery == null && ValidationUtils.isValid(query))) {
            searchQuery.setValue(query);
        }
    }

    public void loadDocuments(boolean forceRefresh) {
        // Clearing first cancels any running load or page request, so a stale result cannot
        // overwrite a newer one.
        clearDisposables();
        // isActive() is read while the call is built, before deactivate() runs at the end.
        // startWith makes observers see loading first, and results arrive on the main thread, as
        // setValue requires.
        addDisposable(getRepository().getDocumentBuckets(session.getPropertyId(), session.getPropertyUserRole(),
                searchQuery.getValue(), forceRefresh || isActive())
                .startWith(Resource.<List<DocumentBucket>>loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<List<DocumentBucket>>>() {
                    @Override
                    public void accept(Resource<List<DocumentBucket>> result) throws Exception {
                        applyBucketLimits(result);
                        documentBuckets.setValue(result);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading documents");
                        documentBuckets.setValue(Resource.<List<DocumentBucket>>error(R.string.documents_load_error));
                    }
                }));

        deactivate();
    }

    private void applyBucketLimits(Resource<List<DocumentBucket>> result) {
        if (result.data != null) {
            for (DocumentBucket bucket : result.data) {
                // The count comes from the untrimmed list, so a bucket with 10 documents keeps
                // count 10 while only its first 4 are shown.
                bucket.setCount(bucket.getItems() == null ? 0 : bucket.getItems().size());
                // hasMore here depends only on whether a search query is set, not on how many
                // documents the bucket has.
                bucket.setHasMore(hasSearchQuery());
                if (bucket.getItems() != null && bucket.getItems().size() > 4) {
                    bucket.setDocuments(bucket.getItems().subList(0, 4));
                }
            }
        }
    }

    private boolean hasSearchQuery() {
        // TextUtils.isEmpty treats a null query as empty.
        return searchQuery != null && !TextUtils.isEmpty(searchQuery.getValue());
    }

    public void loadMoreDocuments(final LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo moreInfo, boolean forceRefresh) {
        clearDisposables();
        // Pages a single bucket named by the MoreInfo title, passing its total count and a page
        // size of 100. Unlike loadDocuments, it does not call deactivate().
        addDisposable(getRepository().searchDocumentBuckets(moreInfo.getTitle(), moreInfo.getTotalCount(), 100,
                session.getPropertyId(), session.getPropertyUserRole(),
                searchQuery.getValue(), forceRefresh || isActive())
                .startWith(Resource.<List<DocumentBucket>>loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<List<DocumentBucket>>>() {
                    @Override
                    public void accept(Resource<List<DocumentBucket>> resource) throws Exception {
                        // Only loaded results are handled, so the leading loading resource and any
                        // other non-loaded state never reach documentBuckets from here.
                        if (resource.isLoaded()) {
                            // Requires documentBuckets to already hold data from an earlier load.
                            // That same list is updated in place and then emitted again.
                            List<DocumentBucket> noticeBoardBuckets = documentBuckets.getValue().data;
                            if (resource.data != null && resource.data.size() > 0) {
                                DocumentBucket updatedBucket = resource.data.get(0);
                                for (DocumentBucket bucket : noticeBoardBuckets) {
                                    if (bucket.getTitle().equals(updatedBucket.getTitle())) {
                                        // With getTotalCount() 4, a result of 60 documents gives
                                        // 60 < 104, so lastPage is true. A result of 104 gives
                                        // false, which leaves hasMore to hasSearchQuery().
                                        int newCount = updatedBucket.getItems().size();
                                        // fewer documents than a full page means the last page was reached
                                        boolean lastPage = updatedBucket.getItems().size() < bucket.getTotalCount() + 100;
                                        bucket.setDocuments(updatedBucket.getItems());
                                        bucket.setCount(newCount);
                                        bucket.setHasMore(hasSearchQuery() || lastPage);
                                        break;
                                    }
                                }
                            } else {
                                // An empty page result sets hasMore on the requested bucket.
                                for (DocumentBucket bucket : noticeBoardBuckets) {
                                    if (bucket.getTitle().equals(moreInfo.getTitle())) {
                                        bucket.setHasMore(true);
                                        break;
                                    }
                                }
                            }
                            // Status and error message come from the page result, but the data is
                            // the whole updated bucket list.
                            documentBuckets.setValue(new Resource<>(resource.status, noticeBoardBuckets, resource.errorMessage));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading documents");
                        // A thrown error replaces the published value with an error resource.
                        documentBuckets.setValue(Resource.<List<DocumentBucket>>error(R.string.documents_load_error));
                    }
                }));

    }

}
