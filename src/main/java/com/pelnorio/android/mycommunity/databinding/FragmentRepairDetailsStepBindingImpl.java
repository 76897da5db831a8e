/*
 * Binds two variables onto the repair details form. A boolean shows or hides the damage-size label
 * and spinner, and a ClaimDescription's discovered and event dates fill the two date texts. Each
 * setter owns one dirty bit (0x1 for visibility, 0x2 for the claim) and 0x4 means everything.
 * executeBindings tests the masks 0x5 and 0x6 so that each group of views is touched only when its
 * own input or a full rebind is pending. Extra bits above 0x4 are set only on the local snapshot,
 * recording which branch a date took during that pass.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;

import java.util.Calendar;

public class FragmentRepairDetailsStepBindingImpl extends FragmentRepairDetailsStepBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.raise_claim_damage_size_options_list, 5);
    }
    // 0x1: visibility changed, 0x2: claim description changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    private final NestedScrollView mboundView0;

    public FragmentRepairDetailsStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the NestedScrollView root, 1 to 4 are the tagged date texts, label and
        // spinner, and 5 is the options list found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRepairDetailsStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (Spinner) bindings[4]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        this.damageSizeLabel.setTag(null);
        this.damageSizeSpinner.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first pass fills both the dates and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (95 == variableId) {
            // The Object is unboxed to a primitive boolean, so passing null for id 95 throws
            // NullPointerException.
            setSizeOptionsVisible((boolean) variable);
        }
        else if (104 == variableId) {
            setClaimDescription((ClaimDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSizeOptionsVisible(boolean sizeOptionsVisible) {
        this.mSizeOptionsVisible = sizeOptionsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setClaimDescription(ClaimDescription claimDescription) {
        this.mClaimDescription = claimDescription;
        synchronized(this) {
            // Uses bit 0x2, separate from the visibility bit, so changing the claim alone leaves
            // the label and spinner untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observed field can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; setter bits that arrive during this pass survive
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean sizeOptionsVisible = mSizeOptionsVisible;
        ClaimDescription claimDescription = mClaimDescription;
        int sizeOptionsVisibility = 0;
        Calendar discoveredDate = null;
        Calendar eventDate = null;
        boolean claimDescriptionGetDiscoveredDateNull = false;
        boolean claimDescriptionGetEventDateNull = false;

        // 0x5 is 0x1 | 0x4: the visibility input changed, or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(sizeOptionsVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // true maps to VISIBLE and false to GONE, so hidden views take no layout space.
                // Before any setter call the field is false, making them GONE on the first pass.
                sizeOptionsVisibility = sizeOptionsVisible ? View.VISIBLE : View.GONE;
        }
        // 0x6 is 0x2 | 0x4. A null ClaimDescription leaves both dates null, so both texts fall
        // back to the pick-a-date label.
        if ((dirtyFlags & 0x6L) != 0) {
                if (claimDescription != null) {
                    discoveredDate = claimDescription.getDiscoveredDate();
                    eventDate = claimDescription.getEventDate();
                }
                    claimDescriptionGetDiscoveredDateNull = discoveredDate == null;
                    claimDescriptionGetEventDateNull = eventDate == null;
            if((dirtyFlags & 0x6L) != 0) {
                // Marks on the snapshot whether the discovered date exists: 0x8 when present, 0x10
                // when absent.
                if(claimDescriptionGetDiscoveredDateNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Same for the event date: 0x20 when present, 0x40 when absent.
                if(claimDescriptionGetEventDateNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // dates are only formatted when present (0x8 / 0x20)
        String discoveredDateFormatted = (dirtyFlags & 0x8L) != 0
                ? DateUtils.formatUtcMillis(discoveredDate != null ? discoveredDate.getTimeInMillis() : 0L) : null;
        // 0x20 is set only in a pass where eventDate was read and found non-null, so
        // DateUtils.formatUtcMillis receives its real time in millis.
        String eventDateFormatted = (dirtyFlags & 0x20L) != 0
                ? DateUtils.formatUtcMillis(eventDate != null ? eventDate.getTimeInMillis() : 0L) : null;
        String startDateLabel = null;
        String endDateLabel = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: a full rebind (0x4) with a claim whose discovered date is null and
                // whose event date is set. startDateLabel becomes the
                // insurance_claim_pick_a_date_label string, and endDateLabel becomes the formatted
                // event date.
                startDateLabel = claimDescriptionGetDiscoveredDateNull ? startDateText.getResources().getString(R.string.insurance_claim_pick_a_date_label) : discoveredDateFormatted;
                endDateLabel = claimDescriptionGetEventDateNull ? endDateText.getResources().getString(R.string.insurance_claim_pick_a_date_label) : eventDateFormatted;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both texts are written together whenever either the claim or a full rebind is
            // pending, even if only one date changed.
            TextViewBindingAdapter.setText(this.startDateText, startDateLabel);
            TextViewBindingAdapter.setText(this.endDateText, endDateLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The label and the spinner always share one visibility value.
            this.damageSizeLabel.setVisibility(sizeOptionsVisibility);
            this.damageSizeSpinner.setVisibility(sizeOptionsVisibility);
        }
    }
}
