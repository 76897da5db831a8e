package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Meeting;

/**
 * One meeting notice: type, time, location and the attachment line.
 */
public abstract class ListItemMeetingBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView attachmentText;
    /**
     * All six views are TextViews.
     */
    public final android.widget.TextView locationText;
    public final android.widget.TextView meetingItemDateLabel;
    public final android.widget.TextView timeText;
    public final android.widget.TextView meetingItemLocationLabel;
    public final android.widget.TextView typeText;
    // variables
    protected Meeting meeting;

    /**
     * Since every argument is a TextView, the order below is the only link between argument and
     * field.
     */
    protected ListItemMeetingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView attachmentText
        , android.widget.TextView locationText
        , android.widget.TextView meetingItemDateLabel
        , android.widget.TextView timeText
        , android.widget.TextView meetingItemLocationLabel
        , android.widget.TextView typeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentText = attachmentText;
        this.locationText = locationText;
        this.meetingItemDateLabel = meetingItemDateLabel;
        this.timeText = timeText;
        this.meetingItemLocationLabel = meetingItemLocationLabel;
        this.typeText = typeText;
    }

    public abstract void setMeeting(Meeting meeting);
}
