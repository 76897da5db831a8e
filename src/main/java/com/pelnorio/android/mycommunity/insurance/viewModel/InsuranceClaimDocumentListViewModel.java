/*
 * Shows the paged documents attached to one insurance claim and lets the user pick a file to
 * attach to that claim. The reference number in a MutableLiveData drives the list: each value it
 * emits swaps in a fresh LiveData that reads the repository only while it is observed. Picking and
 * uploading go through UploadDelegate. attachContext starts a chooser request, and
 * onActivityResult turns the picked result into a Uri and starts the upload. A finished upload
 * re-emits the reference number so the list reloads. saveState and restoreState hand the
 * delegate's state to and from a Bundle.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.viewModel.BaseDownloadableViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.repository.InsuranceClaimDocumentRepository;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

public class InsuranceClaimDocumentListViewModel extends BaseDownloadableViewModel<InsuranceClaimDocument, InsuranceClaimDocumentRepository> {
    private final UploadDelegate uploadDelegate;
    /**
     * Null until setReferenceNumber is first called, and documents emits nothing before that
     * because switchMap waits for a source value.
     */
    private final MutableLiveData<String> referenceNumber;
    private final LiveData<Resource<PagedList<InsuranceClaimDocument>>> documents;

    public InsuranceClaimDocumentListViewModel(
            Application application, InsuranceClaimDocumentRepository repository,
            ImagePickerHelper imagePickerHelper, FileFromUriCreator fileCreator) {
        super(application, repository);

        Preconditions.checkNotNull(imagePickerHelper, "Image Picker Helper can't be null");
        Preconditions.checkNotNull(fileCreator, "File Creator can't be null");

        this.referenceNumber = new MutableLiveData<>();
        // Every value set here, including the repeat sent by refresh(), makes switchMap stop
        // observing the previous inner LiveData and observe a new one from loadDocuments.
        this.documents = Transformations.switchMap(referenceNumber, new Function<String, LiveData<Resource<PagedList<InsuranceClaimDocument>>>>() {
            @Override
            public LiveData<Resource<PagedList<InsuranceClaimDocument>>> apply(String referenceNumber) {
                return loadDocuments(referenceNumber);
            }
        });

        this.uploadDelegate = new UploadDelegate(application, imagePickerHelper, fileCreator);
    }

    public LiveData<Resource<PagedList<InsuranceClaimDocument>>> getDocuments() {
        return this.documents;
    }

    public LiveData<Resource<UploadDelegate.ChooserRequest>> getChooserRequests() {
        return uploadDelegate.getChooserRequests();
    }

    public LiveData<Resource<Void>> getUploadStatus() {
        return uploadDelegate.getUploadState();
    }

    public void setReferenceNumber(String referenceNumber) {
        Preconditions.checkNotNull(referenceNumber, "Reference number can't be null");

        // Setting the same number again does not start a new load; only refresh() forces one for
        // an unchanged number.
        if (!referenceNumber.equals(this.referenceNumber.getValue())) {
            this.referenceNumber.setValue(referenceNumber);
        }
    }

    // Re-emits the current reference number so the document list is reloaded
    private void refresh() {
        referenceNumber.setValue(referenceNumber.getValue());
    }

    /**
     * The returned LiveData subscribes to the repository only while it has an active observer and
     * disposes that subscription when it goes inactive. Work runs on an IO thread and results
     * arrive on the main thread, where setValue must be called.
     */
    private LiveData<Resource<PagedList<InsuranceClaimDocument>>> loadDocuments(final String referenceNumber) {
        return new LiveData<Resource<PagedList<InsuranceClaimDocument>>>() {
            private Disposable loadDisposable;

            @Override
            protected void onActive() {
                // A new subscription starts on every activation, so the list is fetched again each
                // time the LiveData becomes active.
                final Disposable disposable = getRepository().getDocuments(referenceNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Resource<PagedList<InsuranceClaimDocument>>>() {
                            @Override
                            public void accept(Resource<PagedList<InsuranceClaimDocument>> resource) throws Exception {
                                setValue(resource);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Timber.e(throwable, "Error while loading claim documents form claim: " + referenceNumber);
                                // A failure becomes an error Resource with a string resource, so
                                // observers see the error. The stream has ended at this point; the
                                // next onActive subscribes again.
                                setValue(Resource.<PagedList<InsuranceClaimDocument>>error(R.string.insurance_claim_document_load_error));
                            }
                        });
                // Registered with the base class and also kept in loadDisposable, so onInactive
                // can dispose just this load.
                addDisposable(disposable);
                loadDisposable = disposable;
            }

            @Override
            protected void onInactive() {
                // Only this load is disposed; any running upload added in onActivityResult keeps going.
                if (loadDisposable != null) {
                    loadDisposable.dispose();
                    loadDisposable = null;
                }
            }
        };
    }

    /**
     * Only asks the upload delegate to start a chooser request with the given context.
     */
    public void attachContext(Context context) {
        uploadDelegate.requestChooser(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Uri means there is no file to upload, and nothing starts.
        Uri fileUri = uploadDelegate.handleActivityResult(requestCode, resultCode, data);
        if (fileUri != null) {
            addDisposable(uploadDelegate.upload(fileUri, new UploadDelegate.Callback() {
                @Override
                public Completable uploadFile(Uri fileUri, File file) {
                    // The reference number is read when the upload runs, not when the file was
                    // picked; it is null if setReferenceNumber was never called.
                    return getRepository().attachDocument(InsuranceClaimDocumentListViewModel.this.referenceNumber.getValue(), file);
                }

                @Override
                public void onUploaded(Uri fileUri) {
                    // Reloads the document list so the newly attached file appears.
                    refresh();
                }
            }));
        }
    }

    /**
     * State handling lives entirely in the upload delegate; restoreState is the matching read.
     */
    public void saveState(Bundle state) {
        uploadDelegate.saveState(state);
    }

    public void restoreState(Bundle state) {
        uploadDelegate.restoreState(state);
    }
}
