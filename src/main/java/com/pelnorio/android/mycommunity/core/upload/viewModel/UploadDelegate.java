/*
 * Drives the image upload flow for a screen. requestChooser checks storage permission and, once it
 * is granted, publishes a chooser request on chooserRequests for the host to start.
 * handleActivityResult turns the picker result into a URI, and upload resolves that URI to a File
 * on an IO thread, runs the caller's upload Completable and reports progress through uploadState.
 * The host must forward permission results to onRequestPermissionsResult and pass its state bundle
 * through saveState and restoreState so the camera output URI survives recreation.
 */
package com.pelnorio.android.mycommunity.core.upload.viewModel;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.permission.PermissionCheck;
import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Delegate for uploading images either from the camera or from the gallery.
 * It encapsulates all the logic to handle an image upload.
 */
public final class UploadDelegate {

    private final Application application;
    private final ImagePickerHelper imagePickerHelper;
    private final FileFromUriCreator fileCreator;

    /**
     * uploadState holds the latest upload status for observers; chooserRequests carries both
     * chooser requests and permission errors.
     */
    private final MutableLiveData<Resource<Void>> uploadState;
    private final SingleLiveEvent<Resource<ChooserRequest>> chooserRequests;

    /**
     * Replaced on each requestChooser call; null before the first one, so earlier permission
     * results are ignored.
     */
    private PermissionCheck permissionCheck;

    public UploadDelegate(
            Application application,
            ImagePickerHelper imagePickerHelper,
            FileFromUriCreator fileCreator) {
        this.application = application;
        this.imagePickerHelper = imagePickerHelper;
        this.fileCreator = fileCreator;
        this.chooserRequests = new SingleLiveEvent<>();
        this.uploadState = new MutableLiveData<>();
    }

    public LiveData<Resource<ChooserRequest>> getChooserRequests() {
        return chooserRequests;
    }

    /**
     * State of upload, indicating loading, done, or error with message.
     */
    public LiveData<Resource<Void>> getUploadState() {
        return uploadState;
    }

    public void requestChooser(Context context) {
        Preconditions.checkNotNull(context, "Context can't be null");

        PermissionCheck.OnPermissionGrantedListener grantedListener = new PermissionCheck.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted(Object dataToPass) {
                launchChooser(context);
            }
        };
        PermissionCheck.OnPermissionDeniedListener deniedListener = new PermissionCheck.OnPermissionDeniedListener() {
            @Override
            public void onPermissionDenied() {
                // Denial is reported on the same stream as a successful chooser, as an error
                // resource.
                chooserRequests.setValue(Resource.<ChooserRequest>error(R.string.global_error_message_missing_storage_permission));
            }
        };
        PermissionCheck.Builder permissionRequestBuilder = new PermissionCheck.Builder(context);
        PermissionCheck.Builder builder = permissionRequestBuilder.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setRequestCode(31)
                .setOnPermissionGrantedListener(grantedListener)
                .setOnPermissionDeniedListener(deniedListener);
        permissionCheck = builder.build();

        permissionCheck.requestPermission(true);
    }

    private void launchChooser(Context context) {
        Intent intent = imagePickerHelper.createImagePickerIntent(context,
                context.getString(R.string.insurance_claim_document_choose_file));
        // The intent can be null when the picker couldn't prepare a temp file or found no camera
        // app, yet it is still wrapped as loaded; 17 is the request code handleActivityResult
        // matches.
        chooserRequests.setValue(Resource.<ChooserRequest>loaded(new ChooserRequest(17, intent)));
    }

    public Uri handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, and any cancelled or failed result, deletes the camera temp file
        // and returns null.
        if (17 == requestCode && Activity.RESULT_OK == resultCode) {
            // Revokes the grant given to camera apps once the result is read, only when the
            // result is not a URI supplied by the picker itself.
            Uri selectedUri = imagePickerHelper.resolveResultUri(application, data);
            // Example: a gallery pick returns its URI in data, which equals selectedUri, so
            // nothing is revoked; a camera shot with null data yields the output URI, which is
            // revoked.
            if (data == null || data.getData() == null || !data.getData().equals(selectedUri)) {
                application.revokeUriPermission(selectedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            return selectedUri;
        }

        imagePickerHelper.deleteTempFile(application);
        return null;
    }

    /**
     * The returned Disposable is the caller's to dispose, which stops delivery to the handlers
     * below.
     */
    public Disposable upload(final Uri uri, final Callback callback) {
        Callable<File> createFile = new Callable<File>() {
            @Override
            public File call() throws Exception {
                return resolveFile();
            }

            public File resolveFile() throws Exception {
                return fileCreator.getFile(uri);
            }
        };

        // getFile may return null, and Single.fromCallable turns a null value into a
        // NullPointerException, so an unresolvable URI ends in the error branch.
        return Single.fromCallable(createFile)
                .flatMapCompletable(new Function<File, CompletableSource>() {
                    @Override
                    public CompletableSource apply(File file) throws Exception {
                        return startUpload(file);
                    }

                    public CompletableSource startUpload(File file) throws Exception {
                        return callback.uploadFile(uri, file);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // postValue is used because this runs on the IO thread chosen by the
                        // subscribeOn below, where setValue is not allowed.
                        uploadState.postValue(Resource.loading());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The state turns loaded before onUploaded is called; on error the
                        // callback gets no call, only the error state.
                        uploadState.setValue(Resource.loaded(null));
                        callback.onUploaded(uri);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Timber.e(e, "Error while uploading image " + String.valueOf(uri));
                        uploadState.setValue(Resource.<Void>error(R.string.insurance_claim_document_upload_error));
                    }
                });
    }

    public void saveState(Bundle outState) {
        imagePickerHelper.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        imagePickerHelper.restoreState(savedInstanceState);
    }

    /**
     * Must receive the host's permission results so the granted or denied listener set in
     * requestChooser can fire.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (permissionCheck != null) {
            permissionCheck.onRequestPermissionsResult(requestCode, grantResults);
        }
    }

    public interface Callback {

        /**
         * Uploads the selected file.
         */
        Completable uploadFile(Uri selectedUri, File fileToUpload);

        /**
         * @param uri selected by the user, which was uploaded.
         */
        void onUploaded(Uri uri);
    }

    /**
     * Bundles the chooser intent with the request code the host should start it under; equals and
     * hashCode compare both fields.
     */
    public static final class ChooserRequest {
        public final int requestCode;
        public final Intent intent;

        public ChooserRequest(int requestCode, Intent intent) {
            this.requestCode = requestCode;
            this.intent = intent;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ChooserRequest that = (ChooserRequest) o;

            return requestCode == that.requestCode
                    && intent.equals(that.intent);

        }

        @Override
        public int hashCode() {
            int result = requestCode;
            result = 31 * result + intent.hashCode();
            return result;
        }
    }
}
