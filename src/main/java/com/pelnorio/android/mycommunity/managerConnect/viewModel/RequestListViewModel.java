/*
 * Drives a list of requests filtered by request type and open/closed status. loadRequestTypes
 * clears the selected type, fetches the types and puts a locally built "all" entry first. After
 * that, the view sets a type and a status tab. Either change reloads the list through the requests
 * mediator, but only once both are set. Each result is wrapped in RequestListData together with
 * the status filter. Status toggles report on statusUpdate, and moves to the details or create
 * screens go out as one-shot navigation events.
 */
package com.pelnorio.android.mycommunity.managerConnect.viewModel;

import android.app.Application;
import android.os.Bundle;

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
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.data.repository.RequestRepository;
import com.pelnorio.android.mycommunity.data.repository.RequestTypeRepository;
import com.pelnorio.android.mycommunity.managerConnect.util.RequestListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RequestListViewModel extends BaseViewModel {

    private final Session session;
    private final RequestRepository requestRepository;
    private final RequestTypeRepository requestTypeRepository;

    /**
     * A null value means no type is chosen. loadRequestTypes resets it to null, and loadRequests
     * does nothing until it is set again.
     */
    private final MutableLiveData<RequestTypeWithSubTypes> selectedType;
    /**
     * Holds "open" or "closed" as set by setStatusFilter. It is null until a tab is chosen, which
     * also blocks loadRequests.
     */
    private final MutableLiveData<String> statusFilter;

    private final MutableLiveData<Resource<List<RequestTypeWithSubTypes>>> requestTypes;

    /**
     * Carries loading, loaded and error states of the list. Both selectedType and statusFilter
     * trigger loads into it.
     */
    private final MediatorLiveData<Resource<RequestListData>> requests;

    private final MutableLiveData<Resource<Void>> statusUpdate;

    /**
     * Derived from statusFilter through canFilterOpen. It is recomputed only while it is observed.
     */
    private final LiveData<Boolean> filterEnabled;

    private final SingleLiveEvent<NavigationEvent> navigation;

    public RequestListViewModel(Application application,
                                RequestTypeRepository requestTypeRepository,
                                RequestRepository requestRepository) {
        super(application);

        Preconditions.checkNotNull(requestTypeRepository, "Request Type Repository can't be null");
        Preconditions.checkNotNull(requestRepository, "Request Repository can't be null");

        session = ((MyCommunityApp) application).getSession();
        this.requestRepository = requestRepository;
        this.requestTypeRepository = requestTypeRepository;

        selectedType = new MutableLiveData<>();
        statusFilter = new MutableLiveData<>();

        requestTypes = new MutableLiveData<>();
        statusUpdate = new MutableLiveData<>();

        requests = new MediatorLiveData<>();
        // A change of type always loads with force true, using whatever status filter is current.
        requests.addSource(selectedType, new Observer<RequestTypeWithSubTypes>() {
            @Override
            public void onChanged(RequestTypeWithSubTypes typeWithSubTypes) {
                onTypeChanged(typeWithSubTypes);
            }

            public void onTypeChanged(RequestTypeWithSubTypes typeWithSubTypes) {
                loadRequests(typeWithSubTypes, statusFilter.getValue(), true);
            }
        });
        // A change of status passes the base class's isActive() result as the force flag.
        requests.addSource(statusFilter, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                onStatusFilterChanged(status);
            }

            public void onStatusFilterChanged(String status) {
                loadRequests(selectedType.getValue(), status, isActive());
            }
        });

        filterEnabled = Transformations.map(statusFilter, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String status) {
                return canFilterOpen(status);
            }
        });

        navigation = new SingleLiveEvent<>();
    }

    /**
     * True when the session's property client check passes. Otherwise it needs create permission
     * and a status of "open", ignoring case. For example, with the client check false, create
     * permission true and status "closed", the result is false.
     */
    private boolean canFilterOpen(String status) {
        return session.isPropertyZnadooClient() ||
                (session.isCanCreateRequest() && "open".equalsIgnoreCase(status));
    }

    public LiveData<Resource<List<RequestTypeWithSubTypes>>> getRequestTypes() {
        return requestTypes;
    }

    public LiveData<Resource<RequestListData>> getRequests() {
        return requests;
    }

    public LiveData<Resource<Void>> getStatusUpdate() {
        return statusUpdate;
    }

    public LiveData<Boolean> getFilterEnabled() {
        return filterEnabled;
    }

    public LiveData<NavigationEvent> getNavigation() {
        return navigation;
    }

    /**
     * Clearing selectedType first means any later load waits until the view selects a type from
     * the new list.
     */
    public void loadRequestTypes() {
        // Reset the last selected request type
        selectedType.setValue(null);

        long userId = session.getPropertyManagerId();

        // startWith comes after map, so the leading loading resource skips the insert. Only
        // resources from the repository get the "all" entry.
        addDisposable(requestTypeRepository.getRequestTypes(userId, true)
                .map(new io.reactivex.functions.Function<Resource<List<RequestTypeWithSubTypes>>, Resource<List<RequestTypeWithSubTypes>>>() {
                    /**
                     * Prepend the 'all' type to the list of available request types.
                     */
                    @Override
                    public Resource<List<RequestTypeWithSubTypes>> apply(Resource<List<RequestTypeWithSubTypes>> resource) throws Exception {
                        // The "all" item is rebuilt on every emission. Its name comes from the
                        // same string resource that loadRequests compares against to recognise it.
                        final RequestTypeWithSubTypes all = new RequestTypeWithSubTypes();
                        all.setName(getApplication().getString(R.string.manager_connect_request_type_all));
                        all.setSubTypes(Collections.emptyList());

                        // Inserts into the emitted list itself at index 0, so resource.data must
                        // be a non-null, mutable list.
                        resource.data.add(0, all);

                        return resource;
                    }
                })
                .startWith(Resource.<List<RequestTypeWithSubTypes>>loading())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<List<RequestTypeWithSubTypes>>>() {
                    @Override
                    public void accept(Resource<List<RequestTypeWithSubTypes>> resource) throws Exception {
                        requestTypes.setValue(resource);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Something happened
                        Timber.e(throwable, "Error while loading request types");

                        // An error replaces the whole type list with an error resource that
                        // carries only a string resource.
                        requestTypes.setValue(Resource.<List<RequestTypeWithSubTypes>>error(R.string.manager_connect_types_error));
                    }
                }));
    }

    /**
     * Same flip as on the details screen: "open" becomes "closed", and anything else becomes
     * "open". The loading state is posted from the io thread because doOnSubscribe sits before
     * subscribeOn.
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
     * type must be non-null. Selecting the type that is already chosen (by equals) is ignored, so
     * it does not reload.
     */
    public void setSelectedType(RequestTypeWithSubTypes type) {
        if (!type.equals(selectedType.getValue())) {
            selectedType.setValue(type);
        }
    }

    /**
     * Tab 0 maps to "open" and every other tab index to "closed". For example, tab 1 gives
     * "closed". If the value already matches, ignoring case, nothing is set, so no reload follows.
     */
    public void setStatusFilter(int tab) {
        String status = tab == 0 ? "open" : "closed";
        if (!status.equalsIgnoreCase(statusFilter.getValue())) {
            statusFilter.setValue(status);
        }
    }

    /**
     * Passes the request as a Parcelable under the REQUEST key, along with the caller's options
     * Bundle.
     */
    public void openRequest(Request request, Bundle options) {
        Bundle extras = new Bundle();
        extras.putParcelable("com.pelnorio.android.mycommunity.REQUEST", request);

        navigation.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.manager_connect_request_details",
                extras, options));
    }

    /**
     * The create screen gets no extras, only the caller's options.
     */
    public void createRequest(Bundle options) {
        navigation.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.manager_connect_create_request",
                null, options));
    }

    /**
     * Reuses the current type and status. Nothing loads while either of them is null.
     */
    public void reload(boolean force) {
        loadRequests(selectedType.getValue(), statusFilter.getValue(), force);
    }

    /**
     * The parameters shadow the fields of the same name. The checks and the query use the
     * parameters, while the deactivate check at the end reads the field.
     */
    private void loadRequests(RequestTypeWithSubTypes selectedType, String statusFilter, boolean forceLoad) {
        if (selectedType != null && statusFilter != null) {
            // The first request type is the 'all' item
            // Requests with an 'all' type must be loaded with a null query
            String typeFilter = selectedType.getName().equals(
                    getApplication().getString(R.string.manager_connect_request_type_all))
                    ? null
                    : selectedType.getName();

            // If the selected name equals the localised "all" string, typeFilter is null and every
            // type is loaded. Otherwise the name is sent as is; for example, a type named X gives
            // typeFilter X.
            addDisposable(requestRepository.loadRequests(session.getPropertyManagerId(),
                    session.getPropertyId(), session.getUsername(),
                    statusFilter, typeFilter, forceLoad)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            requests.postValue(Resource.<RequestListData>loading());
                        }
                    })
                    .map(new io.reactivex.functions.Function<Resource<PagedList<Request>>, Resource<RequestListData>>() {
                        @Override
                        public Resource<RequestListData> apply(Resource<PagedList<Request>> resource) throws Exception {
                            RequestListData data = new RequestListData();
                            data.setRequests(resource.data);
                            // The search query field carries the status filter parameter, not a
                            // type.
                            data.setSearchQuery(statusFilter);

                            return Resource.loaded(data);
                        }
                    })
                    .subscribe(new Consumer<Resource<RequestListData>>() {
                        @Override
                        public void accept(Resource<RequestListData> resource) throws Exception {
                            requests.setValue(resource);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Something happened
                            requests.setValue(Resource.<RequestListData>error(R.string.manager_connect_requests_error));
                        }
                    }));

            // Checked right after subscribing, on the statusFilter field's current value.
            // deactivate() is called only when that value is exactly "closed".
            if (this.statusFilter.getValue().equals("closed")) {
                deactivate();
            }
        }
    }

}
