/*
 * Binds a Charge to an expandable row. The header shows year, date, description and attachment
 * state. The details container, shown only when expanded, holds invoice period, administrative
 * fund, sinking fund and running balance. Three inputs each own a dirty bit: expanded 0x1,
 * detailsVisible 0x2 and charge 0x4. Bit 0x8 forces everything. executeBindings tests the masks
 * 0x9, 0xa and 0xc, so each input rewrites only its own views. Inside the charge pass, bits set on
 * the local copy of the flags choose later branches, such as whether a fund's sign is checked and
 * which attachment title applies.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.StringUtils;
import com.pelnorio.android.mycommunity.data.entity.Charge;

public class ListItemPropertyChargeBindingImpl extends ListItemPropertyChargeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header container and attachment container ids take slots 13 and 14. Both are handed
        // to the base but neither is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.property_charges_item_header_container, 13);
        sViewsWithIds.put(R.id.property_charges_detailed_info_attachment_container, 14);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout innerLayout;
    private final ImageView attachmentIcon;

    public ListItemPropertyChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 15 slots, 0 to 14. Slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListItemPropertyChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the tag each bound view was marked with once it has been found.
        this.ArrowIcon.setTag(null);
        this.administrativeFundText.setTag(null);
        this.attachmentText.setTag(null);
        this.detailsContainer.setTag(null);
        this.invoicePeriodText.setTag(null);
        // The root, inner layout and attachment icon are held here rather than in the base. Only
        // the icon is written later.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.attachmentIcon = (android.widget.ImageView) bindings[8];
        this.attachmentIcon.setTag(null);
        this.sinkingFundText.setTag(null);
        this.transactionDateText.setTag(null);
        this.transactionDescriptionText.setTag(null);
        this.transactionRunningBalanceText.setTag(null);
        this.yearText.setTag(null);
        setRootTag(root);
        // This runs last, because the scheduled pass writes to every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0x9, 0xa and 0xc, so the first pass after this writes every view
                // group.
                mDirtyFlags = 0x8L;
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
        if (39 == variableId) {
            // The (boolean) cast unboxes, so a null value for id 39 or 120 throws
            // NullPointerException. A wrong type throws ClassCastException. Unknown ids return
            // false.
            setExpanded((boolean) variable);
        }
        else if (120 == variableId) {
            setDetailsVisible((boolean) variable);
        }
        else if (43 == variableId) {
            setCharge((com.pelnorio.android.mycommunity.data.entity.Charge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // Bit 0x1 joins 0x8 in mask 0x9, which controls only the arrow rotation and the
            // details container.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDetailsVisible(boolean DetailsVisible) {
        this.detailsVisible = DetailsVisible;
        synchronized(this) {
            // Bit 0x2 joins 0x8 in mask 0xa, which controls only the year text's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setCharge(com.pelnorio.android.mycommunity.data.entity.Charge Charge) {
        this.charge = Charge;
        synchronized(this) {
            // Bit 0x4 joins 0x8 in mask 0xc, which covers every value read from the charge.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter called during this pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        boolean detailsVisible = this.detailsVisible;
        Charge charge = this.charge;
        int detailsContainerVisibility = 0;
        float arrowIconRotation = 0f;
        int yearTextVisibility = 0;
        boolean chargeIsDocumentAvailable = false;
        boolean chargeIsDownloaded = false;
        long orderedDate = 0L;
        String transactionDescription = null;
        String transactionRunningBalance = null;
        String sinkingFund = null;
        String invoicePeriod = null;
        String administrativeFund = null;
        String year = null;
        String monthDay = null;
        Drawable attachmentIconDrawable = null;
        int attachmentTextColor = 0;
        boolean transactionRunningBalanceIsBlankOrZero = false;
        boolean sinkingFundIsBlankOrZero = false;
        boolean administrativeFundIsBlankOrZero = false;
        boolean hasTransactionRunningBalance = false;
        boolean hasSinkingFund = false;
        boolean hasInvoicePeriod = false;
        boolean hasAdministrativeFund = false;
        int transactionRunningBalanceTextColor = 0;
        int administrativeFundSignColor = 0;
        int sinkingFundSignColor = 0;
        int administrativeFundTextColor = 0;
        int sinkingFundTextColor = 0;
        String transactionRunningBalanceTextValue = null;
        String invoicePeriodTextValue = null;
        String sinkingFundTextValue = null;
        String administrativeFundTextValue = null;
        String attachmentTitle = null;

        // When expanded, the arrow turns to -180 degrees and the details container is VISIBLE.
        // When collapsed, the rotation is 0 and the container is GONE. The branch bits set here
        // are not read again.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read expanded ? -180f : 0f
                arrowIconRotation = ((expanded) ? (-180f) : (0f));
                // read expanded ? View.VISIBLE : View.GONE
                detailsContainerVisibility = ((expanded) ? (View.VISIBLE) : (View.GONE));
        }
        // detailsVisible drives only whether the year text is shown. The year's text itself comes
        // from the charge.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(detailsVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read detailsVisible ? View.VISIBLE : View.GONE
                yearTextVisibility = ((detailsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null charge keeps the defaults: documentAvailable is false, every string is
                // null and orderedDate is 0. Every amount then shows the dash, and DateUtils
                // formats the year and date from 0.
                if (charge != null) {
                    // read charge.documentAvailable
                    chargeIsDocumentAvailable = charge.isDocumentAvailable();
                    // read charge.transactionDescription
                    transactionDescription = charge.getTransactionDescription();
                    // read charge.transactionRunningBalance
                    transactionRunningBalance = charge.getTransactionRunningBalance();
                    // read charge.sinkingFund
                    sinkingFund = charge.getSinkingFund();
                    // read charge.invoicePeriod
                    invoicePeriod = charge.getInvoicePeriod();
                    // read charge.administrativeFund
                    administrativeFund = charge.getAdministrativeFund();
                    // read charge.orderedDate
                    orderedDate = charge.getOrderedDate();
                }
            // Bit 0x20000 is set only when a document is available, and it later gates reading the
            // downloaded state.
            if((dirtyFlags & 0xcL) != 0) {
                if(chargeIsDocumentAvailable) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read charge.documentAvailable ? @drawable/ic_attachments_charges : @drawable/ic_no_attachments_charges
                if (chargeIsDocumentAvailable) {
                    // The icon and the attachment text colour both follow documentAvailable alone.
                    attachmentIconDrawable = getDrawableFromResource(attachmentIcon, R.drawable.ic_attachments_charges);
                } else {
                    attachmentIconDrawable = getDrawableFromResource(attachmentIcon, R.drawable.ic_no_attachments_charges);
                }
                // read charge.documentAvailable ? @color/c2 : @color/c4
                attachmentTextColor = ((chargeIsDocumentAvailable) ? (getColorFromResource(attachmentText, R.color.c2)) : (getColorFromResource(attachmentText, R.color.c4)));
                // These results are used twice. They choose the fallback colour c4 further down,
                // and they set the bits that decide whether each value's sign is checked.
                transactionRunningBalanceIsBlankOrZero = StringUtils.isBlankOrZero(transactionRunningBalance);
                sinkingFundIsBlankOrZero = StringUtils.isBlankOrZero(sinkingFund);
                administrativeFundIsBlankOrZero = StringUtils.isBlankOrZero(administrativeFund);
                year = DateUtils.formatYear(orderedDate);
                monthDay = DateUtils.formatMonthDayPlain(orderedDate);
            // Bit 0x4000 (running balance), 0x400000 (administrative fund) or 0x1000000 (sinking
            // fund) is set only when that value is not blank or zero. Each bit then enables the
            // isNegative check for its value.
            if((dirtyFlags & 0xcL) != 0) {
                if(transactionRunningBalanceIsBlankOrZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(sinkingFundIsBlankOrZero) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(administrativeFundIsBlankOrZero) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // Trimming only decides whether a value counts as present. The untrimmed value is
                // what gets displayed. For example, a value of three spaces trims to empty and
                // shows the dash.
                String transactionRunningBalanceTrimmed = ((transactionRunningBalance) != (null)) ? (transactionRunningBalance.trim()) : (null);
                String sinkingFundTrimmed = ((sinkingFund) != (null)) ? (sinkingFund.trim()) : (null);
                String invoicePeriodTrimmed = ((invoicePeriod) != (null)) ? (invoicePeriod.trim()) : (null);
                String administrativeFundTrimmed = ((administrativeFund) != (null)) ? (administrativeFund.trim()) : (null);

                hasTransactionRunningBalance = !TextUtils.isEmpty(transactionRunningBalanceTrimmed);
                hasSinkingFund = !TextUtils.isEmpty(sinkingFundTrimmed);
                hasInvoicePeriod = !TextUtils.isEmpty(invoicePeriodTrimmed);
                hasAdministrativeFund = !TextUtils.isEmpty(administrativeFundTrimmed);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasTransactionRunningBalance) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasSinkingFund) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasInvoicePeriod) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasAdministrativeFund) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // This is reached only for a running balance that is not blank or zero. A negative value
        // takes c7 and anything else takes c9.
        if ((dirtyFlags & 0x4000L) != 0) {



                // read StringUtils.isNegative(charge.transactionRunningBalance)
                boolean transactionRunningBalanceIsNegative = StringUtils.isNegative(transactionRunningBalance);
            if((dirtyFlags & 0x4000L) != 0) {
                if(transactionRunningBalanceIsNegative) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isNegative(charge.transactionRunningBalance) ? @color/c7 : @color/c9
                transactionRunningBalanceTextColor = ((transactionRunningBalanceIsNegative) ? (getColorFromResource(transactionRunningBalanceText, R.color.c7)) : (getColorFromResource(transactionRunningBalanceText, R.color.c9)));
        }
        // Example: invoicePeriod is null, so hasInvoicePeriod is false and the invoice period text
        // shows the dash string. A value of " 03/2021 " would be shown as given, spaces included.
        if ((dirtyFlags & 0xcL) != 0) {
                // empty values are shown as a dash
                transactionRunningBalanceTextValue = ((hasTransactionRunningBalance) ? (transactionRunningBalance) : (transactionRunningBalanceText.getResources().getString(R.string.dash)));
                invoicePeriodTextValue = ((hasInvoicePeriod) ? (invoicePeriod) : (invoicePeriodText.getResources().getString(R.string.dash)));
                sinkingFundTextValue = ((hasSinkingFund) ? (sinkingFund) : (sinkingFundText.getResources().getString(R.string.dash)));
                administrativeFundTextValue = ((hasAdministrativeFund) ? (administrativeFund) : (administrativeFundText.getResources().getString(R.string.dash)));
        }

        // The sign colour is computed only when the administrative fund is not blank or zero.
        // Otherwise it stays 0 and is replaced by c4 below.
        if ((dirtyFlags & 0x400000L) != 0) {



                // read StringUtils.isNegative(charge.administrativeFund)
                boolean administrativeFundIsNegative = StringUtils.isNegative(administrativeFund);
            if((dirtyFlags & 0x400000L) != 0) {
                if(administrativeFundIsNegative) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                administrativeFundSignColor = ((administrativeFundIsNegative) ? (getColorFromResource(administrativeFundText, R.color.c7)) : (getColorFromResource(administrativeFundText, R.color.c9)));
        }

        // Same rule for the sinking fund: c7 when negative, c9 otherwise, and only when it is not
        // blank or zero.
        if ((dirtyFlags & 0x1000000L) != 0) {



                // read StringUtils.isNegative(charge.sinkingFund)
                boolean sinkingFundIsNegative = StringUtils.isNegative(sinkingFund);
            if((dirtyFlags & 0x1000000L) != 0) {
                if(sinkingFundIsNegative) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                sinkingFundSignColor = ((sinkingFundIsNegative) ? (getColorFromResource(sinkingFundText, R.color.c7)) : (getColorFromResource(sinkingFundText, R.color.c9)));
        }

        // downloaded is read only when a document is available. It chooses between the downloaded
        // title and the available title.
        if ((dirtyFlags & 0x20000L) != 0) {



                if (charge != null) {
                    // read charge.downloaded
                    chargeIsDownloaded = charge.isDownloaded();
                }
            if((dirtyFlags & 0x20000L) != 0) {
                if(chargeIsDownloaded) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read charge.downloaded ? @string/attached_file_downloaded_title : @string/attached_file_available_title
                attachmentTitle = ((chargeIsDownloaded) ? (attachmentText.getResources().getString(R.string.attached_file_downloaded_title)) : (attachmentText.getResources().getString(R.string.attached_file_available_title)));
        }

        // This step makes the final choices. A blank or zero running balance overrides its sign
        // colour with c4, and each fund does the same. Without a document the title becomes the
        // not-available title. So there are three title outcomes: no document, document
        // downloaded, and document not yet downloaded.
        if ((dirtyFlags & 0xcL) != 0) {
                if (transactionRunningBalanceIsBlankOrZero) {
                    transactionRunningBalanceTextColor = getColorFromResource(transactionRunningBalanceText, R.color.c4);
                }
                if (!chargeIsDocumentAvailable) {
                    attachmentTitle = attachmentText.getResources().getString(R.string.attached_file_not_available_title);
                }
                administrativeFundTextColor = ((administrativeFundIsBlankOrZero) ? (getColorFromResource(administrativeFundText, R.color.c4)) : (administrativeFundSignColor));
                sinkingFundTextColor = ((sinkingFundIsBlankOrZero) ? (getColorFromResource(sinkingFundText, R.color.c4)) : (sinkingFundSignColor));
        }
        else {
                // These values are not written to any view, because the same 0xc mask guards every
                // write that uses them.
                attachmentTitle = null;
                transactionRunningBalanceTextColor = 0;
        }
        // A charge change writes the icon, every text and every text colour together, so all of
        // them come from the same charge.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.attachmentIcon, attachmentIconDrawable);
            TextViewBindingAdapter.setText(this.yearText, year);
            TextViewBindingAdapter.setText(this.attachmentText, attachmentTitle);
            this.attachmentText.setTextColor(attachmentTextColor);
            TextViewBindingAdapter.setText(this.invoicePeriodText, invoicePeriodTextValue);
            TextViewBindingAdapter.setText(this.transactionDescriptionText, transactionDescription);
            TextViewBindingAdapter.setText(this.transactionDateText, monthDay);
            TextViewBindingAdapter.setText(this.administrativeFundText, administrativeFundTextValue);
            this.administrativeFundText.setTextColor(administrativeFundTextColor);
            TextViewBindingAdapter.setText(this.transactionRunningBalanceText, transactionRunningBalanceTextValue);
            this.transactionRunningBalanceText.setTextColor(transactionRunningBalanceTextColor);
            TextViewBindingAdapter.setText(this.sinkingFundText, sinkingFundTextValue);
            this.sinkingFundText.setTextColor(sinkingFundTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The year text's visibility is written separately from its text, so toggling
            // detailsVisible does not reformat the year.
            this.yearText.setVisibility(yearTextVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.detailsContainer.setVisibility(detailsContainerVisibility);
            // setRotation exists only from API level 11. On older builds the arrow keeps its
            // initial rotation.
            if (getBuildSdkInt() >= 11) {
                this.ArrowIcon.setRotation(arrowIconRotation);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    // 0x1: expanded, 0x2: detailsVisible, 0x4: charge, 0x8: full rebind; higher bits mark the branch taken
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
