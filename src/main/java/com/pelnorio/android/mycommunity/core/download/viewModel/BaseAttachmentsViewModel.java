/*
 * Keeps a parent entity and a search query for its attachments, and reloads the paged attachment
 * list whenever either one changes. pagedResults is a MediatorLiveData with both as sources. Each
 * change calls the subclass's loadAttachments with the current parent and query, and that method
 * writes its results into pagedResults. The parent must be set before any change reaches query,
 * because the query observer requires it.
 */
package com.pelnorio.android.mycommunity.core.download.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.UserInputUtils;
import com.pelnorio.android.mycommunity.data.entity.CommunityAttachment;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.repository.DownloadableEntityRepository;

import io.reactivex.processors.PublishProcessor;

public abstract class BaseAttachmentsViewModel<P extends Entity,
        A extends CommunityAttachment,
        R extends DownloadableEntityRepository<A>>
        extends BaseDownloadableViewModel<A, R> {

    private final MutableLiveData<P> parent = new MutableLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();
    /**
     * Built from query, so query must be declared and initialized above this field.
     */
    private final PublishProcessor<String> queryProcessor = UserInputUtils.createDebouncedInput(query);
    private final MediatorLiveData<Resource<PagedList<A>>> pagedResults = new MediatorLiveData<>();


    public BaseAttachmentsViewModel(Application application, R repository) {
        super(application, repository);

        // MediatorLiveData listens to its sources only while pagedResults has an active observer,
        // so no load happens before the UI observes it. The query may still be null here if the
        // parent is set first.
        pagedResults.addSource(parent, new Observer<P>() {
            @Override
            public void onChanged(P eventEntity) {
                loadAttachments(eventEntity, query.getValue(), pagedResults);
            }
        });

        pagedResults.addSource(query, new Observer<String>() {
            @Override
            public void onChanged(String query) {
                P eventEntity = parent.getValue();
                Preconditions.checkStateNotNull(eventEntity, "Parent not set");
                loadAttachments(eventEntity, query, pagedResults);
            }
        });

    }

    public MutableLiveData<String> getQuery() {
        return query;
    }

    public LiveData<Resource<PagedList<A>>> getPagedResults() {
        return pagedResults;
    }

    public void setParent(P parent) {
        Preconditions.checkNotNull(parent, "Parent can't be null");
        this.parent.setValue(parent);

    }

    /**
     * Passes text to the processor rather than to query directly. Setting the MutableLiveData from
     * getQuery triggers a reload at once.
     */
    public void setQuery(String query) {
        queryProcessor.onNext(query);
    }

    protected abstract void loadAttachments(
            P parent,
            String query,
            MutableLiveData<Resource<PagedList<A>>> liveData);

}
