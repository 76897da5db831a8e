/*
 * Binds a Request, two click handlers and the selected and swipe-enabled flags onto a swipeable
 * request card made of eight mapped views. Each setter stores its value, sets one bit in
 * mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears those bits and
 * recomputes only the views whose inputs changed. The request's Author is observed as local field
 * 0, so its property changes also re-render the date line. Clicks on the swipe layout and on the
 * inner RelativeLayout reach onClicked by source id, which forwards them to the current handlers.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

/**
 * Implements the callback Listener interface so both click listeners created in the constructor
 * route back into onClicked with their source id.
 */
public class ViewRequestCardBindingImpl extends ViewRequestCardBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewRequestCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the eight tagged views, indices 0 to 7, from root into an array before the private
        // constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewRequestCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, the request's Author, is
        // tracked through updateRegistration. Index 0 is the SwipeRevealLayout root.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            );
        this.swipeLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.referenceView.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: bit 0x80 alone opens every guard in executeBindings,
        // since each mask tested there contains 0x80 or is a branch bit derived under one that
        // does.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters; any set bit, including the 0x80 full-rebind bit,
        // means a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter; an unknown id changes nothing and returns
        // false. The two boolean ids unbox their argument, so null there throws
        // NullPointerException, and a wrong type throws ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setRequest((com.pelnorio.android.mycommunity.data.entity.Request) variable);
        }
        else if (37 == variableId) {
            setActionClickHandler((com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView.ActionClickHandler) variable);
        }
        else if (121 == variableId) {
            setItemClickHandler((com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter.ItemClickHandler) variable);
        }
        else if (13 == variableId) {
            setSelected((boolean) variable);
        }
        else if (67 == variableId) {
            setSwipeEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable com.pelnorio.android.mycommunity.data.entity.Request Request) {
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setActionClickHandler(@Nullable com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView.ActionClickHandler ActionClickHandler) {
        this.mActionClickHandler = ActionClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSwipeEnabled(boolean SwipeEnabled) {
        this.mSwipeEnabled = SwipeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestAuthor((com.pelnorio.android.mycommunity.data.entity.Author) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestAuthor(com.pelnorio.android.mycommunity.data.entity.Author RequestAuthor, int fieldId) {
        // Field id 0 reports a change to the whole Author and sets 0x1; property id 124 sets 0x40.
        // Both bits are in mask 0xd3, so either re-renders the date line, while other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a setter called during this pass queue
        // another pass. Example: setSelected(true) on an open request sets only 0x10, so the 0x92
        // and 0xd3 blocks run but the 0x82 ones do not. isRequestClosed is false, lockDrag stays
        // false, and with a valid author user name showAuthor is true, so dateView gets the
        // request_label text while title, icon and hint stay untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Request request = mRequest;
        RequestCardView.ActionClickHandler actionClickHandler = mActionClickHandler;
        RequestsAdapter.ItemClickHandler itemClickHandler = mItemClickHandler;
        boolean selected = mSelected;
        boolean swipeEnabled = mSwipeEnabled;
        java.lang.String categoryLabel = null;
        Drawable statusIcon = null;
        boolean isRequestClosed = false;
        int swipeBackgroundColor = 0;
        java.lang.String requestContent = null;
        java.lang.String swipeHintText = null;
        java.lang.String requestTitle = null;
        int contentMaxLines = 0;
        Author requestAuthor = null;
        java.lang.String requestAuthorUserName = null;
        boolean showAuthor = false;
        boolean lockDrag = false;
        java.lang.String createdDateText = null;
        java.lang.String createdByText = null;
        java.lang.String dateLabel = null;

        // Runs on a request change, a selection change or a full rebind; selection is included
        // because the drag lock needs isRequestClosed.
        if ((dirtyFlags & 0x92L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                java.lang.String requestLocation = null;
                java.lang.String requestTypeString = null;

                // A null request leaves title, content, type and location null, and the category
                // label is still formatted with those null arguments.
                if (request != null) {
                    // read request.location
                    requestLocation = request.getLocation();
                    // read request.title
                    requestTitle = request.getTitle();
                    // read request.type
                    requestTypeString = request.getType();
                    // read request.content
                    requestContent = request.getContent();
                }

                // read getString(R.string.manager_connect_request_category_label, { request.type, request.location })
                categoryLabel = referenceView.getResources().getString(R.string.manager_connect_request_category_label, requestTypeString, requestLocation);
            }

            boolean isRequestOpen = false;
            // Read outside the 0x82 guard so a selection-only change still knows whether the
            // request is open; a null request counts as closed.
            if (request != null) {
                // read request.isOpen
                isRequestOpen = request.isOpen();
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (isRequestOpen) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Open requests get the open icon, the swipe-to-close hint and the close background
            // color; closed or null ones get the other three.
            if ((dirtyFlags & 0x82L) != 0) {
                // read (request.isOpen) ? @drawable/ic_status_open_request : @drawable/ic_status_closed_request
                statusIcon = ((isRequestOpen) ? getDrawableFromResource(titleView, R.drawable.ic_status_open_request) : getDrawableFromResource(titleView, R.drawable.ic_status_closed_request));
                // read (request.isOpen) ? @string/manager_connect_swipe_to_close : @string/manager_connect_swipe_to_open
                swipeHintText = ((isRequestOpen) ? mboundView2.getResources().getString(R.string.manager_connect_swipe_to_close) : mboundView2.getResources().getString(R.string.manager_connect_swipe_to_open));
                // read (request.isOpen) ? @color/manager_connect_swipe_close_background : @color/manager_connect_swipe_open_background
                swipeBackgroundColor = ((isRequestOpen) ? getColorFromResource(swipeLayout, R.color.manager_connect_swipe_close_background) : getColorFromResource(swipeLayout, R.color.manager_connect_swipe_open_background));
            }

            // read !(request.isOpen)
            isRequestClosed = !isRequestOpen;
            if ((dirtyFlags & 0x92L) != 0) {
                // 0x2000 marks the closed case, the only case in which lockDrag is taken from
                // selected below.
                if (isRequestClosed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0xd3 covers author, request, selection, author property and full rebind, which are
        // all the date line depends on. The selected branch bit 0x20000 decides whether the author
        // is read.
        if ((dirtyFlags & 0xd3L) != 0) {
            if (selected) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        // One line while swiping is enabled, otherwise Integer.MAX_VALUE so statusView can show
        // the whole content.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (swipeEnabled) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            // read (swipeEnabled) ? (1) : (2147483647)
            contentMaxLines = ((swipeEnabled) ? (1) : (Integer.MAX_VALUE));
        }
        // The author is read and observed only when selected; registering it in slot 0 makes its
        // later changes reach onChangeRequestAuthor.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (request != null) {
                // read request.author
                requestAuthor = request.getAuthor();
            }
            updateRegistration(0, requestAuthor);
            if (requestAuthor != null) {
                // read request.author.userName
                requestAuthorUserName = requestAuthor.getUserName();
            }

            // read ValidationUtils.isValid(request.author.userName)
            showAuthor = ValidationUtils.isValid(requestAuthorUserName);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !(selected)
            lockDrag = !selected;
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // drag is only locked for a closed request that is not selected
            if (!isRequestClosed) {
                lockDrag = false;
            }
            // Example: a closed, unselected request gives lockDrag = !false = true; an open
            // request resets it to false whatever the selection.
            if (lockDrag) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0xd3L) != 0) {
            // Forces showAuthor off when not selected, so the name appears only on a selected card
            // whose user name ValidationUtils accepts.
            if (!selected) {
                showAuthor = false;
            }
            if (showAuthor) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // Bits 0x8000 and 0x4000 are the two showAuthor branches, so this block runs whenever the
        // 0xd3 block did.
        if ((dirtyFlags & 0xc000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                // Repeats the author read and registration for the showAuthor branch; both reads
                // return the same Author.
                if (request != null) {
                    // read request.author
                    requestAuthor = request.getAuthor();
                }
                updateRegistration(0, requestAuthor);
                if (requestAuthor != null) {
                    // read request.author.userName
                    requestAuthorUserName = requestAuthor.getUserName();
                }
            }

            long requestCreatedDate = 0L;
            // A null request leaves the created date at 0L, which is still formatted.
            if (request != null) {
                // read request.createdDate
                requestCreatedDate = request.getCreatedDate();
            }
            createdDateText = DateUtils.formatDateInZone(requestCreatedDate, 0);
            // Only with showAuthor is the date combined with the user name through request_label.
            if ((dirtyFlags & 0x8000L) != 0) {
                // read getString(R.string.request_label, { createdDate, request.author.userName })
                createdByText = dateView.getResources().getString(R.string.request_label, createdDateText, requestAuthorUserName);
            }
        }
        if ((dirtyFlags & 0xd3L) != 0) {
            dateLabel = ((showAuthor) ? (createdByText) : (createdDateText));
        }

        // The callbacks are final, so they are attached only on a full-rebind pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.swipeLayout.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindingAdapter.setBackground(this.swipeLayout, Converters.convertColorToDrawable(swipeBackgroundColor));
            TextViewBindingAdapter.setText(this.mboundView2, swipeHintText);
            TextViewBindingAdapter.setText(this.referenceView, categoryLabel);
            TextViewBindingAdapter.setText(this.statusView, requestContent);
            TextViewBindingAdapter.setDrawableStart(this.titleView, statusIcon);
            TextViewBindingAdapter.setDrawableLeft(this.titleView, statusIcon);
            TextViewBindingAdapter.setText(this.titleView, requestTitle);
        }
        if ((dirtyFlags & 0xd3L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateLabel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.statusView.setMaxLines(contentMaxLines);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Applied on request, selection or full-rebind changes, the inputs of lockDrag.
            this.swipeLayout.setLockDrag(lockDrag);
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from the swipe layout, 2 from the inner RelativeLayout. Fields are read
        // at click time and a null handler ignores the click; handleAction receives the current
        // request, which may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelnorio.android.mycommunity.data.entity.Request request = mRequest;
                com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView.ActionClickHandler actionClickHandler = mActionClickHandler;
                // actionClickHandler != null
                if (actionClickHandler != null) {
                    actionClickHandler.handleAction(request);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter.ItemClickHandler itemClickHandler = mItemClickHandler;
                // itemClickHandler != null
                if (itemClickHandler != null) {
                    itemClickHandler.notifyClick();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-6 mark a changed author, variable or author property, bit 7 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
