/*
 * Binds the booking-details list item, a CardView root holding a RecyclerView and a
 * ScrollingPagerIndicator, and hands the two child views to the base class. The list given through
 * setBookingDetails or setVariable is only stored in mBookingDetails, and nothing in this class
 * writes it into a view. executeBindings just takes and clears the dirty bits. The constructor's
 * invalidateAll leaves one pending bit, so hasPendingBindings reports true until executeBindings
 * runs.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemBookingDetailsBindingImpl extends ListItemBookingDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the recycler view and indicator ids to slots 1 and 2 of the array that mapBindings
        // fills; slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with 0x2, the only
                // bit this class uses.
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
        // Only variable id 76 is taken; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (76 == variableId) {
            setBookingDetails((java.util.List<com.pelnorio.android.mycommunity.data.entity.BookingDetails>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookingDetails(java.util.List<com.pelnorio.android.mycommunity.data.entity.BookingDetails> BookingDetails) {
        // Stores the list without setting a dirty bit or requesting a rebind, so this call alone
        // changes no view.
        this.mBookingDetails = BookingDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock, so a bit set by another thread
            // after this point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
