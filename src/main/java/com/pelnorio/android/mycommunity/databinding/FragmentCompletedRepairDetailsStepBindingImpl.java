/*
 * Shows a ClaimDescription in the completed-repair step and sends description edits to a
 * RaiseClaimWizardViewModel. Setting the claim description marks bit 0x1. executeBindings then
 * reads its text and its two calendars and fills the description field. It writes each date as a
 * formatted UTC string, or as a pick-a-date label when the calendar is null. A single text
 * listener, attached on the first pass after invalidateAll, forwards each typed description to the
 * view model held at that moment, and the view model takes no part in what is displayed.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentCompletedRepairDetailsStepBindingImpl extends FragmentCompletedRepairDetailsStepBinding implements com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The spinner, the empty-text label and the attachment list have no expressions and are found
     * by id into slots 4 to 6; slots 0 to 3 hold the scroll view, the description field and the
     * two date texts.
     */
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    static {
        sViewIds.put(R.id.raise_claim_pay_who_spinner, 4);
        sViewIds.put(R.id.attachments_empty_text, 5);
        sViewIds.put(R.id.attachments_list, 6);
    }

    // views
    private final android.widget.ScrollView scrollView;
    // listeners
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener descriptionListener;

    public FragmentCompletedRepairDetailsStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    private FragmentCompletedRepairDetailsStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // startDateText is read from slot 3 and endDateText from slot 2, so the argument order
        // follows the base constructor's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[4]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.descriptionEdit.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        setRootTag(root);
        // listeners
        descriptionListener = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next pass attach the listener and, because mask 0x5 includes
                // it, also rebuild all three texts.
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
            // Id 104 sets the claim description and id 91 the view model; any other id returns
            // false, and a wrong type throws ClassCastException.
            if (104 == variableId) {
                setClaimDescription((com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription) variable);
            }
            else if (91 == variableId) {
                setViewModel((com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaimDescription(com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription) {
        this.claimDescription = claimDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask of executeBindings, so this rebind changes no view; the new model is
     * used from the next text callback on.
     */
    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription = this.claimDescription;
        java.util.Calendar claimDescriptionStartTimeJavaUtilCalendar = null;
        java.lang.String claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisStartDateTextAndroidStringInsurance_claim_pick_a_date_label = null;
        java.lang.String claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillis = null;
        boolean claimDescriptionEndTimeJavaUtilCalendarNull = false;
        boolean claimDescriptionStartTimeJavaUtilCalendarNull = false;
        java.lang.String claimDescriptionText = null;
        java.lang.String claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisEndDateTextAndroidStringInsurance_claim_pick_a_date_label1 = null;
        com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = this.viewModel;
        long claimDescriptionEndTimeJavaUtilCalendarGetTimeInMillisEndTimeJavaUtilCalendarNull = 0;
        java.lang.String claimDescriptionEndTimeJavaUtilCalendarGetTimeInMillis = null;
        java.util.Calendar claimDescriptionEndTimeJavaUtilCalendar = null;
        long claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisStartTimeJavaUtilCalendarNull = 0;

        // Mask 0x5 means the claim description changed or everything was invalidated. A null claim
        // description leaves the text and both calendars null, so both dates fall back to the
        // label.
        if ((dirtyFlags & 0x5L) != 0) {
                if (claimDescription != null) {
                    claimDescriptionStartTimeJavaUtilCalendar = claimDescription.getEventDate();
                    claimDescriptionEndTimeJavaUtilCalendar = claimDescription.getDiscoveredDate();
                    claimDescriptionText = claimDescription.getDescriptionText();
                }


                claimDescriptionStartTimeJavaUtilCalendarNull = (claimDescriptionStartTimeJavaUtilCalendar) == (null);
                claimDescriptionEndTimeJavaUtilCalendarNull = (claimDescriptionEndTimeJavaUtilCalendar) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    // Each date picks one of two bits for this pass: 0x10 when the event date is
                    // null and 0x8 otherwise, while 0x40 and 0x20 do the same for the discovered
                    // date. These bits live only in the local copy and are never stored back.
                    if(claimDescriptionStartTimeJavaUtilCalendarNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(claimDescriptionEndTimeJavaUtilCalendarNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

        }
        // Formatting runs only when the date exists. For example, a null event date sets 0x10, so
        // this block is skipped and the start text becomes the label instead.
        if ((dirtyFlags & 0x8L) != 0) {

                    if (claimDescriptionStartTimeJavaUtilCalendar != null) {
                        claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisStartTimeJavaUtilCalendarNull = claimDescriptionStartTimeJavaUtilCalendar.getTimeInMillis();
                    }


                    claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillis = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisStartTimeJavaUtilCalendarNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (claimDescriptionEndTimeJavaUtilCalendar != null) {
                    claimDescriptionEndTimeJavaUtilCalendarGetTimeInMillisEndTimeJavaUtilCalendarNull = claimDescriptionEndTimeJavaUtilCalendar.getTimeInMillis();
                }


                claimDescriptionEndTimeJavaUtilCalendarGetTimeInMillis = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(claimDescriptionEndTimeJavaUtilCalendarGetTimeInMillisEndTimeJavaUtilCalendarNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Both dates use the same label resource, each read through its own view's
                // resources.
                claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisStartDateTextAndroidStringInsurance_claim_pick_a_date_label = ((claimDescriptionStartTimeJavaUtilCalendarNull) ? (startDateText.getResources().getString(R.string.insurance_claim_pick_a_date_label)) : (claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillis));
                claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisEndDateTextAndroidStringInsurance_claim_pick_a_date_label1 = ((claimDescriptionEndTimeJavaUtilCalendarNull) ? (endDateText.getResources().getString(R.string.insurance_claim_pick_a_date_label)) : (claimDescriptionEndTimeJavaUtilCalendarGetTimeInMillis));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three texts are written together under 0x5, so the field and both dates always
            // come from the same claim description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, claimDescriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisStartDateTextAndroidStringInsurance_claim_pick_a_date_label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, claimDescriptionStartTimeJavaUtilCalendarGetTimeInMillisEndDateTextAndroidStringInsurance_claim_pick_a_date_label1);
        }
        // Bit 0x4 is neither the claim nor the view-model bit, so the listener is attached once
        // per full invalidation, not on every claim change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.descriptionEdit, descriptionListener);
        }
    }
    // callback impls
    @Override
    public final void onTextChanged(int targetViewId, android.widget.TextView targetView, java.lang.String stringValue) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel viewModel = this.viewModel;



        // Typed text is dropped while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setRepairDescription((stringValue));
        }
    }

    /**
     * No observable fields are registered, so field changes never arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
