/*
 * Backs editing the text of an existing request comment. setComment stores the comment and seeds
 * the editable text, and commentValid follows that text through ValidationUtils. updateComment
 * sends the stored comment and the current text to the repository and reports progress in
 * updateState. setComment must run before updateComment, which uses the stored comment as is, and
 * the GO editor action submits only valid text.
 */
package com.pelnorio.android.mycommunity.managerConnect.viewModel;

import android.app.Application;
import android.view.inputmethod.EditorInfo;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.data.repository.RequestCommentRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class EditRequestCommentViewModel extends BaseViewModel {

    private final RequestCommentRepository repository;
    /**
     * Not final: it is set by setComment and stays null until then.
     */
    private RequestComment comment;
    private final MutableLiveData<String> commentText;
    private final LiveData<Boolean> commentValid;
    private final MutableLiveData<Resource<Void>> updateState;

    public EditRequestCommentViewModel(Application app, final RequestCommentRepository repository) {
        super(app);
        Preconditions.checkNotNull(repository, "Repo can't be null");
        this.repository = repository;
        this.commentText = new MutableLiveData<>();
        // Recomputed on every text change, and holds no value until the text has one.
        this.commentValid = Transformations.map(commentText, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String input) {
                return ValidationUtils.isValid(input);
            }
        });
        this.updateState = new MutableLiveData<>();
    }

    public LiveData<String> getCommentText() {
        return commentText;
    }

    public LiveData<Boolean> getCommentValid() {
        return commentValid;
    }

    public LiveData<Resource<Void>> getUpdateState() {
        return updateState;
    }

    public void setComment(RequestComment comment) {
        Preconditions.checkNotNull(comment, "Comment can't be null");
        this.comment = comment;
        // Seeds the editable text from the stored comment, which in turn updates commentValid.
        this.commentText.setValue(this.comment.getComment());
    }

    public void setCommentText(String commentText) {
        this.commentText.setValue(commentText);
    }

    /**
     * Loading is posted from doOnSubscribe, which runs on the io thread upstream of subscribeOn;
     * the result handlers run on the main thread and use setValue.
     */
    public void updateComment() {
        addDisposable(repository.updateComment(comment, commentText.getValue())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        updateState.postValue(Resource.<Void>loading());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Sets a global static flag on ServiceFactory before reporting success;
                        // nothing here resets it.
                        ServiceFactory.forceNetwork = true;
                        updateState.setValue(Resource.<Void>loaded(null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while updating comment");
                        // Failures are turned into an error resource with a string id rather than
                        // rethrown.
                        updateState.setValue(Resource.<Void>error(R.string.edit_request_comment_error));
                    }
                }));
    }

    /**
     * Returns true for GO, so the event counts as handled even when invalid text skips the update;
     * any other action returns false and is left to the default handling.
     */
    public boolean onEditorAction(int actionId) {
        if (EditorInfo.IME_ACTION_GO == actionId) {
            if (ValidationUtils.isValid(commentText.getValue())) {
                updateComment();
            }
            return true;
        }
        return false;
    }
}
