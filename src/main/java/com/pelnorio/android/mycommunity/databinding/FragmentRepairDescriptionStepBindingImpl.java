/*
 * Shows a ClaimDescription's description text in an EditText. setClaimDescription, or setVariable
 * with id 104, stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads getDescriptionText and writes the result into descriptionInput. The attachments list and
 * its empty text are only located for the fragment to use.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;

public class FragmentRepairDescriptionStepBindingImpl extends FragmentRepairDescriptionStepBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.attachments_empty_text, 2);
        sViewsWithIds.put(R.id.attachments_list, 3);
    }
    // 0x1: claim description changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;

    public FragmentRepairDescriptionStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the ScrollView root, 1 is the tagged description input, and 2 and 3 are
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRepairDescriptionStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (EmptyViewEnabledRecyclerView) bindings[3]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tags of the two bound views after they have been located, and registers this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.descriptionInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 104 is the only variable of this layout; any other id makes setVariable return false.
        if (104 == variableId) {
            setClaimDescription((ClaimDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaimDescription(ClaimDescription claimDescription) {
        this.mClaimDescription = claimDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        // The rebind is requested after the dirty bit is set, so the pass that runs sees bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        ClaimDescription claimDescription = mClaimDescription;
        String claimDescriptionDescriptionText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null ClaimDescription leaves the text null. The field is still written with
                // null rather than skipped, which TextViewBindingAdapter treats as empty.
                if (claimDescription != null) {
                    claimDescriptionDescriptionText = claimDescription.getDescriptionText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The binding is one-way: text typed into the input is not copied back into the
            // ClaimDescription. TextViewBindingAdapter.setText skips the write when the new text
            // matches the current text.
            TextViewBindingAdapter.setText(this.descriptionInput, claimDescriptionDescriptionText);
        }
    }
}
