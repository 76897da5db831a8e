/*
 * Binds one Meeting to a card of four text views: type, time, location, and an attachment line.
 * The attachment line's text depends on whether the file is downloaded, and the line is hidden
 * when the meeting has no file URL. Each setter stores its value, sets a bit in mDirtyFlags under
 * the instance lock and asks for a rebind. executeBindings later takes and clears those bits, and
 * writes the views only when the meeting bit or the full-rebind bit is set. The constructor runs
 * invalidateAll last, so the first pass fills every view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemMeetingBindingImpl extends ListItemMeetingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two label ids to slots 5 and 6 of the 7-slot array, so mapBindings can find them by
     * id. They carry no binding expression and are never written here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meeting_item_date_label, 5);
        sViewsWithIds.put(R.id.meeting_item_location_label, 6);
    }
    // views
    private final CardView cardView;

    public ListItemMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root and fills a 7-element array indexed by slot.
        // Slot 0 is the card itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each bound view was marked with once it has been found. The two id-only
        // labels are not touched.
        this.attachmentText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // This must come after every view field is assigned, because the rebind it schedules
        // writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits and keeps only 0x2. That bit lies in the
                // 0x3 mask, so the next pass rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller learns this layout has no such variable. A
        // value that is not a Meeting throws ClassCastException.
        if (19 == variableId) {
            setMeeting((com.pelnorio.android.mycommunity.data.entity.Meeting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMeeting(com.pelnorio.android.mycommunity.data.entity.Meeting Meeting) {
        this.meeting = Meeting;
        synchronized(this) {
            // OR keeps bits that are already pending. A second setMeeting before the pass simply
            // leaves 0x1 set and binds the latest meeting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter running during the pass
        // then sets fresh bits that schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean meetingIsDownloaded = false;
        java.lang.String meetingLocation = null;
        java.lang.String attachmentTextResourcesGetStringAttached_file_downloaded_titleAttachedFileAvailableTitle = null;
        com.pelnorio.android.mycommunity.data.entity.Meeting meeting = this.meeting;
        java.lang.String meetingTime = null;
        boolean meetingFileUrlIsNull = false;
        java.lang.String meetingType = null;
        java.lang.String meetingFileUrl = null;
        int meetingFileUrlIsNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null meeting keeps the defaults. downloaded is false and fileUrl is null, so
                // the attachment line is GONE and carries the available-title string.
                if (meeting != null) {
                    // read meeting.location
                    meetingLocation = meeting.getLocation();
                    // read meeting.downloaded
                    meetingIsDownloaded = meeting.isDownloaded();
                    // read meeting.time
                    meetingTime = meeting.getTime();
                    // read meeting.type
                    meetingType = meeting.getType();
                    // read meeting.fileUrl
                    meetingFileUrl = meeting.getFileUrl();
                }
            // The branch bits go only into the local copy and nothing later in this method reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(meetingIsDownloaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read meeting.downloaded ? @string/attached_file_downloaded_title : @string/attached_file_available_title
                attachmentTextResourcesGetStringAttached_file_downloaded_titleAttachedFileAvailableTitle = ((meetingIsDownloaded) ? (attachmentText.getResources().getString(R.string.attached_file_downloaded_title)) : (attachmentText.getResources().getString(R.string.attached_file_available_title)));
                // read meeting.fileUrl == null
                meetingFileUrlIsNull = (meetingFileUrl) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(meetingFileUrlIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read meeting.fileUrl == null ? View.GONE : View.VISIBLE
                meetingFileUrlIsNullViewGONEViewVISIBLE = ((meetingFileUrlIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: fileUrl is non-null and downloaded is true, so the attachment line is
            // VISIBLE with the downloaded title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentText, attachmentTextResourcesGetStringAttached_file_downloaded_titleAttachedFileAvailableTitle);
            this.attachmentText.setVisibility(meetingFileUrlIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, meetingLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, meetingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, meetingType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never causes a rebind.
        return false;
    }

    // 0x1: meeting changed, 0x2: full rebind; higher bits mark the branch taken
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
