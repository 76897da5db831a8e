/*
 * Turns one BalanceSheet into a flat RecyclerView list of three sections: owner funds, assets and
 * liabilities. Each shown section has a header row, one row per non-empty value and a total row.
 * setBalanceSheet builds section objects from the sheet's getters and string resources. addSection
 * then walks them in order and records each row's adapter position in three sparse maps keyed by
 * position, using rowCount as the running cursor. getItemViewType and getItem read those maps back
 * to choose a layout and its data, and the view holders bind it through data binding. When the
 * highlighted owner-funds total row is attached to the window, the optional transition listener is
 * told.
 */
package com.pelnorio.android.mycommunity.financials.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.databinding.ListItemBalanceSheetSectionHeaderBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemBalanceSheetSectionItemBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemBalanceSheetSectionTotalBinding;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter to display the given {@link BalanceSheet} data in the section format.
 */
public class BalanceSheetSectionAdapter extends RecyclerView.Adapter<BalanceSheetSectionAdapter.BalanceSheetViewHolder<?, ?>> {

    /**
     * Used both to inflate rows and to resolve every label and amount string.
     */
    private final Context context;
    /**
     * Number of rows laid out so far; while sections are added it is also the next free position,
     * and afterwards it is the item count.
     */
    private int rowCount;
    /**
     * Currency and region are read from the session only once, in the constructor, so a later
     * change in the session is not seen by this adapter.
     */
    private final String currency;
    private final long regionId;
    /**
     * Maps a header row's position to its title string resource id.
     */
    private final SparseIntArray headerPositions;
    private OnTransitionViewsAttachedListener transitionListener;
    /**
     * Maps each value row's position to its item; positions found in neither headerPositions nor
     * totalPositions are looked up here.
     */
    private final SparseArrayCompat<BalanceSheetSectionItem> itemRows;
    /**
     * Maps each total row's position to that section's total item.
     */
    private final SparseArrayCompat<BalanceSheetSectionItem> totalPositions;

    public BalanceSheetSectionAdapter(Context context) {
        this.context = context;
        // Assumes the application context is a MyCommunityApp; any other context fails the cast.
        Session session = ((MyCommunityApp) context.getApplicationContext()).getSession();
        currency = session.getPropertyCurrency();
        regionId = session.getPropertyRegionId();
        headerPositions = new SparseIntArray();
        itemRows = new SparseArrayCompat<>();
        totalPositions = new SparseArrayCompat<>();
    }

    public void setTransitionListener(OnTransitionViewsAttachedListener transitionListener) {
        this.transitionListener = transitionListener;
    }

    /**
     * Replaces everything shown with the given sheet; passing null empties the list.
     */
    public void setBalanceSheet(BalanceSheet balanceSheet) {

        if (balanceSheet == null) {
            // The removal notice is sent while rowCount still holds the old size, because
            // clearSections resets it to zero.
            notifyItemRangeRemoved(0, rowCount);
            clearSections();
            return;
        }

        // Old positions must be dropped first because addSection numbers rows from rowCount
        // upward.
        clearSections();

        // Create sections data for the given balance sheet data.
        List<BalanceSheetSection> sections = buildSections(balanceSheet);

        // Prepare the adapter position data for each section.
        for (BalanceSheetSection section : sections) {
            // Sections are numbered one after another, so their order in the list is their order
            // on screen.
            addSection(section);
        }

        // The new rows may be laid out nothing like the previous sheet's, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    /**
     * Appends one section's rows starting at rowCount. Example: with rowCount 0 and two fund
     * items, the header goes to 0, the items to 1 and 2 and the total to 3. rowCount ends at 4, so
     * the next section's header lands at 4.
     */
    private void addSection(BalanceSheetSection section) {

        // The header and total are dropped as well, so a sheet whose values are all empty shows
        // zero rows even though every total was built.
        if (section.isEmpty()) {
            // Skip if there are no items in the section.
            return;
        }

        // Record header position.
        headerPositions.put(rowCount, section.titleResId);
        rowCount++;

        // Record all item positions.
        for (BalanceSheetSectionItem item : section.items) {
            itemRows.put(rowCount, item);
            rowCount++;
        }

        // Record total position.
        totalPositions.put(rowCount, section.total);
        rowCount++;
    }

    /**
     * Fixes the on-screen order: owner funds, then assets, then liabilities.
     */
    private List<BalanceSheetSection> buildSections(BalanceSheet balanceSheet) {
        List<BalanceSheetSection> sections = new LinkedList<>();
        sections.add(buildOwnerFundsSection(balanceSheet));
        sections.add(buildAssetsSection(balanceSheet));
        sections.add(buildLiabilitiesSection(balanceSheet));
        return sections;
    }

    /**
     * The total amount is formatted with the session currency and carries transition names for
     * both of its views. It is the only item built with the highlighted flag set, which is what
     * later makes its row notify the transition listener.
     */
    private BalanceSheetSection buildOwnerFundsSection(BalanceSheet balanceSheet) {

        // Build item data for each fund (ie. General Fund and Reserve Fund).
        List<BalanceSheetSectionItem> items = buildFundItems(balanceSheet);

        // Build the 'Total' label and subtitle for the total fund.
        BalanceSheetSectionItem total = new BalanceSheetSectionItem(
                context.getString(R.string.balance_sheet_details_total_label),
                context.getString(R.string.balance_sheet_total_fund_label_transition),
                context.getString(R.string.financial_amount, currency, balanceSheet.getTotalFund()),
                context.getString(R.string.balance_sheet_total_fund_transition),
                true);

        // Create the section data for the Owner Funds section.
        return new BalanceSheetSection(R.string.balance_sheet_owner_funds_title, items, total);
    }

    /**
     * Each fund row gets a label chosen by region and transition names for its label and amount
     * views; a fund whose value is empty is left out.
     */
    private List<BalanceSheetSectionItem> buildFundItems(BalanceSheet balanceSheet) {

        LinkedList<BalanceSheetSectionItem> items = new LinkedList<>();

        // General Fund
        String generalFundLabel = RegionalisationUtils.getGeneralFundLabel(context, regionId);
        addFundItem(items,
                balanceSheet.getGeneralFund(),
                context.getString(R.string.balance_sheet_general_fund_transition),
                generalFundLabel,
                context.getString(R.string.balance_sheet_general_fund_label_transition));

        // Reserve Fund
        String reserveFundLabel = RegionalisationUtils.getReserveFundLabel(context, regionId);
        addFundItem(items,
                balanceSheet.getReserveFund(),
                context.getString(R.string.balance_sheet_reserve_fund_transition),
                reserveFundLabel,
                context.getString(R.string.balance_sheet_reserve_fund_label_transition));

        return items;
    }

    /**
     * Unlike the owner funds total, this total has no transition names and is not highlighted.
     */
    private BalanceSheetSection buildAssetsSection(BalanceSheet balanceSheet) {

        // Build item data for each asset item.
        List<BalanceSheetSectionItem> items = buildAssetItems(balanceSheet);

        // Build the 'Total' label and value for the total assets.
        BalanceSheetSectionItem total = new BalanceSheetSectionItem(
                context.getString(R.string.balance_sheet_details_total_label),
                context.getString(R.string.financial_amount, currency, balanceSheet.getTotalAssets()));

        // Create the section data for the Assets section.
        return new BalanceSheetSection(R.string.balance_sheet_assets_title, items, total);
    }

    /**
     * Rows appear in the order of the calls below, and addItem skips any empty value, so the list
     * holds only the asset lines the sheet has.
     */
    private List<BalanceSheetSectionItem> buildAssetItems(BalanceSheet balanceSheet) {

        LinkedList<BalanceSheetSectionItem> items = new LinkedList<>();

        addItem(items, balanceSheet.getAssetCash(), context.getString(R.string.balance_sheet_assets_cash_label));
        addItem(items, balanceSheet.getAssetInvestmentAccount(), context.getString(R.string.balance_sheet_assets_investment_accounts_label));
        addItem(items, balanceSheet.getAssetPrepaidExpenses(), context.getString(R.string.balance_sheet_assets_prepaid_expenses_label));
        addItem(items, balanceSheet.getAssetAccountReceivable(), context.getString(R.string.balance_sheet_assets_accounts_receivable_label));
        addItem(items, balanceSheet.getNotPresentedAssetTransactions(), context.getString(R.string.balance_sheet_assets_unpresented_transactions_label));

        // The service-charge wording comes from the region and is slotted into the label's format
        // string.
        String arrearsLabel = context.getString(R.string.balance_sheet_assets_arrears_service_charge_label,
                RegionalisationUtils.getServiceChargeLabel(context, regionId));
        addItem(items, balanceSheet.getAssetArrearsServiceCharge(), arrearsLabel);

        String serviceChargeNotDueLabel = context.getString(R.string.balance_sheet_assets_service_charge_not_due_label,
                RegionalisationUtils.getServiceChargeLabel(context, regionId));
        addItem(items, balanceSheet.getAssetServiceChargeNotDue(), serviceChargeNotDueLabel);

        // This label comes straight from the region helper rather than from a format string.
        addItem(items, balanceSheet.getAssetSecurityDepositAccounts(), RegionalisationUtils.getSecurityDepositAccountsLabel(context, regionId));
        addItem(items, balanceSheet.getAssetPettyCashAccount(), context.getString(R.string.balance_sheet_assets_petty_cash_label));
        addItem(items, balanceSheet.getAssetAccruedRevenue(), context.getString(R.string.balance_sheet_assets_accrued_revenue_label));
        addItem(items, balanceSheet.getAssetGstAsset(), context.getString(R.string.balance_sheet_assets_gst_asset_label));
        addItem(items, balanceSheet.getAssetGstBalanceToCollect(), context.getString(R.string.balance_sheet_assets_gst_balance_to_collect_label));

        return items;
    }

    /**
     * Built like the assets section: an unhighlighted total without transition names, over
     * whichever liability rows are present.
     */
    private BalanceSheetSection buildLiabilitiesSection(BalanceSheet balanceSheet) {

        // Build item data for each liability item.
        List<BalanceSheetSectionItem> items = buildLiabilityItems(balanceSheet);

        // Build the 'Total' label and value for the total liabilities.
        BalanceSheetSectionItem total = new BalanceSheetSectionItem(
                context.getString(R.string.balance_sheet_details_total_label),
                context.getString(R.string.financial_amount, currency, balanceSheet.getTotalLiabilities()));

        // Create the section data for the Liabilities section.
        return new BalanceSheetSection(R.string.balance_sheet_liabilities_title, items, total);
    }

    /**
     * Same pattern as the asset rows: fixed call order, region-specific service-charge labels, and
     * empty values left out.
     */
    private List<BalanceSheetSectionItem> buildLiabilityItems(BalanceSheet balanceSheet) {
        LinkedList<BalanceSheetSectionItem> items = new LinkedList<>();

        String serviceChargeLabel = context.getString(R.string.balance_sheet_liabilities_service_charge_label,
                RegionalisationUtils.getServiceChargeLabel(context, regionId));
        addItem(items, balanceSheet.getAdvancedLiabilityServiceCharge(), serviceChargeLabel);

        String unidentifiedChargesLabel = context.getString(R.string.balance_sheet_unidentified_service_charges_label,
                RegionalisationUtils.getServiceChargeLabel(context, regionId));
        addItem(items, balanceSheet.getUnidentifiedLiabilityServiceChargePayments(), unidentifiedChargesLabel);

        addItem(items, balanceSheet.getLiabilityHoldingAccounts(), context.getString(R.string.balance_sheet_liability_holding_accounts_label));
        addItem(items, balanceSheet.getLiabilityLoanAccounts(), context.getString(R.string.balance_sheet_liability_loan_accounts_label));
        addItem(items, balanceSheet.getLiabilityAccountsPayable(), context.getString(R.string.balance_sheet_liability_accounts_payable_label));
        addItem(items, balanceSheet.getNotPresentedLiabilityTransactions(), context.getString(R.string.balance_sheet_liability_unpresented_transactions_label));
        addItem(items, balanceSheet.getLiabilityUnearnedRevenue(), context.getString(R.string.balance_sheet_liability_unearned_revenue_label));
        addItem(items, balanceSheet.getReceivedLiabilityUnallocatedMoney(), context.getString(R.string.balance_sheet_liability_unallocated_money_label));
        addItem(items, balanceSheet.getLiabilityAccruedExpenses(), context.getString(R.string.balance_sheet_liability_accrued_expenses_label));
        addItem(items, balanceSheet.getLiabilityTaxProvision(), context.getString(R.string.balance_sheet_liability_tax_provision_label));
        addItem(items, balanceSheet.getLiabilityGstLiability(), context.getString(R.string.balance_sheet_liability_gst_liability_label));
        addItem(items, balanceSheet.getLiabilityGstBalanceToDisburse(), context.getString(R.string.balance_sheet_liability_gst_balance_to_disburse_label));

        return items;
    }

    /**
     * Values are shown as given, as already formatted strings; null and empty strings both mean
     * the line is absent. Items made here have no transition names.
     */
    private void addItem(List<BalanceSheetSectionItem> items, String rowValue, String rowLabel) {
        if (TextUtils.isEmpty(rowValue)) {
            return;
        }

        BalanceSheetSectionItem item = new BalanceSheetSectionItem(rowLabel, rowValue);
        items.add(item);
    }

    /**
     * Like addItem, but keeps the two transition names so fund rows can take part in a
     * shared-element transition.
     */
    private void addFundItem(List<BalanceSheetSectionItem> items, String rowValue, String rowValueTransition, String rowLabel, String rowLabelTransition) {
        if (TextUtils.isEmpty(rowValue)) {
            return;
        }

        BalanceSheetSectionItem item = new BalanceSheetSectionItem(rowLabel, rowLabelTransition, rowValue, rowValueTransition);
        items.add(item);
    }

    /**
     * Resets every position map and the row cursor together; they must stay in step, or view types
     * and items would be looked up at the wrong positions.
     */
    private void clearSections() {
        headerPositions.clear();
        itemRows.clear();
        totalPositions.clear();
        rowCount = 0;
    }

    @NonNull
    @Override
    public BalanceSheetViewHolder<?, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View types 1, 2 and 3 are the ones getItemViewType returns, and each one inflates its
        // own data-bound layout.
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 1: // header
                ListItemBalanceSheetSectionHeaderBinding headerBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.list_item_balance_sheet_section_header,
                        parent,
                        false);
                return new HeaderViewHolder(headerBinding);

            case 2: // item
                ListItemBalanceSheetSectionItemBinding itemBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.list_item_balance_sheet_section_item,
                        parent,
                        false);
                // Value rows get the session currency, which their bind sets as the subtitle.
                return new ItemViewHolder(itemBinding, currency);

            case 3: // total
                ListItemBalanceSheetSectionTotalBinding totalBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.list_item_balance_sheet_section_total,
                        parent,
                        false);
                return new TotalViewHolder(totalBinding);
        }

        // Reached only for a view type this adapter never produces.
        throw new IllegalArgumentException("Invalid viewType: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceSheetViewHolder<?, ?> baseHolder, int position) {

        // The type is recomputed from the position maps so that getItem reads the matching map;
        // the holder cast below relies on the holder having been created for this same type.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 1: // header
                // Header positions map to the title's resource id, which getItem returns boxed.
                int titleResId = (int) getItem(position, viewType);
                HeaderViewHolder headerHolder = (HeaderViewHolder) baseHolder;
                headerHolder.bind(titleResId);
                break;

            case 2: // item
                BalanceSheetSectionItem item = (BalanceSheetSectionItem) getItem(position, viewType);
                ItemViewHolder itemHolder = (ItemViewHolder) baseHolder;
                itemHolder.bind(item);
                break;

            case 3: // total
                BalanceSheetSectionItem totalItem = (BalanceSheetSectionItem) getItem(position, viewType);
                TotalViewHolder totalHolder = (TotalViewHolder) baseHolder;
                totalHolder.bind(totalItem);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    /**
     * Headers are checked before totals, and any position that is neither is treated as a value
     * row. For the example in addSection, 0 gives 1, 1 and 2 give 2, and 3 gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerPositions.indexOfKey(position) > -1) return 1;
        if (totalPositions.indexOfKey(position) > -1) return 3;
        return 2;
    }

    /**
     * Reads the map that matches the view type; a position missing from that map yields null, or
     * zero for headers.
     */
    private Object getItem(int position, int viewType) {
        switch (viewType) {
            case 1: return headerPositions.get(position);
            case 2: return itemRows.get(position);
            case 3: return totalPositions.get(position);
        }
        throw new IllegalArgumentException("Unknown viewType: " + viewType);
    }

    /**
     * Keeps the row's data binding, whose root view becomes the holder's itemView.
     */
    abstract static class BalanceSheetViewHolder<T, VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

        final VB binding;

        BalanceSheetViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static final class HeaderViewHolder extends BalanceSheetViewHolder<Integer, ListItemBalanceSheetSectionHeaderBinding> {

        HeaderViewHolder(ListItemBalanceSheetSectionHeaderBinding binding) {
            super(binding);
        }

        /**
         * Pending bindings are run at once so the title is in place before the row is drawn.
         */
        void bind(Integer titleResId) {
            binding.setTitleResId(titleResId);
            binding.executePendingBindings();
        }
    }

    private final class ItemViewHolder extends BalanceSheetViewHolder<BalanceSheetSectionItem, ListItemBalanceSheetSectionItemBinding> {

        private final String currency;

        ItemViewHolder(ListItemBalanceSheetSectionItemBinding binding, String currency) {
            super(binding);
            this.currency = currency;
        }

        /**
         * Asset and liability rows have null transition names. Setting them on every bind
         * therefore also clears names left behind by a fund row that this holder showed earlier.
         */
        void bind(BalanceSheetSectionItem item) {
            binding.setSubtitle(currency);
            binding.setItem(item);
            ViewCompat.setTransitionName(binding.nameView, item.getLabelTransition());
            ViewCompat.setTransitionName(binding.amountView, item.getValueTransition());
        }
    }

    /**
     * An inner class rather than static, because binding calls the adapter's
     * notifyTransitionListener.
     */
    private final class TotalViewHolder extends BalanceSheetViewHolder<BalanceSheetSectionItem, ListItemBalanceSheetSectionTotalBinding> {

        TotalViewHolder(ListItemBalanceSheetSectionTotalBinding binding) {
            super(binding);
        }

        /**
         * Transition names are set on every bind, null for the assets and liabilities totals, so a
         * reused holder drops the owner funds names.
         */
        void bind(BalanceSheetSectionItem item) {

            binding.setItem(item);

            ViewCompat.setTransitionName(binding.labelView, item.getLabelTransition());
            ViewCompat.setTransitionName(binding.valueView, item.getValueTransition());

            // Set a listener on the view so we know when it has been attached and we can notify
            // the transition listener.
            if (item.isHighlighted()) {

                // The listener removes itself on its first attach or detach, so each registration
                // fires at most once; the notice waits until the row is actually in the window.
                itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        itemView.removeOnAttachStateChangeListener(this);
                        notifyTransitionListener();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // If the row leaves the window first, the listener goes away without
                        // notifying, and a later bind of a highlighted item registers a new one.
                        itemView.removeOnAttachStateChangeListener(this);
                    }
                });
            }
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void notifyTransitionListener() {
        if (transitionListener != null) {
            transitionListener.onViewsAttached();
        }
    }

    /**
     * Receives one call each time a registered highlighted total row is attached to the window.
     */
    public interface OnTransitionViewsAttachedListener {
        /**
         * Notifies the listener that the transition views have been attached to the window.
         */
        void onViewsAttached();
    }

    /**
     * Holds one section before its rows are laid out; only addSection reads it.
     */
    private static class BalanceSheetSection {
        private final int titleResId;
        private final List<BalanceSheetSectionItem> items;
        private final BalanceSheetSectionItem total;
        private BalanceSheetSection(int titleResId, List<BalanceSheetSectionItem> items, BalanceSheetSectionItem total) {
            this.titleResId = titleResId;
            this.items = items;
            this.total = total;
        }
        /**
         * A null list counts as empty, so such a section is skipped too.
         */
        private boolean isEmpty() {
            return items == null || items.isEmpty();
        }
    }

    /**
     * Immutable row data: the label and value text, optional transition names for the two views,
     * and whether the row should notify the transition listener once attached.
     */
    public static class BalanceSheetSectionItem {

        private final String label;
        private final String value;
        private final String labelTransition;
        private final String valueTransition;
        private final boolean highlighted;

        /**
         * Arguments come in the order label, label transition, value, value transition, which
         * differs from the field order.
         */
        private BalanceSheetSectionItem(String label, String labelTransition, String value, String valueTransition, boolean highlighted) {
            this.label = label;
            this.labelTransition = labelTransition;
            this.value = value;
            this.valueTransition = valueTransition;
            this.highlighted = highlighted;
        }

        private BalanceSheetSectionItem(String label, String labelTransition, String value, String valueTransition) {
            this(label, labelTransition, value, valueTransition, false);
        }

        /**
         * Rows built this way have no transition names and are never highlighted.
         */
        private BalanceSheetSectionItem(String label, String value) {
            this(label, null, value, null, false);
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        @Nullable
        String getLabelTransition() {
            return labelTransition;
        }

        @Nullable
        String getValueTransition() {
            return valueTransition;
        }

        boolean isHighlighted() {
            return highlighted;
        }
    }
}
