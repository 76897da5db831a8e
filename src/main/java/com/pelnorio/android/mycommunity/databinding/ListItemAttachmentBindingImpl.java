/*
 * Binds an attachment and a search label onto one list row. The title text gets the file name with
 * the label highlighted. The first image is visible only when the attachment is downloaded, and
 * the second image shows an icon picked by file type. The two setters store their value, set a
 * dirty bit and ask for a rebind. executeBindings then takes the bits under the lock and updates
 * only the views whose inputs changed. The constructor calls invalidateAll, so the first pass
 * writes every view even if no setter has run.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.android.mycommunity.core.binding.BindingAdapters;
import com.pelnorio.android.mycommunity.core.util.FileUtils;
import com.pelnorio.android.mycommunity.core.util.HighlightUtils;
import com.pelnorio.android.mycommunity.data.entity.Attachment;

public class ListItemAttachmentBindingImpl extends ListItemAttachmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout layoutRoot;
    // bit 0: attachment, bit 1: label, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public ListItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's four bound views into an array: index 0 is the root
        // layout, and indexes 1 to 3 are the views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.titleText.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the null state until setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any per-variable bits, because bit 2 on its
                // own already selects every update in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Routes a value by its numeric id to the matching typed setter and returns false for any
        // other id. A value of the wrong type makes the cast throw ClassCastException.
        if (111 == variableId) {
            setAttachment((Attachment) variable);
        }
        else if (83 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachment(Attachment Attachment) {
        // The field is written outside the lock. executeBindings copies it to a local once, so a
        // single pass works with one value.
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final Attachment attachment = this.mAttachment;
        final String label = this.mLabel;
        SpannableString attachmentFileNameSpanCharSequence = null;
        int secondImageViewImageResourceInt = 0;
        int firstImageViewVisibility = 0;

        // Mask 0x7 covers attachment, label and rebind-all, because the title depends on both
        // variables. For example, after only setLabel the flags are 0x2: 0x7 matches but 0x5 does
        // not, so only the title is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null attachment gives a null file name, which is passed to highlightMatches as it
            // is.
            String attachmentFileName = attachment != null ? attachment.getFileName() : null;
            // file name with the label highlighted
            attachmentFileNameSpanCharSequence = HighlightUtils.highlightMatches(getRoot().getContext(), attachmentFileName, label);

            // The icon and the visibility depend only on the attachment, so mask 0x5 skips them
            // when only the label changed.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean attachmentDownloaded = false;
                String attachmentFileType = null;
                if (attachment != null) {
                    attachmentDownloaded = attachment.isDownloaded();
                    attachmentFileType = attachment.getFileType();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(attachmentDownloaded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // With no attachment, attachmentDownloaded stays false and the first image is
                // GONE.
                firstImageViewVisibility = ((attachmentDownloaded) ? (View.VISIBLE) : (View.GONE));
                secondImageViewImageResourceInt = FileUtils.iconForFileType(attachmentFileType);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstImageView.setVisibility(firstImageViewVisibility);
            BindingAdapters.setImageRes(this.secondImageView, secondImageViewImageResourceInt);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, attachmentFileNameSpanCharSequence);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so there is
        // nothing to react to and this always returns false.
        return false;
    }
}
