package com.pelnorio.android.mycommunity.wall.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.download.viewModel.BaseAttachmentsViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.repository.PostAttachmentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads a post's attachments page by page, filtered by a search query, into the live data the
 * base class gives.
 */
public class PostAttachmentsListViewModel
        extends BaseAttachmentsViewModel<Post, PostAttachment, PostAttachmentRepository> {

    public PostAttachmentsListViewModel(Application application,
                                        final PostAttachmentRepository repository) {
        super(application, repository);
    }

    /**
     * Every call adds a new subscription. The live data shows loading first, then each resource
     * the repository emits, which replaces the one before.
     */
    @Override
    protected void loadAttachments(Post post, String query,
                                   final MutableLiveData<Resource<PagedList<PostAttachment>>> liveData) {
        addDisposable(getRepository()
                .getAttachments(post, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // postValue may be called from any thread.
                        liveData.postValue(Resource.<PagedList<PostAttachment>>loading());
                    }
                })
                .subscribe(new Consumer<Resource<PagedList<PostAttachment>>>() {
                    @Override
                    public void accept(Resource<PagedList<PostAttachment>> listResource) throws Exception {
                        // observeOn has moved this to the main thread, so setValue is allowed.
                        liveData.setValue(listResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logged, as for request attachments; the list keeps its last
                        // state.
                        Timber.e(throwable, "Error while loading attachments");
                    }
                }));
    }
}
