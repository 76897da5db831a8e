/*
 * Drives the comment list for one insurance claim. A reference number feeds a switchMap that
 * builds a fresh LiveData loading that claim's comments from the repository, and typed text feeds
 * a map that reports whether a comment can be sent. Adding a comment posts loading, then loaded or
 * error, to a status LiveData, and on success re-sets the reference number so the switchMap
 * reloads the list. setReferenceNumber must run before comments load or a comment is added,
 * because both read the current reference. Repository work runs on the io scheduler and results
 * arrive on the main thread.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Application;
import android.view.inputmethod.EditorInfo;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.data.repository.InsuranceClaimCommentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Provides the data required for the insurance claim comment screen.
 */
public class InsuranceClaimCommentListViewModel extends BaseViewModel {

    private final InsuranceClaimCommentRepository commentRepository;
    private final Session session;
    /**
     * Source of the comments switchMap: each setValue, even with the same string, produces a new
     * loading LiveData.
     */
    private final MutableLiveData<String> referenceNumber;
    private final LiveData<Resource<PagedList<InsuranceClaimComment>>> comments;
    private final MutableLiveData<String> commentText;
    private final LiveData<Boolean> commentValid;
    private final MutableLiveData<Resource<Void>> addCommentStatus;

    public InsuranceClaimCommentListViewModel(final Application application,
                                              final InsuranceClaimCommentRepository repo) {
        super(application);

        Preconditions.checkNotNull(repo, "Repo can't be null");

        this.commentRepository = repo;

        // The cast requires the Application to be MyCommunityApp, and the session supplies the
        // author name for new comments.
        this.session = ((MyCommunityApp) application).getSession();
        this.referenceNumber = new MutableLiveData<>();
        this.comments = Transformations.switchMap(referenceNumber, new Function<String, LiveData<Resource<PagedList<InsuranceClaimComment>>>>() {
            @Override
            public LiveData<Resource<PagedList<InsuranceClaimComment>>> apply(final String reference) {
                return loadComments(reference);
            }
        });

        this.commentText = new MutableLiveData<>();
        // Recomputed on every commentText change, and like any Transformations.map result it only
        // runs while observed.
        this.commentValid = Transformations.map(commentText, new Function<String, Boolean>() {
            @Override
            public Boolean apply(final String text) {
                return isValidComment(text);
            }
        });
        this.addCommentStatus = new MutableLiveData<>();
    }

    public LiveData<Resource<PagedList<InsuranceClaimComment>>> getComments() {
        return comments;
    }

    public LiveData<Boolean> getCommentValid() {
        return commentValid;
    }

    public LiveData<Resource<Void>> getAddCommentStatus() {
        return addCommentStatus;
    }

    public void setReferenceNumber(final String number) {
        // Null is rejected here, so the switchMap never receives a null reference through this
        // path.
        Preconditions.checkNotNull(number, "Reference Number can't be null");

        // Only update the external reference number, if it's different from the current one.
        if (!number.equals(referenceNumber.getValue())) {
            this.referenceNumber.setValue(number);
        }
    }

    /**
     * Reloads the list of comments from the repository, forcing a data refresh.
     */
    public void refreshComments() {
        // Re-setting the unchanged value still notifies the switchMap, which swaps in a new
        // LiveData and reloads. setReferenceNumber would skip this because it ignores equal
        // values.
        referenceNumber.setValue(this.referenceNumber.getValue());
    }

    private LiveData<Resource<PagedList<InsuranceClaimComment>>> loadComments(final String reference) {
        return new LiveData<Resource<PagedList<InsuranceClaimComment>>>() {
            // Holds only the most recent load's subscription for this LiveData.
            private Disposable disposable;

            @Override
            protected void onActive() {
                // A new load starts each time the LiveData gains an active observer, so returning
                // to the screen fetches again.
                load();
            }

            private void load() {
                disposable = commentRepository.getComments(reference)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Resource<PagedList<InsuranceClaimComment>>>() {
                               @Override
                               public void accept(final Resource<PagedList<InsuranceClaimComment>> commentResource) throws Exception {
                                   setValue(commentResource);
                               }
                           }
                        , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    Timber.e(e, "Error while loading insurance comments");
                                    // Turns the failure into an error Resource carrying a string
                                    // resource, so observers see an error state instead of the
                                    // stream just ending.
                                    setValue(Resource.<PagedList<InsuranceClaimComment>>error(R.string.insurance_claim_comments_load_error));
                                }
                            });

                // Also registered with the view model's disposables, so it can be torn down with
                // them as well as in onInactive.
                addDisposable(disposable);
            }

            @Override
            protected void onInactive() {
                // Disposes only this load's subscription.
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        };
    }

    public void setCommentText(final String text) {
        // postValue delivers on the main thread later, so commentValid does not change until after
        // this call returns, and the method can be called from any thread.
        commentText.postValue(text);
    }

    private boolean isValidComment(final String text) {
        return ValidationUtils.isNotEmpty(text);
    }

    public boolean onAction(final int actionId) {
        // Only the IME send action is consumed; returning false leaves other actions to their
        // default handling.
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            addComment();
            return true;
        }
        return false;
    }

    public void addComment() {
        // Captured before the async call so the success handler reloads the same claim the comment
        // was sent to.
        final String reference = referenceNumber.getValue();
        addDisposable(commentRepository.addComment(reference, resolveUserId(session), commentText.getValue())
        .doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs on subscription, before the request, so observers see loading first.
                addCommentStatus.postValue(Resource.<Void>loading());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        addCommentStatus.setValue(Resource.<Void>loaded(null));
                        // Re-setting the reference triggers the switchMap reload, so the new
                        // comment shows up in the list.
                        referenceNumber.setValue(reference);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Timber.e("Error while adding a new insurance claim comment");
                        addCommentStatus.setValue(Resource.<Void>error(R.string.insurance_claim_comments_add_comment_error));
                    }
                })
        );
    }

    private static String resolveUserId(final Session session) {
        // Prefers the display name and falls back to the username only when the display name is
        // null, so an empty display name is still used.
        return session.getUserDisplayName() == null ? session.getUsername() : session.getUserDisplayName();
    }
}
