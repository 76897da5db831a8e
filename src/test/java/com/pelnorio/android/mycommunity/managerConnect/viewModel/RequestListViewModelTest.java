package com.pelnorio.android.mycommunity.managerConnect.viewModel;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.ImmediateRx;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.RequestRepository;
import com.pelnorio.android.mycommunity.data.repository.RequestTypeRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The request list: filters by status and category, and the open/close toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestListViewModelTest {

    @Rule
    public final ImmediateRx immediateRx = new ImmediateRx();

    private MyCommunityApp app;
    /** status and type filter of each list load */
    private final List<String> loads = new ArrayList<>();
    /** new status of each toggle */
    private final List<String> toggles = new ArrayList<>();

    @Before
    public void setUp() {
        app = (MyCommunityApp) RuntimeEnvironment.getApplication();
    }

    /**
     * The repositories only record calls: each list load adds "status/type", each toggle adds the
     * new status, and all other calls never emit.
     */
    private RequestListViewModel viewModel() {
        RequestTypeRepository types = (accountId, force) -> Flowable.never();
        RequestRepository requests = new RequestRepository() {
            @Override public Flowable<Resource<Request>> loadRequest(long version, PropertyId propertyId, String status, long requestId, boolean sync) {
                return Flowable.never();
            }

            @Override public Single<Resource<PagedList<Request>>> loadRequests(long version, PropertyId propertyId, String user, String status, String type, boolean sync) {
                loads.add(status + "/" + type);
                // The load never completes, so only the call is recorded and no page reaches the
                // list.
                return Single.never();
            }

            @Override public Completable submitRequest(long userId, long localId, long requestId, String status, boolean force) {
                toggles.add(status);
                return Completable.complete();
            }

            @Override public Single<Request> createRequest(long version, PropertyId propertyId, String user, RequestSubType type, RequestLocation location, String unit, String description) {
                return Single.never();
            }

            @Override public Observable<List<Request>> findAll(Criteria criteria) {
                return Observable.empty();
            }

            @Override public Observable<Request> findFirst(Criteria criteria) {
                return Observable.empty();
            }

            @Override public void saveAll(Criteria criteria, List<Request> entities) {
            }
        };
        RequestListViewModel viewModel = new RequestListViewModel(app, types, requests);
        // Derived LiveData computes only with an active observer; these keep all three live for
        // getValue().
        viewModel.getRequests().observeForever(value -> { });
        viewModel.getFilterEnabled().observeForever(value -> { });
        viewModel.getStatusUpdate().observeForever(value -> { });
        return viewModel;
    }

    private static RequestTypeWithSubTypes type(String name) {
        RequestTypeWithSubTypes type = new RequestTypeWithSubTypes();
        type.setName(name);
        return type;
    }

    @Test
    public void loadsFollowTheTabAndTheCategoryWithAllMeaningNoCategory() {
        Session session = app.getSession();
        // The session flags are set before viewModel() builds the view model.
        session.setPropertyZnadooClient(false);
        session.setCanCreateRequest(true);
        RequestListViewModel viewModel = viewModel();

        viewModel.setStatusFilter(0);
        // "All" means no category: this load is recorded as "open/null".
        viewModel.setSelectedType(type("All"));
        // Filtering is allowed on the open tab (0) and not on the closed tab (1).
        assertTrue(viewModel.getFilterEnabled().getValue());
        viewModel.setSelectedType(type("Service"));
        viewModel.setStatusFilter(1);
        assertFalse(viewModel.getFilterEnabled().getValue());

        // Exactly three loads: status 0 together with "All" gives one, then each later change
        // gives one more.
        assertEquals(Arrays.asList("open/null", "open/Service", "closed/Service"), loads);
    }

    @Test
    public void toggleClosesAnOpenRequestAndReopensAClosedOne() {
        RequestListViewModel viewModel = viewModel();
        Request request = new Request();

        request.setStatus("open");
        viewModel.toggleRequestStatus(request, false);
        request.setStatus("closed");
        viewModel.toggleRequestStatus(request, false);

        // Each toggle submits the opposite of the request's current status.
        assertEquals(Arrays.asList("closed", "open"), toggles);
        // submitRequest completes at once on the immediate schedulers, so the update is already
        // loaded.
        assertTrue(viewModel.getStatusUpdate().getValue().isLoaded());
    }
}
