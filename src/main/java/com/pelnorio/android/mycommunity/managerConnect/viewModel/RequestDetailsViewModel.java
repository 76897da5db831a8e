/*
 * Drives a screen for one request and its comments. Setting the request id starts a non-forced
 * request load through the request mediator. Each request emission that carries data starts a
 * forced comment load through the comments mediator, so comments follow every loaded request. The
 * view starts comment posting, deleting and editing, open/closed toggling and attachment opening,
 * and reads the results from LiveData fields and a one-shot navigation event. Each RxJava chain
 * does its work on the io scheduler, delivers on the main thread and is registered with
 * addDisposable.
 */
package com.pelnorio.android.mycommunity.managerConnect.viewModel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.data.repository.RequestCommentRepository;
import com.pelnorio.android.mycommunity.data.repository.RequestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import timber.log.Timber;

public class RequestDetailsViewModel extends BaseViewModel {

    private final Session session;
    private final RequestRepository requestRepository;
    private final RequestCommentRepository requestCommentRepository;

    /**
     * Holds the current request id. reload and postComment read it back, so setRequestId must run
     * before either of them.
     */
    private final MutableLiveData<Long> requestId;
    private final MutableLiveData<Resource<Void>> statusUpdate;

    /**
     * Fed from two places: the requestId source below, and the subscription in loadRequest that
     * sets each emitted resource. Comments observe this mediator, so every value set here can
     * start a comment load.
     */
    private final MediatorLiveData<Resource<Request>> request;
    private final MediatorLiveData<Resource<PagedList<RequestComment>>> comments;

    private final MutableLiveData<String> commentText;
    /**
     * Mirrors commentText through ValidationUtils. Transformations.map recomputes it only while it
     * has an active observer.
     */
    private final LiveData<Boolean> commentValid;

    /**
     * Set to an error when a post fails, and to loading, loaded or error while a comment is
     * deleted. A successful post leaves it unchanged.
     */
    private final MutableLiveData<Resource<Void>> commentStatus;

    /**
     * Single-shot navigation, so a destination is delivered once and not replayed to a new
     * observer after a configuration change.
     */
    private final SingleLiveEvent<NavigationEvent> navigation;

    public RequestDetailsViewModel(Application application,
                                   RequestRepository requestRepository,
                                   RequestCommentRepository requestCommentRepository) {
        super(application);

        Preconditions.checkNotNull(requestRepository, "Request repository can't be null");
        Preconditions.checkNotNull(requestCommentRepository, "Request Comment repository can't be null");

        // The Application passed in must be a MyCommunityApp, or this cast throws
        // ClassCastException.
        session = ((MyCommunityApp) application).getSession();
        this.requestRepository = requestRepository;
        this.requestCommentRepository = requestCommentRepository;

        requestId = new MutableLiveData<>();
        statusUpdate = new MutableLiveData<>();

        request = new MediatorLiveData<>();
        // Each value set on requestId starts a load with force false. Setting the same id again
        // still triggers a load, because setValue dispatches even when the value is unchanged.
        request.addSource(requestId, new Observer<Long>() {
            @Override
            public void onChanged(Long requestId) {
                onRequestIdChanged(requestId);
            }

            public void onRequestIdChanged(Long requestId) {
                loadRequest(requestId, false);
            }
        });

        comments = new MediatorLiveData<>();
        comments.addSource(request, new Observer<Resource<Request>>() {
            @Override
            public void onChanged(Resource<Request> resource) {
                onRequestLoaded(resource);
            }

            public void onRequestLoaded(Resource<Request> resource) {
                // Loading and error resources with null data are skipped, so comments load only
                // after request data arrives, and always with force true.
                if (resource != null && resource.data != null) {
                    loadComments(resource.data.getPropertyId(), resource.data.getId(), true);
                }
            }
        });

        commentText = new MutableLiveData<>();

        commentValid = Transformations.map(commentText, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String text) {
                return isValidComment(text);
            }
        });

        commentStatus = new MutableLiveData<>();

        navigation = new SingleLiveEvent<>();
    }

    private boolean isValidComment(String text) {
        return ValidationUtils.isValid(text);
    }

    public LiveData<Resource<Void>> getStatusUpdate() {
        return statusUpdate;
    }

    public LiveData<Resource<Request>> getRequest() {
        return request;
    }

    public LiveData<Resource<PagedList<RequestComment>>> getComments() {
        return comments;
    }

    public LiveData<Boolean> getCommentValid() {
        return commentValid;
    }

    public LiveData<Resource<Void>> getCommentStatus() {
        return commentStatus;
    }

    public LiveData<String> getCommentText() {
        return commentText;
    }

    public LiveData<NavigationEvent> getNavigation() {
        return navigation;
    }

    public void setRequestId(long requestId) {
        this.requestId.setValue(requestId);
    }

    /**
     * Reloads the request whose id was last set and passes force on to the repository. The
     * comments then reload through the request mediator.
     */
    public void reload(boolean force) {
        loadRequest(requestId.getValue(), force);
    }

    public void setCommentText(String text) {
        commentText.setValue(text);
    }

    /**
     * Every value is read before commentText is cleared, so the captured text is the one posted.
     * The property id comes from the session, not from the loaded request.
     */
    public void postComment() {
        final PropertyId propertyId = session.getPropertyId();
        final long requestId = this.requestId.getValue();
        final String text = commentText.getValue();
        final long userId = session.getPropertyManagerId();

        // Reset comment text
        commentText.setValue(null);

        // The text field is emptied at once, which also makes commentValid false. A failed post
        // sets an error on commentStatus but does not put the text back.
        addDisposable(requestCommentRepository.addComment(userId, propertyId, requestId, text)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    // On success commentStatus is not touched. The comments are reloaded with
                    // force true, using the request id captured before the call.
                    @Override
                    public void run() throws Exception {
                        // Close keyboard
                        MyCommunityApp.toggleKeyboard();

                        // Reload comments
                        loadComments(propertyId, requestId, true);

                        // Log event
                        Request request = RequestDetailsViewModel.this.request.getValue().data;
                        // request.getValue() must hold a resource here. Analytics are logged only
                        // when that resource has data.
                        if (request != null) {
                            logCommentResult(request, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Something happened
                        Timber.e(throwable, "Error while posting a request comment");

                        // The observer of commentStatus receives the error string resource to
                        // show.
                        commentStatus.setValue(Resource.<Void>error(R.string.manager_connect_post_comment_error));

                        // Log event
                        Request request = RequestDetailsViewModel.this.request.getValue().data;
                        if (request != null) {
                            logCommentResult(request, false);
                        }

                    }
                }));

    }

    /**
     * Returns true for IME_ACTION_SEND whether or not anything is posted, so the action is
     * consumed. For example, SEND with text that fails validation returns true and posts nothing.
     * Any other action id returns false and is left to the editor.
     */
    public boolean onSendAction(int actionId) {
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            // We trigger the 'send' action programmatically
            if (isValidComment(commentText.getValue())) {
                postComment();
            }

            return true;
        }

        return false;
    }

    /**
     * doOnSubscribe sits after subscribeOn and observeOn, so the loading state is set on the
     * thread that calls this method. That thread must be the main thread, because setValue
     * requires it.
     */
    public void deleteComment(final RequestComment comment) {
        addDisposable(requestCommentRepository.markCommentDeleted(comment)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        commentStatus.setValue(Resource.loading());
                    }
                })
                .subscribe(new Action() {
                    // Comments are reloaded with the deleted comment's own property id and parent
                    // request id, not with the session property.
                    @Override
                    public void run() throws Exception {
                        // Reload comments
                        loadComments(comment.getPropertyId(), comment.getParentRequestId(), true);

                        // Done
                        commentStatus.setValue(Resource.<Void>loaded(null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Something happened
                        Timber.e(throwable, "Error while deleting comment");

                        commentStatus.setValue(Resource.<Void>error(R.string.manager_connect_delete_comment_error));

                    }
                }));
    }

    /**
     * The comment is passed as a Parcelable under the COMMENT key. No options Bundle is given.
     */
    public void editComment(RequestComment comment) {
        Bundle extras = new Bundle();
        extras.putParcelable("com.pelnorio.android.mycommunity.COMMENT", comment);

        navigation.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.edit_request_comment",
                extras, null));
    }

    /**
     * Reads data from the current request resource, so a request resource must already be set.
     * That data goes to the attachments screen under the REQUEST key.
     */
    public void openAttachments() {
        Bundle extras = new Bundle();
        extras.putParcelable("com.pelnorio.android.mycommunity.REQUEST", request.getValue().data);

        navigation.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.manager_connect_request_attachments",
                extras));
    }

    /**
     * The keyboard is toggled on every result. Only request code 13 together with RESULT_OK forces
     * a reload, and the reload refreshes the comments through the request mediator.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        // Close keyboard
        MyCommunityApp.toggleKeyboard();

        if (13 == requestCode && Activity.RESULT_OK == resultCode) {
            // Reload comments
            reload(true);
        }
    }

    /**
     * The manager id, property id and username all come from the session. Only the request id and
     * force flag come from the caller. Each emitted resource is set on the request mediator.
     */
    private void loadRequest(long requestId, boolean force) {
        addDisposable(requestRepository.loadRequest(session.getPropertyManagerId(),
                session.getPropertyId(), session.getUsername(), requestId, force)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // postValue hands the loading state to the main thread rather than setting
                        // it on the calling thread.
                        request.postValue(Resource.<Request>loading());
                    }
                })
                .subscribe(new Consumer<Resource<Request>>() {
                    @Override
                    public void accept(Resource<Request> resource) throws Exception {
                        request.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Something happened
                        Timber.e("Error while loading request details");
                        // The throwable is not passed to Timber here, so only the message is
                        // logged.
                        request.setValue(Resource.<Request>error(R.string.manager_connect_request_details_error));
                    }
                }));
    }

    /**
     * The user id comes from the session, and the property and request ids from the caller. Both
     * the request mediator and the post and delete callbacks call this method.
     */
    private void loadComments(PropertyId propertyId, long requestId, boolean force) {
        final long userId = session.getPropertyManagerId();

        addDisposable(requestCommentRepository.loadComments(userId, propertyId, requestId, force)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<PagedList<RequestComment>>>() {
                    @Override
                    public void accept(Resource<PagedList<RequestComment>> resource) throws Exception {
                        comments.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Something happened
                        Timber.e("Error while loading request comments");
                        comments.setValue(Resource.<PagedList<RequestComment>>error(R.string.manager_connect_request_details_error));
                    }
                }));
    }

    /**
     * Flips the status: "open" becomes "closed", and any other status, including "closed", becomes
     * "open". The request must be non-null.
     */
    public void toggleRequestStatus(Request request, boolean force) {
        Preconditions.checkNotNull(request, "Request can not be null");

        long userId = session.getPropertyManagerId();

        addDisposable(requestRepository.submitRequest(userId, request.getLocalId(),
                request.getId(), request.getStatus().equals("open") ? "closed" : "open",
                force)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        statusUpdate.postValue(Resource.<Void>loading());
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        statusUpdate.setValue(Resource.<Void>loaded(null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        statusUpdate.setValue(Resource.<Void>error(R.string.manager_connect_update_request_error));
                    }
                }));
    }

    /**
     * Logs a did_comment analytics event with post set to "Request", the request's type and the
     * success flag.
     */
    private static void logCommentResult(Request request, boolean success) {
        Bundle b = new Bundle();
        b.putString("post", "Request");
        b.putString("type", request.getType());
        b.putBoolean("success", success);
        AnalyticsLogger.logEvent("did_comment", b);
    }

}
