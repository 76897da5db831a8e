/*
 * Binds the problem-details step of the claim wizard in both directions. Values from a
 * ClaimDescription fill five text views, and a missing date is replaced by a pick-a-date label.
 * Three OnTextChangedListener callbacks, attached on each full rebind, send edits in the
 * description, street and suburb fields to the RaiseClaimWizardViewModel. Setters OR in a dirty
 * bit and request a rebind, and executeBindings takes and clears the bits under the lock. The
 * callbacks read the view model only when text changes, so setting a new model needs no view
 * update.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentProblemDetailsStepBindingImpl extends FragmentProblemDetailsStepBinding implements com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The eleven views with no binding expression are located through these ids into slots 6 to
     * 16. The five bound text views take slots 1 to 5 and the root takes slot 0, for 17 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.raise_claim_water_fields_container, 6);
        sViewsWithIds.put(R.id.raise_claim_water_problem_cause_spinner, 7);
        sViewsWithIds.put(R.id.raise_claim_water_problem_action_spinner, 8);
        sViewsWithIds.put(R.id.raise_claim_glass_fields_container, 9);
        sViewsWithIds.put(R.id.raise_claim_glass_problem_glass_type_spinner, 10);
        sViewsWithIds.put(R.id.raise_claim_security_fields_container, 11);
        sViewsWithIds.put(R.id.raise_claim_locksmith_options_list, 12);
        sViewsWithIds.put(R.id.raise_claim_other_fields_container, 13);
        sViewsWithIds.put(R.id.raise_claim_incident_category_option_spinner, 14);
        sViewsWithIds.put(R.id.attachments_empty_text, 15);
        sViewsWithIds.put(R.id.attachments_list, 16);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback2;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback3;
    /**
     * Each callback's number is the id its listener passes back to onTextChanged: 1 for the
     * description, 2 for the street, 3 for the suburb.
     */
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback1;

    /**
     * Bits: 0x1 claim description, 0x2 wizard view model, 0x4 full rebind. executeBindings adds
     * 0x8 or 0x10 for a present or missing claim date, and 0x20 or 0x40 for the notification date.
     */
    private long mDirtyFlags = -1L;

    public FragmentProblemDetailsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProblemDetailsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The five text views bound below have their tags cleared once they are held in fields.
        this.propWizDescription.setTag(null);
        this.raiseClaimClaimDate.setTag(null);
        this.raiseClaimClaimDateNotification.setTag(null);
        this.raiseClaimSuburb.setTag(null);
        this.raiseClaimStreet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        mCallback3 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 3);
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which covers both the text
                // values and the listener attachment.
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
        if (104 == variableId) {
            setClaimDescription((com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription) variable);
        }
        else if (91 == variableId) {
            setWizardViewModel((com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClaimDescription(com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription ClaimDescription) {
        this.mClaimDescription = ClaimDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setWizardViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel WizardViewModel) {
        this.mWizardViewModel = WizardViewModel;
        synchronized(this) {
            // Only marks 0x2. executeBindings has no branch for that bit alone, so the rebind
            // changes no view. The callbacks see the new model on their next call.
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
        // claimDescription.getEventDate()
        java.util.Calendar claimDescriptionClaimDate = null;
        // wizardViewModel
        com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel wizardViewModel = mWizardViewModel;
        // claimDescription.getDescriptionText()
        java.lang.String claimDescriptionRepairDescription = null;
        // claimDescription
        com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription claimDescription = mClaimDescription;
        // claimDescription.getCalledText()
        java.lang.String claimDescriptionStreet = null;
        // claimDescription.getDiscoveredDate()
        java.util.Calendar claimDescriptionNotificationDate = null;
        // claimDescription.getEventDate() == null
        boolean claimDescriptionClaimDateJavaLangObjectNull = false;
        // claimDescription.getDiscoveredDate() == null
        boolean claimDescriptionNotificationDateJavaLangObjectNull = false;
        // claimDescription.getGuardsNumber()
        java.lang.String claimDescriptionSuburb = null;

        // date:claimDescriptionClaimDate
        java.lang.String dateClaimDescriptionClaimDate = null;
        // date:claimDescriptionNotificationDate
        java.lang.String dateClaimDescriptionNotificationDate = null;
        // claim date text, or the pick-a-date label when there is no date
        java.lang.String claimDateText = null;
        // notification date text, or the pick-a-date label when there is no date
        java.lang.String notificationDateText = null;


        // Mask 0x5 matches a claim description change or a full rebind. With a null description no
        // getter runs, so every text value stays null and both dates count as missing.
        if ((dirtyFlags & 0x5L) != 0) {



                if (claimDescription != null) {
                    // read claimDescription.getEventDate()
                    claimDescriptionClaimDate = claimDescription.getEventDate();
                    // read claimDescription.getDescriptionText()
                    claimDescriptionRepairDescription = claimDescription.getDescriptionText();
                    // read claimDescription.getCalledText()
                    claimDescriptionStreet = claimDescription.getCalledText();
                    // read claimDescription.getDiscoveredDate()
                    claimDescriptionNotificationDate = claimDescription.getDiscoveredDate();
                    // read claimDescription.getGuardsNumber()
                    claimDescriptionSuburb = claimDescription.getGuardsNumber();
                }


                // read claimDescription.getEventDate() == null
                claimDescriptionClaimDateJavaLangObjectNull = (claimDescriptionClaimDate) == (null);
            // read claimDescription.getDiscoveredDate() == null
            claimDescriptionNotificationDateJavaLangObjectNull = (claimDescriptionNotificationDate) == (null);
            // Each date's null check goes into its own bit, so the formatting below runs only for
            // a date that exists.
            if ((dirtyFlags & 0x5L) != 0) {
                if (claimDescriptionClaimDateJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (claimDescriptionNotificationDateJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: a present event date sets 0x8, and formatUtcMillis receives its getTimeInMillis
        // value. A missing date sets 0x10, and no formatting happens.
        if ((dirtyFlags & 0x8L) != 0) {
            // read date:claimDescriptionClaimDate
            dateClaimDescriptionClaimDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(claimDescriptionClaimDate != null ? claimDescriptionClaimDate.getTimeInMillis() : 0L);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // read date:claimDescriptionNotificationDate
            dateClaimDescriptionNotificationDate = com.pelnorio.android.mycommunity.core.util.DateUtils.formatUtcMillis(claimDescriptionNotificationDate != null ? claimDescriptionNotificationDate.getTimeInMillis() : 0L);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A missing date uses the label from the text view's own resources; a present one uses
            // the formatted string. Example: with no ClaimDescription, both date fields show the
            // label.
            claimDateText = claimDescriptionClaimDateJavaLangObjectNull ? this.raiseClaimClaimDate.getResources().getString(R.string.insurance_claim_pick_a_date_label) : dateClaimDescriptionClaimDate;
            notificationDateText = claimDescriptionNotificationDateJavaLangObjectNull ? this.raiseClaimClaimDateNotification.getResources().getString(R.string.insurance_claim_pick_a_date_label) : dateClaimDescriptionNotificationDate;
        }

        // The street field shows getCalledText and the suburb field shows getGuardsNumber.
        // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
        // rebinding the same values does not reset what the user is editing.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propWizDescription, claimDescriptionRepairDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimClaimDate, claimDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimClaimDateNotification, notificationDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimSuburb, claimDescriptionSuburb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.raiseClaimStreet, claimDescriptionStreet);
        }
        // Listeners attach only on the full-rebind bit, after construction or invalidateAll, not
        // on each data change. mCallback3 goes to the suburb field and mCallback2 to the street
        // field, matching the ids handled in onTextChanged.
        if ((dirtyFlags & 0x4L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.propWizDescription, mCallback1);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.raiseClaimSuburb, mCallback3);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.raiseClaimStreet, mCallback2);
        }
    }

    @Override
    public final void onTextChanged(int callbackId, android.widget.TextView view, java.lang.String text) {
        // wizardViewModel
        com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel wizardViewModel = mWizardViewModel;
        // wizardViewModel != null
        boolean wizardViewModelJavaLangObjectNull = false;

        // Dispatches on the callback id: 1 sets the repair description, 2 the street, 3 the
        // suburb, and any other id does nothing. Text is dropped while no view model is set.
        switch(callbackId) {
            case 1: {
                // wizardViewModel != null
                wizardViewModelJavaLangObjectNull = (wizardViewModel) != (null);
                if (wizardViewModelJavaLangObjectNull) {
                    wizardViewModel.setRepairDescription(text);
                }
                break;
            }
            case 2: {
                // wizardViewModel != null
                wizardViewModelJavaLangObjectNull = (wizardViewModel) != (null);
                if (wizardViewModelJavaLangObjectNull) {
                    wizardViewModel.setStreet(text);
                }
                break;
            }
            case 3: {
                // wizardViewModel != null
                wizardViewModelJavaLangObjectNull = (wizardViewModel) != (null);
                if (wizardViewModelJavaLangObjectNull) {
                    wizardViewModel.setSuburb(text);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero local fields, so no observed
        // field can report a change.
        return false;
    }
}
