/*
 * Binds one billing event row: the creation date split into month-day and year texts, the
 * description, an amount with currency and color, a reference number, and a status line. When bit
 * 0 or 1 is set, executeBindings reads the event once. It then records which branches apply as
 * higher bits in its local copy of the flags: active or inactive subscription, package reference
 * present or missing, end date present or missing, and for inactive events whether to show the
 * processing label. Later steps test those bits to decide which texts to compute. The status line
 * is hidden when there is no end date.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.ReferenceBean;

import java.math.BigDecimal;
import java.util.Calendar;

public class ListItemBillingEventBindingImpl extends ListItemBillingEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound values; mapBindings puts them at indexes 7 to 10 so
        // they reach the base class constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_event_details_container, 7);
        sViewsWithIds.put(R.id.billing_event_divider, 8);
        sViewsWithIds.put(R.id.billing_event_price_label, 9);
        sViewsWithIds.put(R.id.billing_event_reference_number_label, 10);
    }
    private final LinearLayout layoutRoot;
    // bit 0: billingEvent, bit 1: rebind everything; higher bits mark the branches taken during a rebind
    private long mDirtyFlags = -1L;

    public ListItemBillingEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 is the root, indexes 1 to 6 are the bound text views, and 7 to 10
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemBillingEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        this.monthDayView.setTag(null);
        this.yearView.setTag(null);
        this.descriptionView.setTag(null);
        this.statusView.setTag(null);
        this.amountView.setTag(null);
        this.referenceNumberView.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone makes every bound view update.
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
        // Only id 44 is accepted; the cast throws ClassCastException for a value that is not a
        // BillingEvent.
        if (44 == variableId) {
            setBillingEvent((BillingEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingEvent(BillingEvent BillingEvent) {
        // Written outside the lock; executeBindings copies it to a local before reading it.
        this.billingEvent = BillingEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long billingEventEffectiveEndMillis;
        // The flags are taken and cleared together, so a setter that runs during this pass
        // schedules another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            billingEventEffectiveEndMillis = 0L;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BillingEvent billingEvent = this.billingEvent;
        long billingEventDirty = dirtyFlags & 0x3L;
        boolean notCancelledBeforeActive = true;
        boolean showProcessingOrderLabel = false;
        ReferenceBean billingEventPackageReference;
        boolean billingEventIsSubscriptionActive;
        boolean packageReferenceMissing;
        int amountViewColor;
        String monthDayViewText;
        String billingEventDescription;
        int statusViewVisibility;
        String amountViewText;
        String yearViewText;
        Calendar billingEventEffectiveEndDate;

        // With a null event, every value is null or false. The subscription then counts as
        // inactive and the end date as missing, which hides the status view.
        if (billingEventDirty != 0) {
            Calendar billingEventCreationTime;
            MoneyBean billingEventAmount;
            if (billingEvent != null) {
                billingEventPackageReference = billingEvent.getPackageReference();
                billingEventIsSubscriptionActive = billingEvent.isSubscriptionActive();
                billingEventEffectiveEndDate = billingEvent.getEffectiveEndDate();
                billingEventCreationTime = billingEvent.getCreationTime();
                billingEventDescription = billingEvent.getDescription();
                billingEventAmount = billingEvent.getAmount();
            } else {
                billingEventPackageReference = null;
                billingEventEffectiveEndDate = null;
                billingEventCreationTime = null;
                billingEventDescription = null;
                billingEventAmount = null;
                billingEventIsSubscriptionActive = false;
            }
            // 0x200 marks an active subscription and 0x100 an inactive one; exactly one is set
            // whenever the event is read.
            if (billingEventDirty != 0) {
                if (billingEventIsSubscriptionActive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            packageReferenceMissing = billingEventPackageReference == null;
            boolean effectiveEndDateMissing = billingEventEffectiveEndDate == null;
            // 0x80 marks a missing package reference and 0x40 a present one.
            if((dirtyFlags & 0x3L) != 0) {
                if(packageReferenceMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(effectiveEndDateMissing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A null creation time becomes 0 millis, and both date texts are then formatted from
            // that instant.
            long billingEventCreationMillis = billingEventCreationTime != null ? billingEventCreationTime.getTimeInMillis() : 0L;
            String billingEventAmountCurrency;
            BigDecimal billingEventAmountValue;
            if (billingEventAmount != null) {
                billingEventAmountCurrency = billingEventAmount.getCurrency();
                billingEventAmountValue = billingEventAmount.getValue();
            } else {
                billingEventAmountValue = null;
                billingEventAmountCurrency = null;
            }
            // The status view is hidden whenever the end date is missing, whatever text is
            // computed for it below.
            statusViewVisibility = effectiveEndDateMissing ? View.GONE : View.VISIBLE;
            monthDayViewText = DateUtils.formatMonthDay(billingEventCreationMillis);
            yearViewText = DateUtils.formatYear(billingEventCreationMillis);
            amountViewColor = NumberUtils.getAmountColor(getRoot().getContext(), billingEventAmountValue);
            String formattedAmount = NumberUtils.formatCurrency(billingEventAmountValue);
            // The currency and the formatted amount fill the financial_amount string resource.
            // With no amount, the currency is null and formatCurrency receives a null value.
            amountViewText = this.amountView.getResources().getString(R.string.financial_amount, billingEventAmountCurrency, formattedAmount);
        } else {
            yearViewText = null;
            amountViewText = null;
            monthDayViewText = null;
            billingEventDescription = null;
            billingEventPackageReference = null;
            billingEventEffectiveEndDate = null;
            packageReferenceMissing = false;
            statusViewVisibility = 0;
            amountViewColor = 0;
            billingEventIsSubscriptionActive = false;
        }

        long subscriptionInactiveDirty = dirtyFlags & 0x100L;
        boolean subscriptionInactive;
        // This is only reached on the inactive path (0x100), so subscriptionInactive is true here
        // and 0x8 is the bit that gets set.
        if (subscriptionInactiveDirty != 0) {
            subscriptionInactive = !billingEventIsSubscriptionActive;
            if (subscriptionInactiveDirty != 0) {
                if (subscriptionInactive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            subscriptionInactive = false;
        }

        String dateRangeText;
        // An active subscription shows its start-to-end range; a missing start or end date becomes
        // 0 millis.
        if ((dirtyFlags & 0x200L) != 0) {
            Calendar billingEventEffectiveStartDate;
            if (billingEvent != null) {
                billingEventEffectiveStartDate = billingEvent.getEffectiveStartDate();
                billingEventEffectiveEndDate = billingEvent.getEffectiveEndDate();
            } else {
                billingEventEffectiveStartDate = null;
            }
            long billingEventEffectiveStartMillis = billingEventEffectiveStartDate != null ? billingEventEffectiveStartDate.getTimeInMillis() : 0L;
            if (billingEventEffectiveEndDate != null) {
                billingEventEffectiveEndMillis = billingEventEffectiveEndDate.getTimeInMillis();
            }
            dateRangeText = DateUtils.formatDateRange(billingEventEffectiveStartMillis, billingEventEffectiveEndMillis);
        } else {
            dateRangeText = null;
            billingEventEffectiveEndMillis = 0L;
        }

        // The number is taken from the reference only when 0x40 marked it present. When the
        // reference is missing, the dash string replaces it.
        String referenceNumberViewText = (dirtyFlags & 0x40L) != 0 && billingEventPackageReference != null ? billingEventPackageReference.getReferenceNumber() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (packageReferenceMissing) {
                referenceNumberViewText = this.referenceNumberView.getResources().getString(R.string.dash);
            }
        } else {
            referenceNumberViewText = null;
        }

        // notCancelledBeforeActive stays true only on the inactive path (0x8) when the event was
        // not cancelled before becoming active; every other path sets it to false.
        if ((dirtyFlags & 0x8L) != 0) {
            if (billingEvent != null ? billingEvent.isCancelledBeforeActive() : false) {
                notCancelledBeforeActive = false;
            }
        } else {
            notCancelledBeforeActive = false;
        }

        long processingOrderDirty = dirtyFlags & 0x100L;
        // Example: an inactive event that was not cancelled before becoming active gets 0x100,
        // then 0x8, and notCancelledBeforeActive stays true, so the label is shown and 0x20 is
        // set. If it was cancelled before becoming active, the value is false and 0x10 is set
        // instead.
        if (processingOrderDirty != 0) {
            if (subscriptionInactive) {
                showProcessingOrderLabel = notCancelledBeforeActive;
            }
            if (processingOrderDirty != 0) {
                if (showProcessingOrderLabel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        String inactiveStatusText;
        // On the 0x10 path the subscription is inactive, so billingEventEffectiveEndMillis is
        // still 0 and a missing end date formats as 0. In that case the status view is already
        // hidden.
        if ((dirtyFlags & 0x10L) != 0) {
            if (billingEvent != null) {
                billingEventEffectiveEndDate = billingEvent.getEffectiveEndDate();
            }
            inactiveStatusText = DateUtils.formatUtcMillis(billingEventEffectiveEndDate != null ? billingEventEffectiveEndDate.getTimeInMillis() : billingEventEffectiveEndMillis);
        } else {
            inactiveStatusText = null;
        }
        // On the 0x20 path the processing-order label replaces the text. Without the inactive bit
        // the text is null, and an active event uses dateRangeText instead.
        if ((0x100L & dirtyFlags) != 0) {
            if (showProcessingOrderLabel) {
                inactiveStatusText = this.statusView.getResources().getString(R.string.billing_event_processing_order_label);
            }
        } else {
            inactiveStatusText = null;
        }

        long bindDirty = dirtyFlags & 0x3L;
        // Active events show dateRangeText and all others inactiveStatusText. Nothing is written
        // unless bit 0 or 1 was set.
        String statusViewText = bindDirty != 0 ? (billingEventIsSubscriptionActive ? dateRangeText : inactiveStatusText) : null;
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.monthDayView, monthDayViewText);
            TextViewBindingAdapter.setText(this.yearView, yearViewText);
            TextViewBindingAdapter.setText(this.descriptionView, billingEventDescription);
            TextViewBindingAdapter.setText(this.statusView, statusViewText);
            this.statusView.setVisibility(statusViewVisibility);
            TextViewBindingAdapter.setText(this.amountView, amountViewText);
            this.amountView.setTextColor(amountViewColor);
            TextViewBindingAdapter.setText(this.referenceNumberView, referenceNumberViewText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }
}
