/*
 * Supplies request-specific attachment loading for the shared attachments list view model. The
 * base class calls loadAttachments with the request, a search query and the LiveData to fill. This
 * class queries the repository by the request's property id and id, posts loading first, then
 * passes each emitted resource into that LiveData.
 */
package com.pelnorio.android.mycommunity.managerConnect.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.download.viewModel.BaseAttachmentsViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;
import com.pelnorio.android.mycommunity.data.repository.RequestAttachmentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class RequestAttachmentsListViewModel
        extends BaseAttachmentsViewModel<Request, RequestAttachment, RequestAttachmentRepository> {
    public RequestAttachmentsListViewModel(Application application,
                                           final RequestAttachmentRepository repository) {
        super(application, repository);
    }

    /**
     * Writes into the LiveData passed in by the caller rather than into a field, so the base class
     * decides which one each load fills.
     */
    @Override
    protected void loadAttachments(Request request, String query,
                                   final MutableLiveData<Resource<PagedList<RequestAttachment>>> liveData) {
        addDisposable(getRepository()
                .loadAttachments(request.getPropertyId(), request.getId(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Placed after subscribeOn and observeOn, so it runs on the thread that
                        // subscribes; postValue works from any thread.
                        liveData.postValue(Resource.<PagedList<RequestAttachment>>loading());
                    }
                })
                .subscribe(new Consumer<Resource<PagedList<RequestAttachment>>>() {
                    @Override
                    public void accept(Resource<PagedList<RequestAttachment>> listResource) throws Exception {
                        liveData.setValue(listResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, so liveData keeps its last value, which is still
                        // loading if no item arrived.
                        Timber.e(throwable, "Error while loading attachments");
                    }
                }));
    }
}
