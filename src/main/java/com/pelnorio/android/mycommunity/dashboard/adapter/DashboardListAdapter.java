/*
 * Builds a dashboard list whose rows are, in order, an optional horizontally paged bookings row,
 * an optional balance row and, when the feed is shown, four sections of a title row followed by
 * one content row for notice, discussion, event and promotion. Setters store data or visibility
 * flags and refresh the whole list. getItemViewType works out which row a position is from the
 * number of header rows, getItem returns that row's data, and onCreateViewHolder and
 * onBindViewHolder turn them into data-bound holders. Titles and empty-state items are fixed at
 * construction through Builder, and the bookings row delegates to a separate
 * BookingDetailsListAdapter that must be set before that row is created.
 */
package com.pelnorio.android.mycommunity.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.databinding.ListItemBookingDetailsBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemLevySummaryBinding;

import java.util.List;

public class DashboardListAdapter extends RecyclerView.Adapter<DashboardListAdapter.BaseDashboardViewHolder> {

    private BasicUnitDetails balanceDetails;
    private List<BookingDetails> bookings;
    /**
     * The four content fields may be null at any time; a null one makes its section show the
     * matching EmptyItem instead of a post.
     */
    private Message noticeMessage;
    private Message discussionMessage;
    private Event eventMessage;
    private Event promotionMessage;
    private final int noticeTitle;
    private final EmptyItem noticeEmpty;
    private final int discussionTitle;
    private final EmptyItem discussionEmpty;
    private final int eventTitle;
    private final EmptyItem eventEmpty;
    private final int promotionTitle;
    private final EmptyItem promotionEmpty;
    /**
     * Written into every row's binding on each bind, alongside the row's own item.
     */
    private final long stableId;
    private boolean showFeed;
    private boolean showBalance;
    private boolean showBookings;

    private OnPostClickListener postClickListener;
    private OnBalanceClickListener balanceClickListener;
    private OnPayClickListener payClickListener;
    /**
     * Used by the single bookings row: handed to the inner RecyclerView when that holder is
     * created and given the bookings list on each bind.
     */
    private BookingDetailsListAdapter bookingDetailsAdapter;

    private DashboardListAdapter(Builder builder) {
        noticeTitle = builder.noticeTitle;
        noticeEmpty = builder.noticeEmpty;
        discussionTitle = builder.discussionTitle;
        discussionEmpty = builder.discussionEmpty;
        eventTitle = builder.eventTitle;
        eventEmpty = builder.eventEmpty;
        promotionTitle = builder.promotionTitle;
        promotionEmpty = builder.promotionEmpty;
        stableId = builder.stableId;
    }

    /**
     * The three visibility setters refresh only when the flag actually changes; the data setters
     * below refresh on every call, even when given the same value.
     */
    public void setShowBalance(boolean showBalance) {
        if (this.showBalance != showBalance) {
            this.showBalance = showBalance;
            notifyDataSetChanged();
        }
    }

    public void setShowBookings(boolean showBookings) {
        if (this.showBookings != showBookings) {
            this.showBookings = showBookings;
            notifyDataSetChanged();
        }
    }

    public void setShowFeed(boolean showFeed) {
        if (this.showFeed != showFeed) {
            this.showFeed = showFeed;
            notifyDataSetChanged();
        }
    }

    public void setBalanceDetails(BasicUnitDetails balanceDetails) {
        this.balanceDetails = balanceDetails;
        notifyDataSetChanged();
    }

    public void setBookings(List<BookingDetails> bookings) {
        this.bookings = bookings;
        notifyDataSetChanged();
    }

    public void setNoticeMessage(Message noticeMessage) {
        this.noticeMessage = noticeMessage;
        notifyDataSetChanged();
    }

    public void setDiscussionMessage(Message discussionMessage) {
        this.discussionMessage = discussionMessage;
        notifyDataSetChanged();
    }

    public void setEventMessage(Event eventMessage) {
        this.eventMessage = eventMessage;
        notifyDataSetChanged();
    }

    public void setPromotionEvent(Event promotionMessage) {
        this.promotionMessage = promotionMessage;
        notifyDataSetChanged();
    }

    /**
     * Shifts a feed-relative index past the header rows: by 2 when both bookings and balance are
     * shown, by 1 when one is, by 0 otherwise. For example, with only the balance row shown,
     * EVENT_INDEX 5 maps to adapter position 6.
     */
    private int toAdapterPosition(int position) {
        return position + ((hasBalance() && hasBookings()) ? 2 : ((hasBalance() || hasBookings()) ? 1 : 0));
    }

    public void setOnPostClickListener(OnPostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    public void setOnBalanceClickListener(OnBalanceClickListener balanceClickListener) {
        this.balanceClickListener = balanceClickListener;
    }

    public void setOnPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public void setBookingDetailsAdapter(BookingDetailsListAdapter bookingDetailsAdapter) {
        this.bookingDetailsAdapter = bookingDetailsAdapter;
    }

    @Override
    public int getItemCount() {
        // Counts only header rows that have data and are switched on; with both headers and the
        // feed shown the total is 10, and with the feed hidden it is at most 2.
        int position = 0;

        if (hasBalance())
            position++;

        if (hasBookings())
            position++;

        // the feed holds four sections, each a title and one item
        return showFeed ? position + 8 : position;
    }

    /**
     * A header row needs both non-null data and its flag, so setBookings(null) hides the bookings
     * row even while showBookings is true.
     */
    private boolean hasBookings() {
        return null != bookings && showBookings;
    }

    private boolean hasBalance() {
        return null != balanceDetails && showBalance;
    }

    @Override
    public int getItemViewType(int position) {
        // Bookings takes position 0 whenever present, which pushes the balance row down to
        // position 1.
        if (position == 0 && hasBookings()) {
            return ViewType.BOOKINGS.get();
        }

        if (hasBalance() && (1 == position && hasBookings() || !hasBookings() && position == 0)) {
            return ViewType.BALANCE.get();
        }

        if (showFeed) {
            // pos is the parity of the header count. The test reduces to an even position for 0 or
            // 2 headers and to an odd position for 1 header, so titles land at offset, offset + 2,
            // offset + 4 and offset + 6. With one header, titles sit at 1, 3, 5, 7 and content at
            // 2, 4, 6, 8. Header positions never reach this test because they returned above.
            int pos = toAdapterPosition(0) % 2;

            if (Math.abs((position - pos) - pos) % 2 == pos) {
                return ViewType.TITLE.get();
            } else if (toAdapterPosition(NOTICE_INDEX) == position) {
                // A missing content item turns the row into an EMPTY row rather than removing it,
                // so the feed always keeps its eight rows.
                return null == noticeMessage ? ViewType.EMPTY.get() : ViewType.MESSAGE.get();
            } else if (toAdapterPosition(DISCUSSION_INDEX) == position) {
                return null == discussionMessage ? ViewType.EMPTY.get() : ViewType.MESSAGE.get();
            } else if (toAdapterPosition(EVENT_INDEX) == position) {
                return null == eventMessage ? ViewType.EMPTY.get() : ViewType.EVENT.get();
            } else if (toAdapterPosition(PROMOTION_INDEX) == position) {
                return null == promotionMessage ? ViewType.EMPTY.get() : ViewType.EVENT.get();
            }
        }

        // Every position below getItemCount returns above, so only positions outside the list
        // reach this line.
        return super.getItemViewType(position);
    }

    /**
     * Derives the row's data from its view type, so it must agree with getItemViewType. BALANCE
     * and BOOKINGS return the whole field, TITLE returns a string resource id boxed as an Integer,
     * and content rows return the post or its EmptyItem.
     */
    private Object getItem(int position) {
        int viewType = getItemViewType(position);

        if (ViewType.BALANCE.get() == viewType) {
            return balanceDetails;
        }

        if (ViewType.BOOKINGS.get() == viewType) {
            return bookings;
        }

        if (ViewType.TITLE.get() == viewType) {
            // Title rows sit one position before each content index, at feed-relative 0, 2, 4 and
            // 6.
            if (toAdapterPosition(0) == position) {
                return noticeTitle;
            } else if (toAdapterPosition(2) == position) {
                return discussionTitle;
            } else if (toAdapterPosition(4) == position) {
                return eventTitle;
            } else if (toAdapterPosition(6) == position) {
                return promotionTitle;
            }
        }

        if (toAdapterPosition(NOTICE_INDEX) == position) {
            return null == noticeMessage ? noticeEmpty : noticeMessage;
        } else if (toAdapterPosition(DISCUSSION_INDEX) == position) {
            return null == discussionMessage ? discussionEmpty : discussionMessage;
        } else if (toAdapterPosition(EVENT_INDEX) == position) {
            return null == eventMessage ? eventEmpty : eventMessage;
        } else if (toAdapterPosition(PROMOTION_INDEX) == position) {
            return null == promotionMessage ? promotionEmpty : promotionMessage;
        }

        // Thrown for a position that matches no row, such as one at or past getItemCount.
        throw new IllegalStateException("Illegal data in adapter");
    }

    @NonNull
    @Override
    public BaseDashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The case values mirror the ViewType numbers; any other value throws.
        switch (viewType) {
            case 1:
                return new BalanceViewHolder(inflate(R.layout.list_item_levy_summary, parent));
            case 2:
                return new TitleViewHolder(inflate(R.layout.list_item_dashboard_header, parent));
            case 3:
                return new MessageViewHolder(inflate(R.layout.list_item_message, parent));
            case 4:
                return new EventViewHolder(inflate(R.layout.list_item_event, parent));
            case 5:
                return new EmptyViewHolder(inflate(R.layout.list_item_empty, parent));
            case 6:
                return new BookingDetailsViewHolder(inflate(R.layout.list_item_booking_details, parent));
            default:
                throw new IllegalStateException("Invalid view type: " + viewType);
        }
    }

    private static View inflate(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDashboardViewHolder holder, int position) {
        holder.bind(getItem(position));
        // 93 is the data binding variable id of the stable id
        holder.getBinding().setVariable(93, stableId);
    }

    /**
     * Binds the inflated row with DataBindingUtil and keeps the variable id under which bind
     * stores the row item. Subclasses pass their own id, and the balance and bookings holders both
     * pass 76.
     */
    abstract class BaseDashboardViewHolder<T> extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;
        private final int layoutVariableId;

        BaseDashboardViewHolder(View view, int layoutVariableId) {
            super(view);
            binding = DataBindingUtil.bind(view);
            this.layoutVariableId = layoutVariableId;
        }

        /**
         * A null item is skipped entirely, leaving a recycled row with its previous values;
         * executePendingBindings applies the value now so the row is measured with it.
         */
        void bind(T item) {
            if (item != null) {
                binding.setVariable(layoutVariableId, item);
                binding.executePendingBindings();
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    private class TitleViewHolder extends BaseDashboardViewHolder<String> {

        TitleViewHolder(View view) {
            super(view, 90);
        }
    }

    /**
     * Shared by message and event rows: casts the untyped item to the post type, then sets a
     * transition name and a click listener.
     */
    private abstract class PostViewHolder<P extends Post> extends BaseDashboardViewHolder {

        PostViewHolder(View view, int layoutVariableId) {
            super(view, layoutVariableId);
        }

        @Override
        void bind(Object object) {
            bindPost((P) object);
        }

        /**
         * The post is not null here because MESSAGE and EVENT types are chosen only when their
         * field is set. The transition name joins the community_wall_details_transition string, an
         * underscore and the post id, so each post gets its own name. The click reads
         * postClickListener when it fires, so a listener set after binding is still used.
         */
        void bindPost(P post) {
            super.bind(post);
            ViewCompat.setTransitionName(itemView, itemView.getResources().getString(R.string.community_wall_details_transition) + "_" + post.getId());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != postClickListener) {
                        postClickListener.onPostClick(itemView, post);
                    }
                }
            });
        }
    }

    private class MessageViewHolder extends PostViewHolder<Message> {

        MessageViewHolder(View view) {
            super(view, 123);
        }
    }

    private class EventViewHolder extends PostViewHolder<Event> {

        EventViewHolder(View view) {
            super(view, 41);
        }
    }

    private class EmptyViewHolder extends BaseDashboardViewHolder<EmptyItem> {

        EmptyViewHolder(View view) {
            super(view, 70);
        }
    }

    /**
     * Hosts the horizontally paged bookings strip inside the dashboard list.
     */
    private class BookingDetailsViewHolder extends BaseDashboardViewHolder {

        /**
         * The snap helper and inner adapter are attached once here, when the holder is built, so
         * rebinding does not attach them again. bookingDetailsAdapter must already be set when
         * this runs, since bindBookings later calls it directly.
         */
        BookingDetailsViewHolder(View view) {
            super(view, 76);
            RecyclerView recyclerView = ((ListItemBookingDetailsBinding) getBinding()).recyclerView;
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            ((ListItemBookingDetailsBinding) getBinding()).recyclerView.setAdapter(bookingDetailsAdapter);
        }

        @Override
        void bind(Object object) {
            bindBookings((List<BookingDetails>) object);
        }

        /**
         * Each bind installs a new horizontal LinearLayoutManager, marks the inner list as
         * fixed-size, reattaches the page indicator and hands the list to the shared adapter,
         * which refreshes its pages. The list is non-null here because the BOOKINGS type needs
         * non-null bookings.
         */
        void bindBookings(List<BookingDetails> bookings) {
            super.bind(bookings);
            ((ListItemBookingDetailsBinding) getBinding()).recyclerView.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false)
            );
            ((ListItemBookingDetailsBinding) getBinding()).recyclerView.setHasFixedSize(true);
            ((ListItemBookingDetailsBinding) getBinding()).pagerIndicator.attachToRecyclerView(((ListItemBookingDetailsBinding) getBinding()).recyclerView);
            bookingDetailsAdapter.setBookings(bookings);
        }
    }

    private class BalanceViewHolder extends BaseDashboardViewHolder {

        BalanceViewHolder(View view) {
            super(view, 76);
        }

        @Override
        void bind(Object object) {
            bindBalance((BasicUnitDetails) object);
        }

        /**
         * A tap anywhere on the row reports the balance details. Only the payment button reports a
         * pay click, and it passes the button itself.
         */
        void bindBalance(final BasicUnitDetails details) {
            super.bind(details);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != balanceClickListener) {
                        balanceClickListener.onBalanceClick(itemView, details);
                    }
                }
            });

            ((ListItemLevySummaryBinding) getBinding()).paymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != payClickListener) {
                        payClickListener.onPayClick(view);
                    }
                }
            });
        }
    }

    /**
     * Placeholder shown in a section whose content is null; it holds a title and a description
     * resource id supplied through Builder.
     */
    public static class EmptyItem extends BaseObservable {

        private final int titleRes;
        private final int descriptionRes;

        public EmptyItem(int titleRes, int descriptionRes) {
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getDescriptionRes() {
            return descriptionRes;
        }
    }

    public interface OnPostClickListener {

        void onPostClick(View view, Post post);
    }

    /**
     * Used by BookingDetailsListAdapter; each callback gets the tapped view, the booking and its
     * position in the inner list.
     */
    public interface OnBookingClickListener {

        void onBookingActionClick(View view, BookingDetails details, int position);

        void onBookingTitleClick(View view, BookingDetails details, int position);

        void onBookingDateClick(View view, BookingDetails details, int position);

        void onBookingImageClick(View view, BookingDetails details, int position);
    }

    public interface OnBalanceClickListener {

        void onBalanceClick(View view, BasicUnitDetails user);
    }

    public interface OnPayClickListener {

        void onPayClick(View view);
    }

    /**
     * Collects the fixed titles, empty items and stable id. Unset titles stay 0 and unset empty
     * items stay null, and bind skips a null EmptyItem, leaving that empty row without data.
     */
    public static class Builder {

        private int noticeTitle;
        private EmptyItem noticeEmpty;
        private int discussionTitle;
        private EmptyItem discussionEmpty;
        private int eventTitle;
        private EmptyItem eventEmpty;
        private int promotionTitle;
        private EmptyItem promotionEmpty;
        private long stableId;

        public Builder setNoticeTitle(@StringRes int noticeTitle) {
            Preconditions.checkNotNull(noticeTitle, "Notice Title can't be null");
            this.noticeTitle = noticeTitle;
            return this;
        }

        public Builder setNoticeEmpty(EmptyItem noticeEmpty) {
            Preconditions.checkNotNull(noticeEmpty, "Notice Empty Item can't be null");
            this.noticeEmpty = noticeEmpty;
            return this;
        }

        public Builder setDiscussionTitle(@StringRes int discussionTitle) {
            this.discussionTitle = discussionTitle;
            return this;
        }

        public Builder setDiscussionEmpty(EmptyItem discussionEmpty) {
            Preconditions.checkNotNull(discussionEmpty, "Discussion Empty Item can't be null");
            this.discussionEmpty = discussionEmpty;
            return this;
        }

        public Builder setEventTitle(@StringRes int eventTitle) {
            this.eventTitle = eventTitle;
            return this;
        }

        public Builder setEventEmpty(EmptyItem eventEmpty) {
            Preconditions.checkNotNull(eventEmpty, "Event Empty Item can't be null");
            this.eventEmpty = eventEmpty;
            return this;
        }

        public Builder setPromotionTitle(@StringRes int promotionTitle) {
            this.promotionTitle = promotionTitle;
            return this;
        }

        public Builder setPromotionEmpty(EmptyItem promotionEmpty) {
            Preconditions.checkNotNull(promotionEmpty, "Promotion Empty Item can't be null");
            this.promotionEmpty = promotionEmpty;
            return this;
        }

        public Builder setStableId(long stableId) {
            this.stableId = stableId;
            return this;
        }

        public DashboardListAdapter build() {
            return new DashboardListAdapter(this);
        }
    }

    /**
     * Feed-relative positions of the four content rows; toAdapterPosition shifts them past the
     * header rows, and each section's title sits one position before.
     */
    private static final int NOTICE_INDEX = 1;
    private static final int DISCUSSION_INDEX = 3;
    private static final int EVENT_INDEX = 5;
    private static final int PROMOTION_INDEX = 7;

    /**
     * The numbers returned by get are what getItemViewType returns and what onCreateViewHolder
     * switches on, so changing one here needs the matching case changed there.
     */
    private enum ViewType {
        BALANCE(1),
        TITLE(2),
        MESSAGE(3),
        EVENT(4),
        EMPTY(5),
        BOOKINGS(6);

        private final int type;

        ViewType(int type) {
            this.type = type;
        }

        public int get() {
            return type;
        }
    }
}
