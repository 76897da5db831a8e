/*
 * Shows a fixed block of five general ledger rows, or an empty label when there is no data. Each
 * call to setGeneralLedgerDetails removes the previous rows and then inflates five new ones: real
 * entries fill the first slots and placeholder "-" rows fill the rest. It also collects view and
 * transition-name pairs for a shared-element transition, starting with the title and adding the
 * first row's date and amount labels. Amounts are coloured by sign.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.StringUtils;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GeneralLedgerSummaryView extends CurrencyAwareCardView {

    /**
     * Shared by every instance; the default locale is read once, when the class is initialised.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private LinearLayout container;
    private TextView emptyLabel;
    /**
     * Starts with the title pair; each bind of a non-empty list appends the first row's date and
     * amount labels.
     */
    private List<Pair<View, String>> transitionViewPairs;

    public GeneralLedgerSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralLedgerSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_general_ledger_summary, this, true);
        container = findViewById(R.id.general_ledger_container);
        emptyLabel = findViewById(R.id.general_ledger_summary_empty_label);

        final View title = findViewById(R.id.general_ledger_title);
        transitionViewPairs = new ArrayList<>();
        // The title is paired with the transition name already set on it in the layout.
        transitionViewPairs.add(Pair.create(title, ViewCompat.getTransitionName(title)));
    }

    public Pair<View, String>[] getTransitionViewPairs() {
        // Builds a new array on every call; a raw Pair array is used because Java cannot create
        // generic arrays.
        return transitionViewPairs.toArray(new Pair[transitionViewPairs.size()]);
    }

    public void setGeneralLedgerDetails(List<GeneralLedgerDetail> generalLedgerDetails) {
        // Old rows are removed before the empty check, so binding null or an empty list also
        // clears earlier rows.
        clearRows();
        if (generalLedgerDetails == null || generalLedgerDetails.isEmpty()) {
            emptyLabel.setVisibility(VISIBLE);
            return;
        }

        emptyLabel.setVisibility(GONE);
        // Always five rows, whatever the list length: 2 details give rows 0 and 1 bound and rows 2
        // to 4 showing "-", and 8 details show only the first five.
        final int size = 5;
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_general_ledger_summary, container, false);
            bindRow(getDetailAt(generalLedgerDetails, i), view, i);
            // Inserting at i + 1 keeps container child 0 in front, so the rows sit at indices 1 to
            // 5, the same range clearRows removes.
            container.addView(view, i + 1);
        }
    }

    private void clearRows() {
        // With two or fewer children there are no rows to remove yet; otherwise the five rows at
        // indices 1 to 5 are dropped.
        if (container.getChildCount() > 2) {
            container.removeViews(1, 5);
        }
    }

    private GeneralLedgerDetail getDetailAt(List<GeneralLedgerDetail> generalLedgerDetails, int position) {
        // Returns null for any position past the end; with 3 details, position 3 gives 3 > 2 and
        // so null.
        return position > generalLedgerDetails.size() - 1 ? null : generalLedgerDetails.get(position);
    }

    private void bindRow(GeneralLedgerDetail generalLedgerDetail, View rowView, int position) {
        TextView dateLabel = rowView.findViewById(R.id.general_ledger_detail_date);
        TextView descriptionLabel = rowView.findViewById(R.id.general_ledger_detail_description);
        TextView amountLabel = rowView.findViewById(R.id.general_ledger_detail_amount);

        if (generalLedgerDetail == null) {
            bindEmptyRow(dateLabel, descriptionLabel, amountLabel);
        } else {
            bindDetailRow(dateLabel, descriptionLabel, amountLabel, generalLedgerDetail);
            // Only row 0's labels join the transition, and only when that row holds a real entry.
            if (position == 0) {
                transitionViewPairs.add(Pair.create(dateLabel, getContext().getString(R.string.general_ledger_date_transition)));
                transitionViewPairs.add(Pair.create(amountLabel, getContext().getString(R.string.general_ledger_amount_transition)));
            }
        }
    }

    private void bindDetailRow(TextView dateLabel, TextView descriptionLabel, TextView amountLabel, GeneralLedgerDetail generalLedgerDetail) {
        dateLabel.setText(DATE_FORMAT.format(new Date(generalLedgerDetail.getTransactionDate())));
        descriptionLabel.setText(generalLedgerDetail.getTransactionDescription());

        String amount = generalLedgerDetail.getTransactionAmount();
        amountLabel.setText(formatAmount(amount));
        // The sign is tested on the raw amount string before formatting: negative amounts get c7
        // and all others get c9.
        if (StringUtils.isNegative(amount)) {
            amountLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.c7));
        } else {
            amountLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.c9));
        }
    }

    private void bindEmptyRow(TextView dateLabel, TextView descriptionLabel, TextView amountLabel) {
        // Date and amount are GONE and the description shows a centred "-", so an empty slot reads
        // as a single dash.
        dateLabel.setVisibility(GONE);
        amountLabel.setVisibility(GONE);
        descriptionLabel.setText("-");
        descriptionLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public final static class BindingAdapter {
        /**
         * Binding adapter for generalLedgerDetailsData; it forwards, so null shows the empty
         * label.
         */
        @androidx.databinding.BindingAdapter("generalLedgerDetailsData")
        public static void bindGeneralLedgerDetails(GeneralLedgerSummaryView generalLedgerSummaryView, List<GeneralLedgerDetail> generalLedgerDetails) {
            generalLedgerSummaryView.setGeneralLedgerDetails(generalLedgerDetails);
        }
    }
}
