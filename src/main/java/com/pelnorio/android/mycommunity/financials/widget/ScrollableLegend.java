/*
 * Displays chart legend entries as one horizontally scrolling row of text labels, each with a
 * coloured marker at its start. The charts in this package call setEntries after setting their
 * data. The private adapter then swaps in the new array and redraws every row, and clearEntries
 * makes the same call with an empty array.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.LegendEntry;
import com.pelnorio.MyCommunity.PearlIsland.R;

// This is a RecyclerView with horizontal scrolling enabled and will be populated
// with the entries from MPAndroidChart's Legend instances, in place of the
// default Legend view.
public class ScrollableLegend extends RecyclerView {

	public ScrollableLegend(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollableLegend(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setUpList(context);
	}

	private void setUpList(Context context) {
		setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		setAdapter(new LegendAdapter());

		addItemDecoration(new ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
				// Every item except the first gets a 12dp gap on its left, so the row starts flush
				// and the space falls only between labels.
				if (parent.getChildAdapterPosition(view) != 0) {
					outRect.left = (int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());
				}
			}
		});
	}

	void setEntries(LegendEntry[] entries) {
		// The cast relies on setUpList having installed a LegendAdapter in the constructor.
		LegendAdapter adapter = (LegendAdapter) getAdapter();
		adapter.updateEntries(entries);
	}

	void clearEntries() {
		setEntries(new LegendEntry[0]);
	}

	private static final class LegendAdapter extends RecyclerView.Adapter<LegendViewHolder> {

		private LegendEntry[] entries;

		@Override
		public int getItemCount() {
			// Before the first setEntries the array is null, and the list shows no items.
			return entries == null ? 0 : entries.length;
		}

		@Override
		public LegendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createLabelHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(LegendViewHolder holder, int position) {
			bindEntry(holder, position);
		}

		private void updateEntries(LegendEntry[] entries) {
			// The array is held by reference, and notifyDataSetChanged rebinds every visible row.
			this.entries = entries;

			notifyDataSetChanged();
		}

		public LegendViewHolder createLabelHolder(ViewGroup parent, int viewType) {
			TextView view = new TextView(parent.getContext());
			// Rows are plain TextViews created in code, so the text style and caps are applied
			// here for each new holder.
			TextViewCompat.setTextAppearance(view, R.style.Typography_T15_C3);
			view.setAllCaps(true);

			return new LegendViewHolder(view);
		}

		public void bindEntry(LegendViewHolder holder, int position) {
			// Holders are reused across positions, so every property is set again on each bind.
			LegendEntry entry = entries[position];
			TextView view = (TextView) holder.itemView;
			view.setText(entry.label);

			// The cast expects legend_marker to load as a GradientDrawable. mutate gives this row
			// its own state, so setting its colour does not recolour markers in other rows that
			// share the drawable.
			GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(
					view.getContext(), R.drawable.legend_marker);
			drawable.mutate();
			drawable.setColor(entry.formColor);

			view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

			// A 4dp gap separates the marker from the text.
			int padding = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 4.0f, view.getResources().getDisplayMetrics());
			view.setCompoundDrawablePadding(padding);
		}
	}

	private static final class LegendViewHolder extends RecyclerView.ViewHolder {

		private LegendViewHolder(View itemView) {
			super(itemView);
		}
	}

}
