/*
 * Shows a unit's balance in a levy-summary card: a label built from the currency, the balance text
 * and its colour, and a payment button shown only when payment is configured. setUnitDetails and
 * invalidateAll mark mDirtyFlags and schedule a rebind; executeBindings clears the flags under the
 * lock, reads the unit details, then picks between a blank-or-zero branch and a formatted branch,
 * reading credit and position only in the formatted one.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemLevySummaryBindingImpl extends ListItemLevySummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views; the four slots are the card, the label, the balance and the button.
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemLevySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemLevySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: label in slot 1, balance in slot 2, button in slot
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.labelText.setTag(null);
        this.balanceText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit inside the 0x3 mask.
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
        // 76 is the numeric id of the unitDetails variable; other ids return false.
        if (76 == variableId) {
            setUnitDetails((com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitDetails(com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails UnitDetails) {
        // Records the new details, possibly null, sets bit 0x1 and leaves the view update to the
        // scheduled pass.
        this.mUnitDetails = UnitDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an update during this pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean unitDetailsPaymentConfigured = false;
        int unitDetailsPaymentConfiguredViewVISIBLEViewGONE = 0;
        java.lang.String unitDetailsBalance = null;
        java.lang.String unitDetailsCurrency = null;
        int unitDetailsBalanceBalanceTextColorStringUtilsIsBlankOrZeroUnitDetailsBalanceAndroidColorC8BalanceTextColorCreditAndroidColorC9AndroidColorC7 = 0;
        boolean unitDetailsBalanceIsBlankOrZero = false;
        boolean credit = false;
        int balanceTextBalanceTextColorCreditAndroidColorC9AndroidColorC7 = 0;
        com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails unitDetails = mUnitDetails;
        java.lang.String balanceTextAndroidStringPropertyChargesBalanceUnitDetailsBalanceUnitDetailsPosition = null;
        java.lang.String labelTextAndroidStringPropertyChargesBalanceLabelUnitDetailsCurrency = null;
        java.lang.String unitDetailsPosition = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With null details, currency and balance stay null and paymentConfigured stays
                // false, so the payment button is GONE.
                if (unitDetails != null) {
                    // read unitDetails.currency
                    unitDetailsCurrency = unitDetails.getCurrency();
                    // read unitDetails.balance
                    unitDetailsBalance = unitDetails.getBalance();
                    // read unitDetails.paymentConfigured
                    unitDetailsPaymentConfigured = unitDetails.isPaymentConfigured();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(unitDetailsPaymentConfigured) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read @string/property_charges_balance_label
                labelTextAndroidStringPropertyChargesBalanceLabelUnitDetailsCurrency = labelText.getResources().getString(R.string.property_charges_balance_label, unitDetailsCurrency);
                // read StringUtils.isBlankOrZero(unitDetails.balance)
                unitDetailsBalanceIsBlankOrZero = com.pelnorio.android.mycommunity.core.util.StringUtils.isBlankOrZero(unitDetailsBalance);
                // read unitDetails.paymentConfigured ? View.VISIBLE : View.GONE
                unitDetailsPaymentConfiguredViewVISIBLEViewGONE = ((unitDetailsPaymentConfigured) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // 0x8 and 0x200 mark the blank-or-zero branch, 0x4 and 0x100 the other; those two bits
            // gate the reads of position and credit below.
            if((dirtyFlags & 0x3L) != 0) {
                if(unitDetailsBalanceIsBlankOrZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Credit matters only for a balance that isBlankOrZero rejects: c9 for credit, c7
        // otherwise.
        if ((dirtyFlags & 0x100L) != 0) {


                if (unitDetails != null) {
                    // read unitDetails.credit
                    credit = unitDetails.isCredit();
                }
            if((dirtyFlags & 0x100L) != 0) {
                if(credit) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read credit ? @color/c9 : @color/c7
                balanceTextBalanceTextColorCreditAndroidColorC9AndroidColorC7 = ((credit) ? (getColorFromResource(balanceText, R.color.c9)) : (getColorFromResource(balanceText, R.color.c7)));
        }
        // Position is read only when the formatted string will be shown; property_charges_balance
        // receives the balance first and the position second.
        if ((dirtyFlags & 0x4L) != 0) {


                if (unitDetails != null) {
                    // read unitDetails.position
                    unitDetailsPosition = unitDetails.getPosition();
                }


                // read @string/property_charges_balance
                balanceTextAndroidStringPropertyChargesBalanceUnitDetailsBalanceUnitDetailsPosition = balanceText.getResources().getString(R.string.property_charges_balance, unitDetailsBalance, unitDetailsPosition);
        }
        // Colour is c8 for a blank-or-zero balance, else the credit colour from above. Example: a
        // balance rejected by isBlankOrZero with credit true sets 0x4, 0x100 and 0x20, and shows
        // the formatted string in c9.
        if ((dirtyFlags & 0x3L) != 0) {



                // read StringUtils.isBlankOrZero(unitDetails.balance) ? @color/c8 : credit ? @color/c9 : @color/c7
                unitDetailsBalanceBalanceTextColorStringUtilsIsBlankOrZeroUnitDetailsBalanceAndroidColorC8BalanceTextColorCreditAndroidColorC9AndroidColorC7 = ((unitDetailsBalanceIsBlankOrZero) ? (getColorFromResource(balanceText, R.color.c8)) : (balanceTextBalanceTextColorCreditAndroidColorC9AndroidColorC7));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextAndroidStringPropertyChargesBalanceLabelUnitDetailsCurrency);
            // A blank-or-zero balance is shown as the raw string, with no position; otherwise the
            // formatted string is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, (unitDetailsBalanceIsBlankOrZero) ? unitDetailsBalance : balanceTextAndroidStringPropertyChargesBalanceUnitDetailsBalanceUnitDetailsPosition);
            this.balanceText.setTextColor(unitDetailsBalanceBalanceTextColorStringUtilsIsBlankOrZeroUnitDetailsBalanceAndroidColorC8BalanceTextColorCreditAndroidColorC9AndroidColorC7);
            // The button is VISIBLE only when payment is configured.
            this.paymentButton.setVisibility(unitDetailsPaymentConfiguredViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
