/*
 * Binds a Message and a message id to a card. The card's content container holds an included post
 * header, the title and message texts, and an included post footer. Each setter records its own
 * dirty bit. executeBindings gives the message to both included bindings and to the texts, and
 * shows the title only for notices. It sends the id to the header alone. The included bindings are
 * invalidated, polled for pending work and executed together with this binding, so a single pass
 * refreshes the whole item.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemMessageBindingImpl extends ListItemMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content container, includes the header layout at slot 4 and the footer at
        // slot 5. The divider id takes slot 6, so all 7 slots are used.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"panel_wall_post_header", "panel_wall_post_footer"},
            new int[] {4, 5},
            new int[] {R.layout.panel_wall_post_header,
                R.layout.panel_wall_post_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_bottom_divider, 6);
    }
    // views
    private final CardView cardView;
    private final LinearLayout contentContainer;
    private final PanelWallPostHeaderBinding headerBinding;
    private final PanelWallPostFooterBinding footerBinding;

    public ListItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.headerBinding = (com.pelnorio.android.mycommunity.databinding.PanelWallPostHeaderBinding) bindings[4];
        // Links each included binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.headerBinding);
        this.footerBinding = (com.pelnorio.android.mycommunity.databinding.PanelWallPostFooterBinding) bindings[5];
        setContainedBinding(this.footerBinding);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is kept. It lies in both the 0x6 and 0x5 masks, so the next pass
                // rewrites the texts and also sends the id to the header.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their views are rewritten when they execute at the
        // end of this binding's pass.
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item still counts as pending while either included layout has work, even when this
        // binding's own bits are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 93 sets the message id and id 123 sets the message. Any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (93 == variableId) {
            setMessageId((java.lang.Long) variable);
        }
        else if (123 == variableId) {
            setMessage((com.pelnorio.android.mycommunity.data.entity.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageId(java.lang.Long MessageId) {
        this.mMessageId = MessageId;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so changing the id updates the header's
            // reference time and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setMessage(com.pelnorio.android.mycommunity.data.entity.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, so changing the message rewrites the texts and
            // both included posts but not the reference time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so setter calls racing this pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean messageIsNotice = false;
        java.lang.String messageTitle = null;
        java.lang.Long messageId = mMessageId;
        com.pelnorio.android.mycommunity.data.entity.Message message = mMessage;
        java.lang.String messageMessage = null;
        int messageIsNoticeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null message leaves isNotice false, so the title is GONE, both texts are null
                // and both included bindings receive a null post.
                if (message != null) {
                    // read message.isNotice
                    messageIsNotice = message.isNotice();
                    // read message.title
                    messageTitle = message.getTitle();
                    // read message.message
                    messageMessage = message.getMessage();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(messageIsNotice) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read message.isNotice ? View.VISIBLE : View.GONE
                messageIsNoticeViewVISIBLEViewGONE = ((messageIsNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: only setMessage was called, so the flags are 0x2. The 0x6 test passes and the
        // 0x5 test fails, so the header keeps its old reference time.
        if ((dirtyFlags & 0x6L) != 0) {

            this.headerBinding.setPost(message);
            this.footerBinding.setPost(message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageTitle);
            this.titleText.setVisibility(messageIsNoticeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.headerBinding.setReferenceTime(messageId);
        }
        // The children run after their inputs are set, so they bind the new post and time in this
        // same pass rather than waiting for their own.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    // 0x1: messageId changed, 0x2: message changed, 0x4: full rebind; higher bits mark the branch taken
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
