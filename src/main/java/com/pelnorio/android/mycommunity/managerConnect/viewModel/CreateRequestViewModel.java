/*
 * Backs the create-request screen: it loads request types, tracks the user's chosen type, subtype,
 * location and description, and submits the new request with any picked attachments. Choosing a
 * type drives three derived streams: the subtype list, the clearing of the subtype, and the
 * location list, which is fetched only for types that have locations. A mediator recomputes
 * whether submit is allowed whenever any of the four inputs changes. submitRequest reads the
 * current values plus session data, creates the request, then uploads attachmentUris against it,
 * and reports progress through createState.
 */
package com.pelnorio.android.mycommunity.managerConnect.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.entity.RequestType;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.data.repository.RequestAttachmentRepository;
import com.pelnorio.android.mycommunity.data.repository.RequestLocationRepository;
import com.pelnorio.android.mycommunity.data.repository.RequestRepository;
import com.pelnorio.android.mycommunity.data.repository.RequestTypeRepository;

import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class CreateRequestViewModel extends BaseViewModel {

    /**
     * Taken from the Application, which the constructor casts to MyCommunityApp; ids and the
     * username are read from it at each load or submit.
     */
    private final Session session;
    private final RequestRepository requestRepository;
    private final RequestTypeRepository requestTypeRepository;
    private final RequestLocationRepository requestLocationRepository;
    private final RequestAttachmentRepository requestAttachmentRepository;
    private final MutableLiveData<Resource<List<RequestTypeWithSubTypes>>> requestTypesState;
    private final MutableLiveData<RequestTypeWithSubTypes> selectedRequestType;
    /**
     * Derived from selectedRequestType; a null type maps to an empty list rather than to null.
     */
    private final LiveData<List<RequestSubType>> requestSubTypes;
    /**
     * A mediator so that a null request type can clear it; setSubType also writes to it directly.
     */
    private final MediatorLiveData<RequestSubType> selectedSubType;
    private final MutableLiveData<Resource<List<RequestLocation>>> locationsState;
    private final MutableLiveData<RequestLocation> selectedLocation;
    private final MutableLiveData<String> description;
    private final MediatorLiveData<Boolean> submitEnabled;
    private final MutableLiveData<Resource<Void>> createState;
    private final UploadDelegate uploadDelegate;
    private final MutableLiveData<List<Uri>> attachmentUris;

    public CreateRequestViewModel(
            Application app,
            final RequestRepository requestRepository,
            final RequestTypeRepository requestTypeRepository,
            final RequestLocationRepository requestLocationRepository,
            final RequestAttachmentRepository requestAttachmentRepository,
            final ImagePickerHelper helper,
            final FileFromUriCreator creator) {
        super(app);
        Preconditions.checkNotNull(requestRepository, "Request Repo can't be null");
        Preconditions.checkNotNull(requestTypeRepository, "Request Type Repo can't be null");
        Preconditions.checkNotNull(requestLocationRepository, "Request Location Repo can't be null");
        Preconditions.checkNotNull(requestAttachmentRepository, "Request Attachment Repo can't be null");
        Preconditions.checkNotNull(helper, "Image Picker Helper can't be null");
        Preconditions.checkNotNull(creator, "File Creator can't be null");
        // Throws ClassCastException if the Application passed in is not a MyCommunityApp.
        this.session = ((MyCommunityApp) app).getSession();
        this.requestRepository = requestRepository;
        this.requestTypeRepository = requestTypeRepository;
        this.requestLocationRepository = requestLocationRepository;
        this.requestAttachmentRepository = requestAttachmentRepository;
        this.requestTypesState = new MutableLiveData<>();
        this.selectedRequestType = new MutableLiveData<>();
        this.requestSubTypes = Transformations.map(selectedRequestType, new Function<RequestTypeWithSubTypes, List<RequestSubType>>() {
            @Override
            public List<RequestSubType> apply(RequestTypeWithSubTypes requestTypeWithSubTypes) {
                if (requestTypeWithSubTypes == null) {
                    return Collections.emptyList();
                }
                return requestTypeWithSubTypes.getSubTypes();
            }
        });
        this.selectedSubType = new MediatorLiveData<>();
        // Only a null type clears the subtype; switching to another non-null type leaves the
        // previous value in place.
        this.selectedSubType.addSource(selectedRequestType, new Observer<RequestTypeWithSubTypes>() {
            @Override
            public void onChanged(RequestTypeWithSubTypes requestTypeWithSubTypes) {
                if (requestTypeWithSubTypes == null) {
                    selectedSubType.setValue(null);
                }
            }
        });
        // Needs selectedRequestType to exist already. selectedLocation, assigned next, is only
        // used inside the callback, which runs once the mediator has an active observer.
        this.locationsState = buildLocationsData();
        this.selectedLocation = new MutableLiveData<>();
        this.description = new MutableLiveData<>();
        // Must follow the creation of selectedSubType, selectedLocation and description, because
        // it passes those objects to addSource, and the mediator listens to the exact instances it
        // receives.
        this.submitEnabled = buildSubmitEnabledData();
        this.createState = new MutableLiveData<>();
        this.uploadDelegate = new UploadDelegate(app, helper, creator);
        this.attachmentUris = new MutableLiveData<>();
    }

    /**
     * Mediator sources fire only while the result has an active observer, so locations load once
     * the screen observes getLocationsState and a type is picked. A type with locations starts a
     * fetch that writes locationsState, the same object returned here. Any other type, or none,
     * sets a loaded null list and clears the chosen location.
     */
    private MediatorLiveData<Resource<List<RequestLocation>>> buildLocationsData() {
        final MediatorLiveData<Resource<List<RequestLocation>>> locations = new MediatorLiveData<>();
        locations.addSource(selectedRequestType, new Observer<RequestTypeWithSubTypes>() {
            @Override
            public void onChanged(RequestTypeWithSubTypes requestType) {
                if (requestType != null && requestType.isHasLocation()) {
                    loadRequestLocations();
                } else {
                    locations.setValue(Resource.loaded(null));
                    selectedLocation.setValue(null);
                }
            }
        });
        return locations;
    }

    /**
     * Emits loading first, then the repository's results, observed on the main thread so that
     * setValue is allowed. On failure it logs and stores an error resource with a string id
     * instead of passing the error on.
     */
    private void loadRequestLocations() {
        long propertyManagerId = session.getPropertyManagerId();
        addDisposable(requestLocationRepository
                .loadLocations(propertyManagerId)
                .startWith(Resource.<List<RequestLocation>>loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<List<RequestLocation>>>() {
                    @Override
                    public void accept(Resource<List<RequestLocation>> item) throws Exception {
                        locationsState.setValue(item);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading request locations");
                        locationsState.setValue(Resource.<List<RequestLocation>>error(R.string.manager_connect_locations_error));
                    }
                }));
    }

    /**
     * Each observer passes the fresh value of its own source and reads the current value of the
     * other three, so submitEnabled is recomputed on any change.
     */
    private MediatorLiveData<Boolean> buildSubmitEnabledData() {
        final MediatorLiveData<Boolean> data = new MediatorLiveData<>();
        data.addSource(selectedRequestType, new Observer<RequestTypeWithSubTypes>() {
            @Override
            public void onChanged(RequestTypeWithSubTypes requestTypeWithSubTypes) {
                updateSubmitEnabled(requestTypeWithSubTypes, selectedSubType.getValue(), selectedLocation.getValue(), description.getValue());
            }
        });
        data.addSource(selectedSubType, new Observer<RequestSubType>() {
            @Override
            public void onChanged(RequestSubType requestSubType) {
                updateSubmitEnabled(selectedRequestType.getValue(), requestSubType, selectedLocation.getValue(), description.getValue());
            }
        });
        data.addSource(selectedLocation, new Observer<RequestLocation>() {
            @Override
            public void onChanged(RequestLocation requestLocation) {
                updateSubmitEnabled(selectedRequestType.getValue(), selectedSubType.getValue(), requestLocation, description.getValue());
            }
        });
        data.addSource(description, new Observer<String>() {
            @Override
            public void onChanged(String description) {
                updateSubmitEnabled(selectedRequestType.getValue(), selectedSubType.getValue(), selectedLocation.getValue(), description);
            }
        });
        return data;
    }

    /**
     * The rules run in order: a type and a subtype are required, a location only when the type has
     * locations, and finally the description must pass ValidationUtils.isValid. For example, a
     * type with locations, a subtype, no location and valid text gives false; adding a location
     * makes it true.
     */
    private void updateSubmitEnabled(RequestType requestType, RequestSubType subType, RequestLocation location, String description) {
        if (requestType == null) {
            submitEnabled.setValue(false);
            return;
        }
        if (subType == null) {
            submitEnabled.setValue(false);
            return;
        }
        if (requestType.isHasLocation() && location == null) {
            submitEnabled.setValue(false);
            return;
        }
        submitEnabled.setValue(ValidationUtils.isValid(description));
    }

    public LiveData<Resource<List<RequestTypeWithSubTypes>>> getRequestTypesState() {
        return requestTypesState;
    }

    public LiveData<List<RequestSubType>> getRequestSubTypes() {
        return requestSubTypes;
    }

    public LiveData<Resource<List<RequestLocation>>> getLocationsState() {
        return locationsState;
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
     * Follows the same pattern as the location load: loading first, results on the main thread,
     * and an error resource instead of an exception. Nothing in this class calls it, so the screen
     * must trigger it.
     */
    public void loadRequestTypes() {
        long propertyManagerId = session.getPropertyManagerId();
        addDisposable(requestTypeRepository
                .getRequestTypes(propertyManagerId, true)
                .startWith(Resource.<List<RequestTypeWithSubTypes>>loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<List<RequestTypeWithSubTypes>>>() {
                    @Override
                    public void accept(Resource<List<RequestTypeWithSubTypes>> listResource) throws Exception {
                        requestTypesState.setValue(listResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading the request types");
                        requestTypesState.setValue(Resource.<List<RequestTypeWithSubTypes>>error(R.string.manager_connect_types_error));
                    }
                }));
    }

    /**
     * Drives the subtype list, the clearing of the subtype, the location loading and the submit
     * state through the observers set up in the constructor.
     */
    public void setRequestType(RequestTypeWithSubTypes requestType) {
        selectedRequestType.setValue(requestType);
    }

    public void setSubType(RequestSubType subType) {
        selectedSubType.setValue(subType);
    }

    public void setLocation(RequestLocation location) {
        selectedLocation.setValue(location);
    }

    public void setDescription(String description) {
        this.description.setValue(description);
    }

    /**
     * Does not check submitEnabled; it sends whatever is selected at call time, with the property
     * manager, property, username and unit taken from the session.
     */
    public void submitRequest() {
        addDisposable(
                requestRepository.createRequest(session.getPropertyManagerId(),
                        session.getPropertyId(),
                        session.getUsername(),
                        selectedSubType.getValue(),
                        selectedLocation.getValue(),
                        session.getUnitRef(),
                        description.getValue())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Runs on the io thread before observeOn, hence postValue; only a
                                // create failure logs the analytics event with success false.
                                Timber.e(throwable, "Error while creating request");
                                createState.postValue(Resource.<Void>error(R.string.manager_connect_create_request_error));
                                logRequestCreated(false);
                            }
                        })
                        .flatMapCompletable(new io.reactivex.functions.Function<Request, CompletableSource>() {
                            @Override
                            public CompletableSource apply(final Request request) throws Exception {
                                // Uploads the current attachmentUris, which is null if nothing was
                                // ever picked, against the new request's property and id. A
                                // failure here reports its own error string and logs no analytics
                                // event.
                                return requestAttachmentRepository
                                        .uploadAttachments(session.getPropertyManagerId(),
                                                request.getPropertyId(),
                                                request.getId(),
                                                attachmentUris.getValue())
                                        .doOnError(new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Timber.e(throwable, "Error while uploading request attachments");
                                                createState.postValue(Resource.<Void>error(R.string.error_uploading_request_attachments));
                                            }
                                        });
                            }
                        })
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // doOnSubscribe sits upstream of subscribeOn, so it runs on the io
                                // thread and must use postValue.
                                createState.postValue(Resource.<Void>loading());
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Reached only after both the create and the upload complete;
                                // observeOn puts this on the main thread, so setValue is used.
                                createState.setValue(Resource.<Void>loaded(null));
                                logRequestCreated(true);
                            }
                        }, new Consumer<Throwable>() {
                            // Supplying an error handler, even an empty one, keeps RxJava from
                            // sending the error to its global handler as unhandled.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Already logged and reported to createState by the doOnError steps.
                            }
                        })
        );
    }

    public void requestChooser(Context context) {
        uploadDelegate.requestChooser(context);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the delegate returns is appended. The list is created on the first pick, and
        // the same list object is set again so that observers are notified.
        Uri attachmentUri = uploadDelegate.handleActivityResult(requestCode, resultCode, data);
        List<Uri> attachmentUris = this.attachmentUris.getValue();
        if (attachmentUris == null) {
            attachmentUris = new LinkedList<>();
        }
        attachmentUris.add(attachmentUri);
        this.attachmentUris.setValue(attachmentUris);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        uploadDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void removeAttachment(Uri attachmentUri) {
        List<Uri> attachmentUris = this.attachmentUris.getValue();
        // Expects a list to exist, meaning at least one attachment was added first; List.remove
        // drops only the first equal Uri.
        attachmentUris.remove(attachmentUri);
        this.attachmentUris.setValue(attachmentUris);
    }

    public void saveState(Bundle outState) {
        uploadDelegate.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        uploadDelegate.restoreState(savedInstanceState);
    }

    /**
     * Records one analytics event per attempt: success is true after both the create and the
     * upload succeed, and false after a create failure.
     */
    private static void logRequestCreated(boolean success) {
        Bundle parameters = new Bundle();
        parameters.putBoolean("success", success);
        AnalyticsLogger.logEvent("Request_created", parameters);
    }
}
