/*
 * Backs the property dashboard screen: it loads the session's property, then the dashboard payload
 * and, for Znadoo client properties, the booking list, and exposes the results as LiveData. Two
 * source streams, propertyLiveData and dashboardData, feed the derived values such as the first
 * notice, discussion, event or promotion and the unit details, so observers update after each
 * load. Booking actions from the UI go through onBookingAction to one of four repository calls,
 * each reporting loading, loaded or error on its own result stream. Navigation requests are
 * emitted as NavigationEvent values for the view to act on.
 */
package com.pelnorio.android.mycommunity.dashboard.viewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.AppUtils;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.dashboard.adapter.DashboardListAdapter;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;
import com.pelnorio.android.mycommunity.data.entity.BookingDetailsPayload;
import com.pelnorio.android.mycommunity.data.entity.DashboardData;
import com.pelnorio.android.mycommunity.data.entity.DashboardPayload;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.repository.DashboardRepository;
import com.pelnorio.android.mycommunity.data.repository.PropertyRepository;
import com.pelnorio.android.mycommunity.data.repository.ZnadooRepository;
import com.pelnorio.android.mycommunity.data.service.ZnadooService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class DashboardViewModel extends BaseViewModel {
	private final Session session;
	private final PropertyRepository propertyRepository;
	private final DashboardRepository dashboardRepository;
	private final ZnadooRepository znadooRepository;

	/**
	 * Holds the property found for the session's property id; set with postValue because
	 * loadDashboard produces it on an io thread.
	 */
	private final MutableLiveData<Property> propertyLiveData;
	/**
	 * Combined dashboard and booking payload; the derived LiveData fields below are all computed
	 * from this or from propertyLiveData.
	 */
	private final MutableLiveData<DashboardData> dashboardData;

	private final LiveData<BasicUnitDetails> basicUnitDetails;
	private final LiveData<Boolean> canViewServiceCharges;
	private final LiveData<Boolean> znadooClient;

	private final LiveData<Message> firstNotice;
	private final LiveData<Message> firstDiscussion;
	private final LiveData<Event> firstEvent;
	private final LiveData<List<BookingDetails>> bookingDetails;

	private final LiveData<Event> firstPromotion;
	private final LiveData<Boolean> propertySelected;

	/**
	 * Tracks the state of loadDashboard only; it carries no data, so observers read the content
	 * from the derived streams.
	 */
	private final MutableLiveData<Resource<Void>> dashboardResource;
	/**
	 * Each booking action has its own result stream, so an error in one action does not overwrite
	 * another action's state.
	 */
	private final MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> createBookingResult;
	private final MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> checkInResult;
	private final MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> checkOutResult;
	private final MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> cancelBookingResult;
	private final SingleLiveEvent<NavigationEvent> navigationEvents;

	/**
	 * Built on first request and then reused, so repeated calls return the same instance.
	 */
	private DashboardListAdapter.EmptyItem emptyNoticesItem;
	private DashboardListAdapter.EmptyItem emptyDiscussionsItem;
	private DashboardListAdapter.EmptyItem emptyEventsItem;
	private DashboardListAdapter.EmptyItem emptyPromotionsItem;


	public DashboardViewModel(Application application, PropertyRepository propertyRepository, DashboardRepository
			dashboardRepository, ZnadooRepository znadooRepository) {
		super(application);
		Preconditions.checkNotNull(propertyRepository, "Property Repo can't be null");
		Preconditions.checkNotNull(dashboardRepository, "Dashboard Repo can't be null");
		Preconditions.checkNotNull(znadooRepository, "Dashboard Repo can't be null");

		// Requires the application to be a MyCommunityApp; any other Application subclass fails
		// here with a ClassCastException.
		session = ((MyCommunityApp) application).getSession();


		this.propertyRepository = propertyRepository;
		this.dashboardRepository = dashboardRepository;
		this.znadooRepository = znadooRepository;

		propertyLiveData = new MutableLiveData<>();
		dashboardData = new MutableLiveData<>();
		// Each mapping runs again every time dashboardData or propertyLiveData gets a new value,
		// while it is observed.
		basicUnitDetails = Transformations.map(dashboardData, new Function<DashboardData, BasicUnitDetails>() {
			@Override
			public BasicUnitDetails apply(DashboardData dashboardData) {
				return dashboardData.getDashboardPayload().getBasicUnitDetails();
			}
		});
		canViewServiceCharges = Transformations.map(propertyLiveData, new Function<Property, Boolean>() {
			@Override
			public Boolean apply(Property property) {
				// True only for a user who is not a manager and holds the "serviceCharges"
				// permission; a manager gets false even with that permission.
				return !property.isUserManager() && property.isUserWithPermission("serviceCharges");
			}
		});
		znadooClient = Transformations.map(propertyLiveData, new Function<Property, Boolean>() {
			@Override
			public Boolean apply(Property property) {
				return property.isZnadooClient();
			}
		});
		firstNotice = Transformations.map(dashboardData, new Function<DashboardData, Message>() {
			@Override
			public Message apply(DashboardData dashboardData) {
				// Yields null when the notices list is empty, so observers must handle a null
				// notice.
				return dashboardData.getDashboardPayload().getNotices().isEmpty() ? null : dashboardData.getDashboardPayload().getNotices().get(0);
			}
		});
		firstDiscussion = Transformations.map(dashboardData, new Function<DashboardData, Message>() {
			@Override
			public Message apply(DashboardData dashboardData) {
				return dashboardData.getDashboardPayload().getDiscussions().isEmpty() ? null : dashboardData.getDashboardPayload().getDiscussions().get
						(0);
			}
		});
		firstEvent = Transformations.map(dashboardData, new Function<DashboardData, Event>() {
			@Override
			public Event apply(DashboardData dashboardData) {
				return dashboardData.getDashboardPayload().getEvents().isEmpty() ? null : dashboardData.getDashboardPayload().getEvents().get(0);
			}
		});
		bookingDetails = Transformations.map(dashboardData, new Function<DashboardData,
				List<BookingDetails>>() {
			@Override
			public List<BookingDetails> apply(DashboardData dashboardData) {
				// Non-Znadoo properties are loaded with a null booking payload, which maps to a
				// null list here.
				if (dashboardData.getBookingDetailsPayload() == null) return null;
				List<BookingDetails> boDetails = dashboardData.getBookingDetailsPayload().getBookingDetails();
				// The placeholder goes after the payload's own bookings, so it is always the last
				// item of the returned list.
				boDetails.add(createPlaceholderBooking());
				return boDetails;
			}
		});
		firstPromotion = Transformations.map(dashboardData, new Function<DashboardData, Event>() {
			@Override
			public Event apply(DashboardData dashboardData) {
				return dashboardData.getDashboardPayload().getPromotions().isEmpty() ? null : dashboardData.getDashboardPayload().getPromotions()
						.get(0);
			}
		});
		propertySelected = Transformations.map(propertyLiveData, new Function<Property, Boolean>() {
			@Override
			public Boolean apply(Property property) {
				// Any posted property counts as selected; until the first property is posted this
				// stream has no value at all.
				return true;
			}
		});
		dashboardResource = new MutableLiveData<>();
		createBookingResult = new MutableLiveData<>();
		checkInResult = new MutableLiveData<>();
		checkOutResult = new MutableLiveData<>();
		cancelBookingResult = new MutableLiveData<>();
		navigationEvents = new SingleLiveEvent<>();
	}

	// Placeholder entry appended to the booking list, spanning from now until the same time tomorrow
	private BookingDetails createPlaceholderBooking() {
		Calendar checkInCalender = Calendar.getInstance();
		Calendar checkOutCalender = Calendar.getInstance();
		// Calendar.DATE rolls over month and year ends, so check-out is the next calendar day at
		// the same clock time.
		checkOutCalender.add(Calendar.DATE, 1);

		BookingDetails placedholderBooking = new BookingDetails();
		placedholderBooking.setCheckInAt(checkInCalender);
		placedholderBooking.setCheckOutAt(checkOutCalender);
		placedholderBooking.setStatus("UnDefine");

		return placedholderBooking;
	}

	public LiveData<List<BookingDetails>> getBookingDetails() {
		return bookingDetails;
	}

	public LiveData<Property> getProperty() {
		return propertyLiveData;
	}

	public LiveData<BasicUnitDetails> getBasicUnitDetails() {
		return basicUnitDetails;
	}

	public LiveData<Boolean> getCanViewServiceCharges() {
		return canViewServiceCharges;
	}

	public LiveData<Boolean> getZnadooClient() {
		return znadooClient;
	}

	public LiveData<Message> getFirstNotice() {
		return firstNotice;
	}

	public LiveData<Message> getFirstDiscussion() {
		return firstDiscussion;
	}

	public LiveData<Event> getFirstEvent() {
		return firstEvent;
	}

	public LiveData<Event> getFirstPromotion() {
		return firstPromotion;
	}

	public LiveData<Boolean> getPropertySelected() {
		return propertySelected;
	}

	public LiveData<Resource<Void>> getDashboardResource() {
		return dashboardResource;
	}

	public MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> getCreateBookingResult() {
		return createBookingResult;
	}

	public MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> getCheckInResult() {
		return checkInResult;
	}

	public MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> getCheckOutResult() {
		return checkOutResult;
	}

	public MutableLiveData<Resource<ZnadooService.UpdateBookingPayload>> getCancelBookingResult() {
		return cancelBookingResult;
	}

	public LiveData<NavigationEvent> getNavigationEvents() {
		return navigationEvents;
	}

	public DashboardListAdapter.EmptyItem getEmptyNoticesItem() {
		// Not synchronized; meant to be called from the main thread like the rest of the view
		// model's UI accessors.
		if (emptyNoticesItem == null) {
			emptyNoticesItem = new DashboardListAdapter.EmptyItem(R.drawable.ic_no_posts, R.string.no_notices_available);
		}
		return emptyNoticesItem;
	}

	public DashboardListAdapter.EmptyItem getEmptyDiscussionsItem() {
		if (emptyDiscussionsItem == null) {
			emptyDiscussionsItem = new DashboardListAdapter.EmptyItem(R.drawable.ic_no_posts, R.string.no_discussions_available);
		}
		return emptyDiscussionsItem;
	}

	public DashboardListAdapter.EmptyItem getEmptyEventsItem() {
		if (emptyEventsItem == null) {
			emptyEventsItem = new DashboardListAdapter.EmptyItem(R.drawable.ic_no_events, R.string.no_events_available);
		}
		return emptyEventsItem;
	}

	public DashboardListAdapter.EmptyItem getEmptyPromotionsItem() {
		if (emptyPromotionsItem == null) {
			emptyPromotionsItem = new DashboardListAdapter.EmptyItem(R.drawable.ic_no_promotions, R.string.no_promotions_available);
		}
		return emptyPromotionsItem;
	}

	public void loadDashboard(final boolean forceRefresh) {
		// Chain order: find the property, publish it, load the dashboard data for it, then deliver
		// on the main thread. A failure at any step ends in the error consumer below.
		addDisposable(propertyRepository.findById(session.getPropertyId())
				.doOnSuccess(new Consumer<Property>() {
					@Override
					public void accept(Property property) throws Exception {
						// Published before the dashboard data loads, so property-based streams
						// such as znadooClient update even if the later load fails.
						propertyLiveData.postValue(property);
					}
				})
				.flatMap(new io.reactivex.functions.Function<Property, SingleSource<DashboardData>>() {
					@Override
					public SingleSource<DashboardData> apply(Property property) throws Exception {
						// The property found above decides which loading path is used, Znadoo
						// client or not.
						return loadDashboardData(forceRefresh, property)
								;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSuccess(new Consumer<DashboardData>() {
					@Override
					public void accept(DashboardData isCached) throws Exception {
						// Runs after each successful load and before the subscriber below gets the
						// data.
						deactivate();
					}
				})
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						// doOnSubscribe sits after subscribeOn, so it runs on the thread that
						// calls loadDashboard; LiveData.setValue then requires that caller to be
						// the main thread.
						dashboardResource.setValue(Resource.loading());
					}
				})
				.subscribe(new Consumer<DashboardData>() {
					@Override
					public void accept(DashboardData isCached) throws Exception {
						// The data is set before the resource turns to loaded, so an observer
						// reacting to the loaded state already finds the new data.
						dashboardData.setValue(isCached);
						dashboardResource.setValue(Resource.loaded(null));
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						Timber.e(t, "Could not load the dashboard");
						// The error keeps any earlier dashboardData value, so the screen can still
						// show the last loaded content.
						dashboardResource.setValue(Resource.error(R.string.could_not_load_dashboard_screen));
					}
				}));
	}

	@SuppressLint("CheckResult")
	private Single<DashboardData> loadDashboardData(final boolean forceRefresh, final Property property) {
		// For Znadoo clients both requests are combined with zip: the result comes only when both
		// succeed, and if either fails the whole load fails.
		if (property.isZnadooClient()) {
			final String planNumber = session.getPropertyPlanNumber();
			return Single.zip(
					dashboardRepository.getDashboard(property.getPropertyId(), session.getPropertyUserRole(), session.getPropertyCurrency(),
							forceRefresh || isActive()),
					znadooRepository.loadBookingDetails(planNumber, AppUtils.getAndroidId(), property,
							new ZnadooService.GetBookingBody(), forceRefresh || isActive()),
					new BiFunction<DashboardPayload, BookingDetailsPayload, DashboardData>() {
						@Override
						public DashboardData apply(DashboardPayload dashboardPayload, BookingDetailsPayload bookingDetailsPayload) throws Exception {
							// Dashboard lists are sorted by posted time before being wrapped, so
							// the first notice, discussion, event and promotion follow that order.
							return new DashboardData(dashboardPayload.sortListsByPostedTime(), bookingDetailsPayload);
						}
					});

		} else {
			Single<DashboardPayload> dashboard = dashboardRepository.getDashboard(property.getPropertyId(), session.getPropertyUserRole(),
					session.getPropertyCurrency(), forceRefresh || isActive());
			return dashboard.map(new io.reactivex.functions.Function<DashboardPayload, DashboardData>() {
				@Override
				public DashboardData apply(DashboardPayload dashboardPayload) throws Exception {
					// No booking payload is requested here, so the combined data carries null for
					// bookings.
					return new DashboardData(dashboardPayload.sortListsByPostedTime(), null);
				}
			});
		}
	}

	public void openPost(Post post, Bundle extras) {
		Bundle args = new Bundle();
		// The post travels as a Parcelable under this key; the receiving screen must read the same
		// key.
		args.putParcelable("com.pelnorio.android.mycommunity.POST", post);
		// The extras bundle is passed through unchanged alongside the arguments.
		navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.community_wall_post_details", args, extras));
	}

	public void openPayment() {
		Bundle args = new Bundle();
		// Returns without navigating until the dashboard has loaded unit details, since the
		// payment URL comes from them.
		if (this.getBasicUnitDetails() == null) return;
		if (this.getBasicUnitDetails().getValue() == null) return;
		// Only the payment system base URL is passed to the payment screen.
		args.putString("payment_system_base_url", this.getBasicUnitDetails().getValue().getPaymentSystemBaseUrl());
		navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.pay", args,
				null));
	}

	public void onBookingAction(BookingDetails bookingDetails, int actionIndex) {
		// Index 1 creates, 2 cancels, 3 checks in and 4 checks out a booking; any other index is
		// ignored.
		switch (actionIndex) {
			case 1:
				createBooking(bookingDetails);
				break;
			case 2:
				cancelBooking(bookingDetails);
				break;
			case 3:
				checkInBooking(bookingDetails);
				break;
			case 4:
				checkOutBooking(bookingDetails);
				break;
			default:
				break;
		}
	}

	private void createBooking(BookingDetails bookingDetails) {
		String username = session.getUsername();
		// Times are formatted as local date and time without a zone offset, using the booking's
		// own check-in and check-out calendars.
		String checkInTime = DateUtils.formatDateWithPattern(bookingDetails.getCheckInAt().getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss");
		String checkOutTime = DateUtils.formatDateWithPattern(bookingDetails.getCheckOutAt().getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss");
		// The session's plan number is sent as the unit id; the last two body fields are sent as
		// empty strings.
		String unitID = session.getPropertyPlanNumber();
		ZnadooService.CreateBookingBody body = new ZnadooService.CreateBookingBody(checkInTime, checkOutTime, unitID, "", "");
		// Booking calls identify the device by Android id and the property by its reference id
		// from the session.
		addDisposable(znadooRepository.createBooking(AppUtils.getAndroidId(), session.getPropertyId().getPropertyRefId(),
				body, true)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						// As in loadDashboard, this runs on the caller's thread, so
						// onBookingAction must be called from the main thread.
						createBookingResult.setValue(Resource.loading());
					}
				})
				.subscribe(new Consumer<ZnadooService.UpdateBookingPayload>() {
					@Override
					public void accept(ZnadooService.UpdateBookingPayload payload) throws Exception {
						createBookingResult.setValue(Resource.loaded(payload));
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						Timber.e(t, "Could not load the dashboard");
						createBookingResult.setValue(Resource.error(R.string.dashboard_booking_creating_error));
					}
				}));
	}

	private void checkInBooking(BookingDetails bookingDetails) {
		String username = session.getUsername();
		// Check-in uses the device's current time, not the booking's planned check-in time.
		String localDateTime = DateUtils.formatDateWithPattern(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
		int bookingID = bookingDetails.getBookingID();
		// The booking is identified only by its booking id; its dates are not sent.
		ZnadooService.CheckInBookingBody body = new ZnadooService.CheckInBookingBody(bookingID, localDateTime);
		addDisposable(znadooRepository.checkInBooking(AppUtils.getAndroidId(), session.getPropertyId().getPropertyRefId(),
				body, true)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						checkInResult.setValue(Resource.loading());
					}
				})
				.subscribe(new Consumer<ZnadooService.UpdateBookingPayload>() {
					@Override
					public void accept(ZnadooService.UpdateBookingPayload payload) throws Exception {
						checkInResult.setValue(Resource.loaded(payload));
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						Timber.e(t, "Could not load the dashboard");
						checkInResult.setValue(Resource.error(R.string.dashboard_booking_creating_error));
					}
				}));
	}

	private void checkOutBooking(BookingDetails bookingDetails) {
		String username = session.getUsername();
		// Check-out also uses the device's current time, in the same pattern as check-in.
		String localDateTime = DateUtils.formatDateWithPattern(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
		int bookingID = bookingDetails.getBookingID();
		ZnadooService.CheckOutBookingBody body = new ZnadooService.CheckOutBookingBody(bookingID, localDateTime);
		addDisposable(znadooRepository.checkOutBooking(AppUtils.getAndroidId(), session.getPropertyId().getPropertyRefId(),
				body, true)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						checkOutResult.setValue(Resource.loading());
					}
				})
				.subscribe(new Consumer<ZnadooService.UpdateBookingPayload>() {
					@Override
					public void accept(ZnadooService.UpdateBookingPayload payload) throws Exception {
						checkOutResult.setValue(Resource.loaded(payload));
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						Timber.e(t, "Could not load the dashboard");
						checkOutResult.setValue(Resource.error(R.string.dashboard_booking_creating_error));
					}
				}));
	}

	private void cancelBooking(BookingDetails bookingDetails) {
		String username = session.getUsername();
		int bookingID = bookingDetails.getBookingID();
		// Cancelling sends only the booking id, with no time stamp.
		ZnadooService.CancelBookingBody body = new ZnadooService.CancelBookingBody(bookingID);
		addDisposable(znadooRepository.cancelBooking(AppUtils.getAndroidId(), session.getPropertyId().getPropertyRefId(),
				body, true)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						cancelBookingResult.setValue(Resource.loading());
					}
				})
				.subscribe(new Consumer<ZnadooService.UpdateBookingPayload>() {
					@Override
					public void accept(ZnadooService.UpdateBookingPayload payload) throws Exception {
						cancelBookingResult.setValue(Resource.loaded(payload));
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable t) throws Exception {
						Timber.e(t, "Could not load the dashboard");
						// Create, check-in, check-out and cancel all report this same error
						// string, each on its own result stream.
						cancelBookingResult.setValue(Resource.error(R.string.dashboard_booking_creating_error));
					}
				}));
	}
}
