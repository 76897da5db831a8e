/*
 * Binds one accommodation booking row. A BookingDetails object supplies the room name and the
 * check-in and check-out dates, and a BookingDetailsViewModel supplies enabled state, visibility,
 * label resources and text appearances. Each setter stores its object, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of those bits, clears
 * them and refreshes only the views that depend on what changed. Bit 0x1 belongs to the booking,
 * 0x2 to the view model, and 0x4 means everything; invalidateAll sets 0x4, and the constructor
 * calls it so the first pass fills every view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemAccommodationBindingImpl extends ListItemAccommodationBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views to find by id
     * alone, and all seven slots are filled from the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * These two views are held here because the superclass constructor receives only the other
     * five views.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView roomNameText;

    /**
     * mapBindings walks the inflated tree and returns one slot per binding index, seven in all,
     * and the private constructor casts each slot to its view type.
     */
    public ListItemAccommodationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout and slot 3 the room-name text. The remaining five slots go
     * to the superclass in the order it declares them. A local field count of 0 is passed because
     * nothing here is observed.
     */
    private ListItemAccommodationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        // Each view's tag is cleared once it has been found by index, so the lookup tags do not
        // stay on the views.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomNameText = (android.widget.TextView) bindings[3];
        this.roomNameText.setTag(null);
        this.statusView.setTag(null);
        this.actionButton.setTag(null);
        // invalidateAll has to come last. It replaces the all-ones starting value of mDirtyFlags
        // with 0x4, and it requests the first rebind only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten, not ORed, with 0x4. Since 0x4 & 0x5 = 0x4 and 0x4 & 0x6 =
        // 0x4, the next pass recomputes both the booking values and the view-model values.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
        // copies the bits out and clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter: 76 goes to setBookingDetails and 91 to
        // setViewModel. Any other id changes nothing and returns false, so the caller knows the
        // variable was not taken. A value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (76 == variableId) {
            setBookingDetails((com.pelnorio.android.mycommunity.data.entity.BookingDetails) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.dashboard.adapter.BookingDetailsListAdapter.BookingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookingDetails(com.pelnorio.android.mycommunity.data.entity.BookingDetails BookingDetails) {
        // A null booking is accepted. On the next pass the room-name text gets null and both date
        // formatters receive 0 millis.
        this.mBookingDetails = BookingDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setViewModel(com.pelnorio.android.mycommunity.dashboard.adapter.BookingDetailsListAdapter.BookingDetailsViewModel ViewModel) {
        // With a null view model, every derived value keeps its default of false or 0. The
        // check-in image and the action button become GONE, and the title and date views become
        // disabled.
        this.mBookingDetailsViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a change reported by an observable never triggers a rebind here; only
        // the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next rebind instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals. Defaults of null, false and 0 stand for values whose
        // bits are not dirty, and the views that use them are skipped below.
        com.pelnorio.android.mycommunity.data.entity.BookingDetails bookingDetails = mBookingDetails;
        java.util.Calendar bookingDetailsCheckOutAt = null;
        java.util.Calendar bookingDetailsCheckInAt = null;
        boolean bookingDetailsViewModelActive = false;
        int bookingDetailsViewModelActionStyle = 0;
        int viewModelVISIBLEBookingDetailsViewModelIsCheckInPendingViewVISIBLEViewGONE = 0;
        int viewModelVISIBLEBookingDetailsViewModelIsActiveButtonVISIBLEButtonGONE = 0;
        com.pelnorio.android.mycommunity.dashboard.adapter.BookingDetailsListAdapter.BookingDetailsViewModel bookingDetailsViewModel = mBookingDetailsViewModel;
        java.lang.String bookingDetailsCheckOutAtTimeInMillisCheckOutDate = null;
        boolean bookingDetailsViewModelIsBookable = false;
        int bookingDetailsViewModelStatusStyle = 0;
        int bookingDetailsViewModelStatusLabel = 0;
        java.lang.String BookingDetailCheckOutCheckInCheckOutDate = null;
        boolean bookingDetailsViewModelIsCheckInPending = false;
        java.lang.String bookingDetailsRoomName = null;
        int bookingDetailsViewModelActionLabel = 0;
        java.lang.String bookingDetailsViewModelStatusLabelBookingDetailCheckInCheckInDate = null;
        java.lang.String bookingDetailsViewModelActionLabelActionButtonAndroidStringBookingDetailCheckInCheckOutCheckInDate = null;
        long bookingDetailsCheckOutAtTimeInMillis = 0;
        long bookingDetailsCheckInAtTimeInMillis = 0;

        // The mask 0x5 covers the booking bit 0x1 and the all bit 0x4. For example,
        // setBookingDetails alone leaves 0x1: 0x1 & 0x5 = 0x1 enters this block, while 0x1 & 0x6 =
        // 0 skips the view-model block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bookingDetails != null) {
                    // read bookingDetails.checkOutAt
                    bookingDetailsCheckOutAt = bookingDetails.getCheckOutAt();
                    // read bookingDetails.roomName
                    bookingDetailsRoomName = bookingDetails.getRoomName();
                    // read bookingDetails.checkInAt
                    bookingDetailsCheckInAt = bookingDetails.getCheckInAt();
                }


                // If the booking or either Calendar is missing, the millis stay 0, and that 0 is
                // still passed to formatLocalDate.
                if (bookingDetailsCheckOutAt != null) {
                    // read bookingDetails.checkOutAt.timeInMillis
                    bookingDetailsCheckOutAtTimeInMillis = bookingDetailsCheckOutAt.getTimeInMillis();
                }
                if (bookingDetailsCheckInAt != null) {
                    // read bookingDetails.checkInAt.timeInMillis
                    bookingDetailsCheckInAtTimeInMillis = bookingDetailsCheckInAt.getTimeInMillis();
                }

                // read DateUtils.formatDate(bookingDetails.checkOutAt.timeInMillis)
                bookingDetailsCheckOutAtTimeInMillisCheckOutDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatLocalDate(bookingDetailsCheckOutAtTimeInMillis);
                // read DateUtils.formatDate(bookingDetails.checkInAt.timeInMillis)
                BookingDetailCheckOutCheckInCheckOutDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatLocalDate(bookingDetailsCheckInAtTimeInMillis);
        }
        // The mask 0x6 covers the view-model bit 0x2 and the all bit 0x4. A change to the booking
        // alone never reaches the styles, labels or visibility.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bookingDetailsViewModel != null) {
                    // read bookingDetailsViewModel.statusStyle
                    bookingDetailsViewModelStatusStyle = bookingDetailsViewModel.getStatusStyle();
                    // read bookingDetailsViewModel.actionStyle
                    bookingDetailsViewModelActionStyle = bookingDetailsViewModel.getActionStyle();
                    // read bookingDetailsViewModel.isBookable
                    bookingDetailsViewModelIsBookable = bookingDetailsViewModel.isBookable();
                    // read bookingDetailsViewModel.statusLabel
                    bookingDetailsViewModelStatusLabel = bookingDetailsViewModel.getStatusLabel();
                    // read bookingDetailsViewModel.isCheckInPending
                    bookingDetailsViewModelIsCheckInPending = bookingDetailsViewModel.isCheckInPending();
                    // read bookingDetailsViewModel.isActive
                    bookingDetailsViewModelActive = bookingDetailsViewModel.isActive();
                    // read bookingDetailsViewModel.actionLabel
                    bookingDetailsViewModelActionLabel = bookingDetailsViewModel.getActionLabel();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(bookingDetailsViewModelIsCheckInPending) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(bookingDetailsViewModelActive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read bookingDetailsViewModel.isCheckInPending ? View.VISIBLE : View.GONE
                viewModelVISIBLEBookingDetailsViewModelIsCheckInPendingViewVISIBLEViewGONE = ((bookingDetailsViewModelIsCheckInPending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bookingDetailsViewModel.isActive ? View.VISIBLE : View.GONE
                viewModelVISIBLEBookingDetailsViewModelIsActiveButtonVISIBLEButtonGONE = ((bookingDetailsViewModelActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read getString(bookingDetailsViewModel.statusLabel)
                bookingDetailsViewModelStatusLabelBookingDetailCheckInCheckInDate = getRoot().getContext().getString(bookingDetailsViewModelStatusLabel);
                // read getString(bookingDetailsViewModel.actionLabel)
                bookingDetailsViewModelActionLabelActionButtonAndroidStringBookingDetailCheckInCheckOutCheckInDate = getRoot().getContext().getString(bookingDetailsViewModelActionLabel);
        }
        // titleView and dateView share the isBookable flag for their enabled state but get
        // different appearances: titleView takes the action style and dateView takes the status
        // style.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setVisibility(viewModelVISIBLEBookingDetailsViewModelIsCheckInPendingViewVISIBLEViewGONE);
            this.titleView.setEnabled(bookingDetailsViewModelIsBookable);
            this.dateView.setEnabled(bookingDetailsViewModelIsBookable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, bookingDetailsViewModelStatusLabelBookingDetailCheckInCheckInDate);
            this.actionButton.setVisibility(viewModelVISIBLEBookingDetailsViewModelIsActiveButtonVISIBLEButtonGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, bookingDetailsViewModelActionLabelActionButtonAndroidStringBookingDetailCheckInCheckOutCheckInDate);

            // The Context-free setTextAppearance(int) exists only from API 23, so on older builds
            // both views keep the appearance set in the layout.
            if(getBuildSdkInt() >= 23) {

                    this.titleView.setTextAppearance(bookingDetailsViewModelActionStyle);
                    this.dateView.setTextAppearance(bookingDetailsViewModelStatusStyle);
            }
        }
        // titleView receives the formatted check-in date and dateView the formatted check-out
        // date, next to the room name. All three depend only on the booking.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, BookingDetailCheckOutCheckInCheckOutDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, bookingDetailsCheckOutAtTimeInMillisCheckOutDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameText, bookingDetailsRoomName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
