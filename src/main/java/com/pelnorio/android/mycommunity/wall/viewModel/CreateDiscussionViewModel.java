package com.pelnorio.android.mycommunity.wall.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.repository.PostAttachmentRepository;
import com.pelnorio.android.mycommunity.data.repository.PostRepository;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Drives the create-discussion form: the discussion text and its photo attachments. The
 * discussion is posted first and its attachments are uploaded against the id the server returns.
 */
public class CreateDiscussionViewModel extends BaseViewModel {

    private final Session session;
    private final PostRepository postRepository;
    private final PostAttachmentRepository postAttachmentRepository;
    private final UploadDelegate uploadDelegate;
    private final MutableLiveData<String> description;
    private final LiveData<Boolean> submitEnabled;
    private final MutableLiveData<Resource<Void>> createState;
    private final MutableLiveData<List<Uri>> attachmentUris;
    /**
     * False, meaning the community wall, until setCommitteeDiscussion is called.
     */
    private boolean committeeDiscussion;

    public CreateDiscussionViewModel(
            Application app,
            final PostRepository postRepository,
            final PostAttachmentRepository postAttachmentRepository,
            final ImagePickerHelper helper,
            final FileFromUriCreator creator) {
        super(app);
        Preconditions.checkNotNull(postRepository, "Post Repo can't be null");
        Preconditions.checkNotNull(postAttachmentRepository, "Post Attachment Repo can't be null");
        Preconditions.checkNotNull(helper, "Image Picker Helper can't be null");
        Preconditions.checkNotNull(creator, "File Creator can't be null");
        this.session = ((MyCommunityApp) app).getSession();
        this.postRepository = postRepository;
        this.postAttachmentRepository = postAttachmentRepository;
        // The delegate owns the chooser requests, permission results and their saved state.
        this.uploadDelegate = new UploadDelegate(app, helper, creator);
        this.description = new MutableLiveData<>();
        // Posting is allowed once the text passes ValidationUtils.
        this.submitEnabled = Transformations.map(description, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String text) {
                return ValidationUtils.isValid(text);
            }
        });
        this.createState = new MutableLiveData<>();
        this.attachmentUris = new MutableLiveData<>();
    }

    public LiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public LiveData<Resource<Void>> getCreateState() {
        return createState;
    }

    public LiveData<Resource<UploadDelegate.ChooserRequest>> getChooserRequests() {
        return uploadDelegate.getChooserRequests();
    }

    public LiveData<List<Uri>> getAttachmentUris() {
        return attachmentUris;
    }

    /**
     * True posts the discussion on the committee wall.
     */
    public void setCommitteeDiscussion(boolean committeeDiscussion) {
        this.committeeDiscussion = committeeDiscussion;
    }

    public void onTextChanged(String text) {
        description.setValue(text);
    }

    /**
     * The IME "Send" action posts the discussion when the text is valid.
     */
    public boolean onEditorAction(int actionId) {
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            // The mapped value is computed only while something observes submitEnabled. Without an
            // observer it is null and Send does nothing.
            if (Boolean.TRUE.equals(submitEnabled.getValue())) {
                submitDiscussion();
            }
            // Send is consumed even when the text is invalid, so the keyboard runs no default
            // action.
            return true;
        }
        return false;
    }

    /**
     * Posts the discussion and then uploads its attachments. Success is reported only after both
     * steps complete.
     */
    public void submitDiscussion() {
        // The text is read at call time; it is null if nothing was typed.
        addDisposable(
                postRepository.createDiscussion(committeeDiscussion,
                        session.getPropertyId(),
                        description.getValue())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable, "Error while creating discussion");
                                // postValue, because this can run off the main thread.
                                createState.postValue(Resource.<Void>error(R.string.create_discussion_error));
                                logDiscussionCreated(false);
                            }
                        })
                        .flatMapCompletable(new io.reactivex.functions.Function<Post, CompletableSource>() {
                            @Override
                            public CompletableSource apply(final Post post) throws Exception {
                                // Null is passed when no image was picked.
                                return postAttachmentRepository
                                        .uploadAttachments(post.getPropertyId(),
                                                post.getId(),
                                                post.getType(),
                                                attachmentUris.getValue())
                                        .doOnError(new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Timber.e(throwable, "Error while uploading discussion attachments");
                                                // The discussion itself is already posted.
                                                createState.postValue(Resource.<Void>error(R.string.error_uploading_discussion_attachments));
                                            }
                                        });
                            }
                        })
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Sits above subscribeOn, so it runs on the io thread; hence
                                // postValue.
                                createState.postValue(Resource.<Void>loading());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                // The wall reloads from the network to show the new discussion.
                                ServiceFactory.forceNetwork = true;
                                createState.setValue(Resource.<Void>loaded(null));
                                logDiscussionCreated(true);
                            }
                        }, new Consumer<Throwable>() {
                            // An error consumer must be given. Without one RxJava sends the error
                            // to its global handler, which by default crashes the app.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Already reported by the doOnError steps above.
                            }
                        })
        );
    }

    public void requestChooser(Context context) {
        uploadDelegate.requestChooser(context);
    }

    /**
     * A picked image is appended to the attachments; a cancelled pick adds nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Null for a cancelled pick or a request this delegate did not start.
        Uri attachmentUri = uploadDelegate.handleActivityResult(requestCode, resultCode, data);
        if (attachmentUri == null) {
            return;
        }
        // The same list is changed and set again. setValue notifies observers even when the
        // instance is unchanged.
        List<Uri> uris = attachmentUris.getValue();
        if (uris == null) {
            uris = new LinkedList<>();
        }
        // Picking the same image twice adds it twice.
        uris.add(attachmentUri);
        attachmentUris.setValue(uris);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        uploadDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void removeAttachment(Uri attachmentUri) {
        List<Uri> uris = attachmentUris.getValue();
        if (uris != null) {
            // Removes only the first equal Uri.
            uris.remove(attachmentUri);
            attachmentUris.setValue(uris);
        }
    }

    public void saveState(Bundle outState) {
        uploadDelegate.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        uploadDelegate.restoreState(savedInstanceState);
    }

    /**
     * Logs "Discussion_created" with a boolean "success" parameter.
     */
    private static void logDiscussionCreated(boolean success) {
        Bundle parameters = new Bundle();
        parameters.putBoolean("success", success);
        AnalyticsLogger.logEvent("Discussion_created", parameters);
    }
}
