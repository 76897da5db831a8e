/*
 * Runs the community dashboard screen: it takes a DashboardViewModel from the application's
 * factory in onCreate, builds a sectioned list adapter with a nested booking adapter in
 * onViewReady, and in onViewCreated subscribes to the view model's live data, pushing each value
 * into the adapter, the host activity's header or dialogs. Loads start in onResume, and two static
 * ServiceFactory flags decide whether they must go to the network: a successful pay flow sets
 * writePending, and the next resume turns it into forceNetwork. A booking click opens a confirm
 * dialog, which calls viewModel.onBookingAction, and the matching result live data then drives
 * loading and outcome dialogs. The list's scroll position is saved with the instance state and
 * applied on the next resume.
 */
package com.pelnorio.android.mycommunity.dashboard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity;
import com.pelnorio.android.mycommunity.dashboard.adapter.BookingDetailsListAdapter;
import com.pelnorio.android.mycommunity.dashboard.adapter.DashboardListAdapter;
import com.pelnorio.android.mycommunity.dashboard.utils.RangeValidator;
import com.pelnorio.android.mycommunity.dashboard.viewModel.DashboardViewModel;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.service.ZnadooService;
import com.pelnorio.android.mycommunity.databinding.FragmentDashboardBinding;

import java.util.Calendar;
import java.util.List;

/**
 * Must be attached to a DashboardActivity, because the observers and click listeners cast
 * getActivity() to that type to update the header, banner and navigation.
 */
public class DashboardFragment extends BaseNavigationFragment {

    /**
     * Created in onCreate, before the view callbacks that build listeners and observers on it.
     */
    private DashboardViewModel viewModel;
    /**
     * Built in onViewReady; every observer registered in onViewCreated writes into it, so it must
     * exist before they deliver values.
     */
    private DashboardListAdapter listAdapter;
    /**
     * Nested adapter handed to listAdapter; the date picker edits its items in place and refreshes
     * one row by position.
     */
    private BookingDetailsListAdapter bookingAdapter;
    /**
     * Layout manager state captured on save or restore, applied once in onResume and then cleared.
     */
    private Parcelable scrollState;
    /**
     * Read from the arguments and set again by loadData; when true the next onResume passes true
     * to loadDashboard, then it is reset to false.
     */
    private boolean propertyChanged;


    /**
     * The flag is read back in onCreate, so a fragment created without this factory has no
     * arguments and fails the precondition there.
     */
    public static DashboardFragment newInstance(boolean isPropertyChanged) {
        DashboardFragment f = new DashboardFragment();
        Bundle b = new Bundle();
        b.putBoolean("is_property_changed", isPropertyChanged);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejected at attach time so the later casts of getActivity() cannot fail part way through
        // setup.
        if (!(context instanceof DashboardActivity)) {
            throw new IllegalArgumentException("The Dashboard Fragment must be hosted by a Dashboard Activity");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and built by the factory the application
        // returns for the "Dashboard" key; the application object must be a MyCommunityApp or the
        // cast throws.
        viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication()).getViewModelFactory("Dashboard")).get(DashboardViewModel.class);
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // Arguments are required; a missing bundle fails here instead of as a null dereference on
        // the next line.
        Preconditions.checkNotNull(args, "No arguments found. Did you create the fragment using getInstance()?");
        propertyChanged = args.getBoolean("is_property_changed");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is kept in the field as well as in the bundle, so a resume without a
        // recreation can still apply it.
        scrollState = getBinding().recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putParcelable("dashboard_state", scrollState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The restored state is kept in the field and applied in onResume on the next resume. By then
            // onViewReady has attached the layout manager.
            scrollState = savedInstanceState.getParcelable("dashboard_state");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Handle whether the network should be forced
        ServiceFactory.forceNetwork = ServiceFactory.writePending;
        ServiceFactory.writePending = false;

        // Restore the saved scroll state
        if (scrollState != null){
            getBinding().recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
            scrollState = null;
        }

        // Passes true when the property changed or a write is pending. Example: newInstance(true)
        // makes the first resume pass true; with no pending write, later resumes pass false.
        viewModel.loadDashboard(propertyChanged || ServiceFactory.forceNetwork);
        propertyChanged = false;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // The layout manager is set first because onSaveInstanceState and onResume read it back
        // from the recycler view.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The stable id comes from the session's property region id; each of the four sections
        // gets a title string and an empty placeholder item from the view model.
        listAdapter = new DashboardListAdapter.Builder()
                .setStableId(getSession().getPropertyRegionId())
                .setNoticeTitle(R.string.most_recent_notices)
                .setNoticeEmpty(viewModel.getEmptyNoticesItem())
                .setDiscussionTitle(R.string.most_recent_discussions)
                .setDiscussionEmpty(viewModel.getEmptyDiscussionsItem())
                .setEventTitle(R.string.events_coming_up)
                .setEventEmpty(viewModel.getEmptyEventsItem())
                .setPromotionTitle(R.string.promotions_coming_up)
                .setPromotionEmpty(viewModel.getEmptyPromotionsItem())
                .build();

        // A whole-item click picks the action from the booking's status; a booking matching none
        // of the three statuses does nothing.
        bookingAdapter = new BookingDetailsListAdapter(new DashboardListAdapter.OnBookingClickListener() {
            @Override
            public void onBookingActionClick(View v, final BookingDetails bookingDetails, int position) {
                // on whole item click if status is can_book then action should be created, else if it is can_check_in then action should be check_in, else if it is can_check_out then action should be check_out
                if (bookingDetails.isStatusCanBook()) {
                    showBookingConfirmDialog(getString(R.string.dashboard_booking_create_booking_confirm_message), bookingDetails, BOOKING_ACTION_CREATE);
                } else if (bookingDetails.isStatusCanCheckIn()) {
                    showBookingConfirmDialog(getString(R.string.dashboard_booking_check_in_booking_confirm_message), bookingDetails, BOOKING_ACTION_CHECK_IN);
                } else if (bookingDetails.isStatusCanCheckOut()) {
                    showBookingConfirmDialog(getString(R.string.dashboard_booking_check_out_booking_confirm_message), bookingDetails, BOOKING_ACTION_CHECK_OUT);
                }
            }

            @Override
            public void onBookingDateClick(View v, BookingDetails bookingDetails, int position) {
                // Date and title clicks both open the range picker for the same booking and row.
                showDatePicker(bookingDetails, position);
            }

            @Override
            public void onBookingTitleClick(View v, BookingDetails bookingDetails, int position) {
                showDatePicker(bookingDetails, position);
            }

            @Override
            public void onBookingImageClick(View v, BookingDetails bookingDetails, int position) {
                // Image clicks always offer cancellation, whatever the booking's status.
                showBookingConfirmDialog(getString(R.string.dashboard_booking_cancel_booking_confirm_message), bookingDetails, BOOKING_ACTION_CANCEL);
            }
        });
        listAdapter.setBookingDetailsAdapter(bookingAdapter);
        listAdapter.setOnPostClickListener(new DashboardListAdapter.OnPostClickListener() {
            @Override
            public void onPostClick(View view, Post post) {
                // The shared-element transition uses the clicked view's transition name; its
                // bundle goes to the view model with the post.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view));
                viewModel.openPost(post, options.toBundle());
            }
        });
        listAdapter.setOnBalanceClickListener(new DashboardListAdapter.OnBalanceClickListener() {
            @Override
            public void onBalanceClick(View v, BasicUnitDetails basicUnitDetails) {
                // The charges title depends on the session's property region id.
                String title = RegionalisationUtils.getChargesTitle(getContext(), getSession().getPropertyRegionId());
                Bundle args = new Bundle();
                args.putString("com.pelnorio.MyCommunity.PearlIsland.action.property.param.title", title);
                // Navigates to the property charges target with the title argument, then asks the
                // host activity to refresh its navigation.
                navigate("com.pelnorio.MyCommunity.PearlIsland.action.property.propertycharges", args);
                ((DashboardActivity) getActivity()).refreshNavigation();
            }
        });

        listAdapter.setOnPayClickListener(new DashboardListAdapter.OnPayClickListener() {
            @Override
            public void onPayClick(View v) {
                viewModel.openPayment();
            }
        });

        // The adapter is attached only after its booking adapter and all click listeners are set.
        getBinding().recyclerView.setAdapter(listAdapter);
    }

    /**
     * Yes passes the booking and one of the BOOKING_ACTION codes to the view model, and the
     * outcome comes back through one of the four booking result observers; No only dismisses.
     */
    private void showBookingConfirmDialog(String message, final BookingDetails bookingDetails, final int action) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.dashboard_booking_confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.onBookingAction(bookingDetails, action);
                    }
                })
                .setNegativeButton(R.string.dashboard_booking_confirm_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showDatePicker(final BookingDetails bookingDetails, final int position) {
        // Range picker whose selection is a pair of start and end milliseconds.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setCalendarConstraints(createDateConstraints().build());

        // The current check-in and check-out times are preselected, so both must be non-null on
        // the booking.
        Pair<Long, Long> pair = new Pair<>(bookingDetails.getCheckInAt().getTimeInMillis(), bookingDetails.getCheckOutAt().getTimeInMillis());
        builder.setSelection(pair);


        final MaterialDatePicker<Pair<Long, Long>> datePicker = builder.build();
        datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // The chosen times are copied into new Calendar instances and set on the booking
                // object itself; nothing is sent to the view model here.
                Calendar checkInCal = Calendar.getInstance();
                checkInCal.setTimeInMillis(selection.first);
                bookingDetails.setCheckInAt(checkInCal);

                Calendar checkOutCal = Calendar.getInstance();
                checkOutCal.setTimeInMillis(selection.second);
                bookingDetails.setCheckOutAt(checkOutCal);

                // Only the nested booking row is redrawn, not the outer dashboard list.
                bookingAdapter.notifyItemChanged(position);
            }
        });
        // Shown on the child fragment manager, so the picker's lifetime is tied to this fragment.
        datePicker.show(getChildFragmentManager(), "AccommodationDatePicker");
    }

    /**
     * Builds constraints that open the calendar at today and give RangeValidator the same lower
     * bound in milliseconds.
     */
    private CalendarConstraints.Builder createDateConstraints() {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();

        Calendar today = Calendar.getInstance();
        // Only the hour is zeroed; minutes, seconds and millis keep their current values, so at
        // 14:35:20 the lower bound is 00:35:20 today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        Calendar nextYear = Calendar.getInstance();
        nextYear.set(today.get(Calendar.YEAR) + 1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));

        long minDate = today.getTimeInMillis();
        builder.setStart(minDate);
        builder.setValidator(new RangeValidator(minDate));
        return builder;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast once and captured by the observers that update the header and offline banner.
        final DashboardActivity activity = (DashboardActivity) getActivity();

        // Raw observers cast each value to the expected type; a null property leaves the header
        // unchanged.
        viewModel.getProperty().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyProperty((Property) o);
            }

            public void applyProperty(@Nullable Property property) {
                if (property != null) {
                    activity.setHeaderTitle(property.getName());
                    activity.loadHeaderImage(property.getCommunity().getBannerImageUrl());
                    activity.setSecondaryText(property.getUnitId());
                }
            }
        });

        // Controls whether the adapter shows the balance section; null values are ignored.
        viewModel.getCanViewServiceCharges().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyShowBalance((Boolean) o);
            }

            public void applyShowBalance(@Nullable Boolean show) {
                if (show != null) {
                    listAdapter.setShowBalance(show);
                }
            }
        });

        // This boolean controls whether the adapter shows the bookings section; null values are
        // ignored.
        viewModel.getZnadooClient().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyShowBookings((Boolean) o);
            }

            public void applyShowBookings(@Nullable Boolean show) {
                if (show != null) {
                    listAdapter.setShowBookings(show);
                }
            }
        });

        // Unlike the visibility observers, null balance details are passed straight to the
        // adapter.
        viewModel.getBasicUnitDetails().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyBalanceDetails((BasicUnitDetails) o);
            }

            public void applyBalanceDetails(@Nullable BasicUnitDetails basicUnitDetails) {
                listAdapter.setBalanceDetails(basicUnitDetails);
            }
        });

        // A null or empty list is ignored, so the adapter keeps the bookings it last received.
        viewModel.getBookingDetails().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyBookings((List<BookingDetails>)o);
            }

            public void applyBookings(@Nullable List<BookingDetails> data) {
                if (data != null && !data.isEmpty()) {
                    listAdapter.setBookings(data);
                }
            }
        });

        // One value drives both the host activity's offline banner animation and the feed section
        // visibility.
        viewModel.getPropertySelected().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyShowFeed((Boolean) o);
            }

            public void applyShowFeed(@Nullable Boolean show) {
                if (show != null) {
                    activity.animateOfflineBanner(show);
                    listAdapter.setShowFeed(show);
                }
            }
        });

        // The first notice, discussion, event and promotion are each handed to the adapter as they
        // arrive, null included.
        viewModel.getFirstNotice().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyNoticeMessage((Message) o);
            }

            public void applyNoticeMessage(@Nullable Message notice) {
                listAdapter.setNoticeMessage(notice);
            }
        });

        viewModel.getFirstDiscussion().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyDiscussionMessage((Message) o);
            }

            public void applyDiscussionMessage(@Nullable Message discussion) {
                listAdapter.setDiscussionMessage(discussion);
            }
        });

        viewModel.getFirstEvent().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyEventMessage((Event) o);
            }

            public void applyEventMessage(@Nullable Event event) {
                listAdapter.setEventMessage(event);
            }
        });

        viewModel.getFirstPromotion().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyPromotionEvent((Event) o);
            }

            public void applyPromotionEvent(@Nullable Event promotion) {
                listAdapter.setPromotionEvent(promotion);
            }
        });

        // Overall load state goes to the layout binding and may show an error message.
        viewModel.getDashboardResource().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applySimpleResource((Resource<Void>)o);
            }

            public void applySimpleResource(@Nullable Resource<Void> resource) {
                if (resource != null) {
                    handleSimpleResource(resource);
                }
            }
        });

        // The four booking result streams share handleBookingResult through thin wrappers that
        // pick the loading and success strings.
        viewModel.getCreateBookingResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyCreateResult((Resource<ZnadooService.UpdateBookingPayload>)o);
            }

            public void applyCreateResult(@Nullable Resource<ZnadooService.UpdateBookingPayload> bookingPayloadResource) {
                if (bookingPayloadResource != null) {
                    handleCreateResult(bookingPayloadResource);
                }
            }
        });
        viewModel.getCheckInResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyCheckInResult((Resource<ZnadooService.UpdateBookingPayload>)o);
            }

            public void applyCheckInResult(@Nullable Resource<ZnadooService.UpdateBookingPayload> bookingPayloadResource) {
                if (bookingPayloadResource != null) {
                    handleCheckInResult(bookingPayloadResource);
                }
            }
        });
        viewModel.getCheckOutResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyCheckOutResult((Resource<ZnadooService.UpdateBookingPayload>)o);
            }

            public void applyCheckOutResult(@Nullable Resource<ZnadooService.UpdateBookingPayload> bookingPayloadResource) {
                if (bookingPayloadResource != null) {
                    handleCheckOutResult(bookingPayloadResource);
                }
            }
        });
        viewModel.getCancelBookingResult().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyCancelResult((Resource<ZnadooService.UpdateBookingPayload>)o);
            }

            public void applyCancelResult(@Nullable Resource<ZnadooService.UpdateBookingPayload> bookingPayloadResource) {
                if (bookingPayloadResource != null) {
                    handleCancelResult(bookingPayloadResource);
                }
            }
        });

        // Navigation requests emitted by the view model are acted on only when non-null.
        viewModel.getNavigationEvents().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                applyNavigationEvent((NavigationEvent)o);
            }

            public void applyNavigationEvent(@Nullable NavigationEvent event) {
                if (event != null) {
                    handleNavigationEvent(event);
                }
            }
        });
    }

    private void handleNavigationEvent(NavigationEvent event) {
        // The pay target is launched for a result under REQUEST_CODE_SUBMIT so onActivityResult
        // can mark a pending write; any other target navigates with its options.
        if ("com.pelnorio.MyCommunity.PearlIsland.action.property.pay".equals(event.getTarget())) {
            navigateWithExtrasForResult(event.getTarget(), event.getArguments(), event.getOptions(), REQUEST_CODE_SUBMIT);
        } else {
            navigateWithOptions(event.getTarget(), event.getArguments(), event.getOptions());
        }
    }

    /**
     * The resource is bound to the layout, and executePendingBindings() is called at once so the view reflects the new
     * state before any error is shown.
     */
    private void handleSimpleResource(Resource<Void> resource) {
        getBinding().setResource(resource);
        getBinding().executePendingBindings();
        // The error message is shown only after the binding has been updated.
        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    /**
     * Shows a loading dialog while the resource is loading and hides it in any other state, then
     * reports the payload outcome and any resource error.
     */
    private void handleBookingResult(int action, Resource<ZnadooService.UpdateBookingPayload> resource,
                                     int loadingMsg, int successMsg) {
        // Each non-loading state calls hideLoadingDialog, which does nothing when no loading
        // dialog is found.
        if(resource.isLoading()) {
            showLoadingDialog(getString(loadingMsg));
        } else {
            hideLoadingDialog();
        }
        ZnadooService.UpdateBookingPayload bookingPayload = resource.data;
        if (bookingPayload != null) {
            // A failed payload with at least one message shows only its first message and does no
            // reload. A failed payload with an empty message list shows no dialog and does no
            // reload.
            if (!bookingPayload.isSuccessful() && !bookingPayload.getMessages().isEmpty()) {
                showMessageDialog(bookingPayload.getMessages().get(0), null);
            } else if (bookingPayload.isSuccessful()) {
                // On success the dialog's OK forces a network reload, so the dashboard picks up
                // the changed booking.
                showMessageDialog(getString(successMsg), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting the static flag as well marks the load as forced; the next
                        // onResume overwrites it from writePending.
                        ServiceFactory.forceNetwork = true;
                        viewModel.loadDashboard(true);
                    }
                });
            }
        }
        // Checked separately from the payload, so an error state can show an error message after a
        // payload dialog.
        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    private void handleCancelResult(Resource<ZnadooService.UpdateBookingPayload> resource) {
        // Each wrapper pairs its action code with the loading and success messages for that
        // action.
        handleBookingResult(BOOKING_ACTION_CANCEL, resource, R.string.dashboard_booking_canceling_loading, R.string.dashboard_booking_cancel_success);
    }

    private void handleCheckInResult(Resource<ZnadooService.UpdateBookingPayload> resource) {
        handleBookingResult(BOOKING_ACTION_CHECK_IN, resource, R.string.dashboard_booking_checking_in_loading, R.string.dashboard_booking_check_in_success);
    }

    private void handleCheckOutResult(Resource<ZnadooService.UpdateBookingPayload> resource) {
        handleBookingResult(BOOKING_ACTION_CHECK_OUT, resource, R.string.dashboard_booking_checking_out_loading, R.string.dashboard_booking_check_out_success);
    }

    private void handleCreateResult(Resource<ZnadooService.UpdateBookingPayload> resource) {
        handleBookingResult(BOOKING_ACTION_CREATE, resource, R.string.dashboard_booking_creating_loading, R.string.dashboard_booking_creating_success);
    }

    private void showMessageDialog(String message, DialogInterface.OnClickListener onClickListener) {
        // Uses the framework dialog with the app's styled dialog theme; a null click listener
        // makes OK only close the dialog.
        new android.app.AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onClickListener)
                .create()
                .show();
    }

    public void showLoadingDialog(String message) {
        // The tag is what hideLoadingDialog searches for, so both must use the same fragment
        // manager and tag.
        LoadingDialogFragment.newInstance(message).show(getFragmentManager(), TAG_DIALOG_LOADING);
    }

    public void hideLoadingDialog() {
        // A missing dialog is tolerated, since this runs for every non-loading booking result.
        LoadingDialogFragment f = (LoadingDialogFragment) getFragmentManager().findFragmentByTag(TAG_DIALOG_LOADING);
        if (f != null) {
            f.dismiss();
        }
    }

    @Override
    protected SupervisingController createController() {
        // The controller and the model both come from LegacyContract through the overridable
        // factory methods below.
        return createLegacyController();
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {return new LegacyContract.ViewModel();}

    @Override
    protected ViewModel createModel() {return createLegacyViewModel();}

    protected LegacyContract.Controller createLegacyController() {return new LegacyContract.Controller();}

    @Override
    @Deprecated
    protected void bindLayout(ViewDataBinding viewDataBinding) {
        // Hands the inherited model to the layout binding under the generated variable id.
        viewDataBinding.setVariable(14, model);
    }

    @Override
    public void loadData() {
        // Only flags the change; the forced load happens in the next onResume.
        propertyChanged = true;
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh always asks for a forced load.
        viewModel.loadDashboard(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the pay flow marks a pending write; other requests and
        // cancelled results are ignored.
        if (REQUEST_CODE_SUBMIT == requestCode && Activity.RESULT_OK == resultCode) {
            ServiceFactory.writePending = true;
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout inflated by the base class; its binding is what getBinding casts.
        return R.layout.fragment_dashboard;
    }

    @Override
    protected int getRefreshLayoutId() {
        // Id of the swipe-refresh layout whose gesture triggers onRefresh.
        return R.id.dashboard_swipe_refresh;
    }
    private FragmentDashboardBinding getBinding() {
        // The base class holds a generic binding; the cast holds because the layout above
        // generates FragmentDashboardBinding.
        return (FragmentDashboardBinding) this.binding;
    }

    /**
     * Shared by showLoadingDialog and hideLoadingDialog to find the same dialog.
     */
    private static final String TAG_DIALOG_LOADING = "dialog_loading";
    /**
     * Request code used only for the pay navigation and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_SUBMIT = 1;
    /**
     * Action codes passed to the view model with a booking; each of the four values is distinct.
     */
    private static final int BOOKING_ACTION_CREATE = 1;
    private static final int BOOKING_ACTION_CANCEL = 2;
    private static final int BOOKING_ACTION_CHECK_IN = 3;
    private static final int BOOKING_ACTION_CHECK_OUT = 4;
}
