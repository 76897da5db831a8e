/*
 * Binds an Event to a card: title, description, venue, cover picture, a day and month taken from
 * the start date, formatted start and end dates, and a container whose visibility follows the
 * visible flag. A header layout and a footer layout are included as child bindings, and both
 * receive the same Event through setPost. setVisible marks bit 0x1, setEvent marks bit 0x2, and
 * invalidateAll sets 0x4 and also invalidates both children. Each executeBindings pass refreshes
 * only the groups whose bits are set, then always runs the children's pending bindings.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class ListItemEventBindingImpl extends ListItemEventBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total number of binding slots, the same count later given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Inside the view at slot 1, the header and footer layouts are included and mapped to
        // binding slots 11 and 12, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"panel_wall_post_header", "panel_wall_post_footer"},
            new int[] {11, 12},
            new int[] {com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_wall_post_header, com.pelnorio.MyCommunity.PearlIsland.R.layout.panel_wall_post_footer});
        // Four views are located by their resource ids and placed in slots 13 to 16. They are
        // handed to the superclass but never updated here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.event_vertical_divider, 13);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.event_start_date_label, 14);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.event_end_date_label, 15);
        sViewsWithIds.put(com.pelnorio.MyCommunity.PearlIsland.R.id.post_bottom_divider, 16);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.pelnorio.android.mycommunity.databinding.PanelWallPostHeaderBinding mboundView11;
    private final com.pelnorio.android.mycommunity.databinding.PanelWallPostFooterBinding mboundView12;

    /**
     * Bits: 0x1 visible, 0x2 event, 0x4 full invalidation. The value -1 starts with all of them
     * set.
     */
    private long mDirtyFlags = -1L;

    public ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed. The super constructor's
        // parameter order differs from the slot order, so each cast picks its slot explicitly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            );
        this.day.setTag(null);
        this.description.setTag(null);
        this.endDate.setTag(null);
        this.container.setTag(null);
        this.month.setTag(null);
        this.picture.setTag(null);
        this.startDate.setTag(null);
        this.title.setTag(null);
        this.venue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.pelnorio.android.mycommunity.databinding.PanelWallPostHeaderBinding) bindings[11];
        // setContainedBinding attaches each included binding to this one as a child.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.pelnorio.android.mycommunity.databinding.PanelWallPostFooterBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        // Schedules the first full pass; until setEvent is called, the card shows the null-event
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full refresh of the card also rebinds the header
        // and footer.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the whole card.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 61 goes to setVisible and id 41 to setEvent. A null value for 61 throws
        // NullPointerException on unboxing, and other ids return false.
        if (61 == variableId) {
            setVisible((boolean) variable);
        }
        else if (41 == variableId) {
            setEvent((com.pelnorio.android.mycommunity.data.entity.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag and marks bit 0x1; only the container's visibility depends on it.
     */
    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Any call, even with the same event, marks bit 0x2 and forces every event-driven view and
     * both children to refresh.
     */
    @Override
    public void setEvent(com.pelnorio.android.mycommunity.data.entity.Event event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together under the lock means setters called during
            // this pass mark fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String eventEndDateToString = null;
        java.lang.String eventStartDateToString = null;
        java.lang.String eventCoverUrl = null;
        java.lang.String eventDescription = null;
        boolean visible = mVisible;
        int intPlaceholderRunning0Running0 = 0;
        java.lang.String eventTitle = null;
        java.lang.String stringFormatMonthEventStartDate = null;
        java.lang.String stringFormatDayOfMonthEventStartDate = null;
        com.pelnorio.android.mycommunity.data.entity.Event event = mEvent;
        java.lang.String eventVenue = null;
        int containerVisibilityVisibleTrue0Visibility8 = 0;
        boolean eventIsEvent = false;
        long eventStartDate1 = 0;
        long eventEndDate = 0;

        // 0x5 is the visible bit plus invalidation; the event bit alone does not touch the
        // container.
        if ((dirtyFlags & 0x5L) != 0) {



            if((dirtyFlags & 0x5L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read visible ? 0 : 8
                containerVisibilityVisibleTrue0Visibility8 = ((visible) ? (0) : (8));
        }
        // 0x6 is the event bit plus invalidation; changing only visible leaves every event view as
        // it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null event leaves the start and end dates at 0 and isEvent false, so the dates
                // below are formatted from 0 and the picture gets the promotions placeholder,
                // while title, description, venue and cover URL stay null.
                if (event != null) {
                    // read event.startDate
                    eventStartDate1 = event.getStartDate();
                    // read event.isEvent
                    eventIsEvent = event.isEvent();
                    // read event.description
                    eventDescription = event.getDescription();
                    // read event.endDate
                    eventEndDate = event.getEndDate();
                    // read event.coverUrl
                    eventCoverUrl = event.getCoverUrl();
                    // read event.venue
                    eventVenue = event.getVenue();
                    // read event.title
                    eventTitle = event.getTitle();
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(eventIsEvent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatMonth(event.startDate)
                stringFormatMonthEventStartDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatMonth(eventStartDate1);
                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatDayOfMonth(event.startDate)
                stringFormatDayOfMonthEventStartDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDayOfMonth(eventStartDate1);
                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(event.startDate, 1)
                eventStartDateToString = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(eventStartDate1, 1);
                // read event.isEvent ? @drawable/events_placeholder : @drawable/promotions_placeholder
                intPlaceholderRunning0Running0 = ((eventIsEvent) ? (com.pelnorio.MyCommunity.PearlIsland.R.drawable.events_placeholder) : (com.pelnorio.MyCommunity.PearlIsland.R.drawable.promotions_placeholder));
                // read com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(event.endDate, 1)
                eventEndDateToString = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(eventEndDate, 1);
        }
        // An event with isEvent true passes events_placeholder along with its cover URL. The
        // header and footer get the same event object, including null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, stringFormatDayOfMonthEventStartDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, eventDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, eventEndDateToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, stringFormatMonthEventStartDate);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.loadImageWithPlaceholder(this.picture, eventCoverUrl, intPlaceholderRunning0Running0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, eventStartDateToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.venue, eventVenue);
            this.mboundView11.setPost(event);
            this.mboundView12.setPost(event);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // visible true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so a hidden
            // container drops out of the layout while its content keeps its last bound values.
            this.container.setVisibility(containerVisibilityVisibleTrue0Visibility8);
        }
        // The children run on every pass, even when this card had no dirty bits, so changes
        // pending inside the header or footer are applied here.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }

}
