/*
 * Shows the details of one balance sheet, passed in as an argument, as a sectioned list in a
 * RecyclerView. A nested item decoration adds spacing and divider lines to the list. Once the view
 * exists the sheet goes to the controller, and a property-change callback on the model copies the
 * model's sheet into the adapter. A menu item opens a filter dialog; the chosen period makes the
 * controller load another balance sheet and retitles the action bar. The postponed enter
 * transition starts when the adapter reports its transition views attached.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.adapter.BalanceSheetSectionAdapter;
import com.pelnorio.android.mycommunity.financials.controller.BalanceSheetDetailsController;
import com.pelnorio.android.mycommunity.financials.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.financials.model.BalanceSheetDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;
import com.pelnorio.android.mycommunity.financials.view.BalanceSheetDetailsView;

import java.util.Calendar;

public class BalanceSheetDetailsFragment extends BaseDetailsFragment<BalanceSheetDetailsViewModel, BalanceSheetDetailsView, BalanceSheetDetailsController>
        implements BalanceSheetDetailsView {

    /**
     * Stores the sheet under the argument key that onViewCreated reads back and checks, so a
     * fragment built without this factory fails there.
     */
    public static BalanceSheetDetailsFragment newInstance(BalanceSheet sheet) {
        Bundle args = new Bundle();
        args.putParcelable("arg_balance_sheet", sheet);

        BalanceSheetDetailsFragment fragment = new BalanceSheetDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set in onViewReady and filled only by the model callback registered in onViewCreated, never
     * directly from the arguments.
     */
    private BalanceSheetSectionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A filter dialog that the system restored has lost its listener, so a fresh one takes its
        // place.
        if (FilterDialog.dismissWithoutListener(getFragmentManager(), "dialog_financial_details_filter")) {
            showFilterDialog();
        }
        // Without this, onCreateOptionsMenu is not called and the filter item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onViewReady(View root) {
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.balance_sheet_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new BalanceSheetListItemDecoration(getContext()));

        adapter = new BalanceSheetSectionAdapter(getContext());
        // The shared-element enter transition waits until the adapter's transition views are
        // attached, so it animates into list content rather than an empty list.
        adapter.setTransitionListener(new BalanceSheetSectionAdapter.OnTransitionViewsAttachedListener() {
            @Override
            public void onViewsAttached() {
                ActivityCompat.startPostponedEnterTransition(getActivity());
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only property id 79 triggers a refresh; on that change the whole sheet is pushed into
        // the adapter again, and other model properties are ignored here.
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (79 == propertyId) {
                    adapter.setBalanceSheet(model.getSheet());
                }
            }
        });

        BalanceSheet balanceSheet = getArguments().getParcelable("arg_balance_sheet");

        // A missing argument stops here with this message, before the controller receives
        // anything.
        Preconditions.checkNotNull(balanceSheet, "Required argument balance sheet missing");

        // The callback is registered first, so any model change this call makes already reaches
        // the adapter.
        controller.updateSheet(balanceSheet);
    }

    @Override
    protected BalanceSheetDetailsViewModel createModel() {
        // Model and controller both come from the module registered under "Financials"; the cast
        // requires that module to be a FinancialModule.
        FinancialModule module = (FinancialModule) getModule("Financials");

        return module.createBalanceSheetDetailsViewModel();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_balance_sheet_details;
    }

    @Override
    protected BalanceSheetDetailsController createController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createBalanceSheetDetailsController(getContext(), this, model, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_financial_details_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_financial_details_filter == item.getItemId()) {
            showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        // The dialog preselects the model's current index.
        FilterDialog dialog = FilterDialog.newInstance(
                2,
                model.getIndex(),
                new FilterDialog.OnTimePeriodChosenListener() {
                    @Override
                    public void onTimePeriodChosen(int position, Calendar startDate, Calendar endDate) {
                        // The first period ends at the end of the financial year
                        if (position == 0) {
                            endDate = Calendar.getInstance();
                            endDate.setTimeInMillis(getSession().getFinancialYearEnd());
                        }
                        // Only the end date and position reach the controller; the dialog's start
                        // date is dropped, so a sheet is loaded as of a single date.
                        controller.loadBalanceSheet(getSession().getPropertyId(), endDate, position);
                        // The action bar title follows the chosen position; the cast requires an
                        // AppCompatActivity host.
                        FinancialUIUtils.setTimePeriodTitle((AppCompatActivity) getActivity(), position);
                    }
                });
        // The tag must match the one onCreate checks, so a dialog restored after recreation is
        // found and replaced.
        dialog.show(getFragmentManager(), "dialog_financial_details_filter");
    }

    /**
     * Adds space above items of view type 1 and draws a one-dip line between consecutive items of
     * view type 2.
     */
    private static class BalanceSheetListItemDecoration extends RecyclerView.ItemDecoration {

        private final Paint dividerPaint;

        private BalanceSheetListItemDecoration(Context context) {
            dividerPaint = new Paint();
            dividerPaint.setColor(ContextCompat.getColor(context, R.color.c13));
            // Stroke width is 1dp in pixels, e.g. 3 px at a display density of 3.
            dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                    context.getResources().getDisplayMetrics()));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            // Only the top offset is set. For example, a type 1 item at position 5 gets the card
            // margin above it, while one at position 0 gets none.
            if (position != 0 && 1 == parent.getAdapter().getItemViewType(position)) {
                // Space above every section heading except at the first position
                outRect.top = (int) parent.getContext().getResources().getDimension(R.dimen.financial_card_margin_top);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // Only attached children are visited, so lines are drawn for the rows on screen.
            int count = parent.getChildCount();
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Each line is inset by this margin at both ends.
            float padding = parent.getResources().getDimension(R.dimen.activity_horizontal_margin);

            for (int i = 0; i < count; i++) {
                final View view = parent.getChildAt(i);
                final int position = parent.getChildAdapterPosition(view);
                if (2 != adapter.getItemViewType(position)) {
                    continue;
                }
                // Only draw a divider when the next item is of the same type
                final int nextPosition = position + 1;
                // Type 2 items at positions 4 and 5 get a line under 4 only; 5 gets none when
                // position 6 is another type or past the end. The bounds check keeps
                // getItemViewType from being asked about a position beyond the adapter.
                if (nextPosition >= adapter.getItemCount() || 2 != adapter.getItemViewType(nextPosition)) {
                    continue;
                }
                float leftPadding = view.getLeft() + padding;
                float rightPadding = view.getRight() - padding;
                // The line sits on the child's bottom edge; ItemDecoration.onDraw runs before the
                // children are drawn, so it lies beneath them.
                canvas.drawLine(leftPadding, view.getBottom(), rightPadding, view.getBottom(), dividerPaint);
            }
        }
    }

}
