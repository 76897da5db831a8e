/*
 * Tracks at most one selected position for a RecyclerView adapter and tells the adapter which rows
 * to redraw when the choice changes; position -1 means nothing is selected. When the adapter has
 * stable ids, the selected item's id is remembered too, and after a full data-set change the
 * observer moves the selection to wherever that id now sits.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class SingleChoiceManager {
    private final RecyclerView.Adapter<?> adapter;
    private int selectedPosition;
    private long selectedId;

    public SingleChoiceManager(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Re-locate the selected item by its id after the data set changes
                if (SingleChoiceManager.this.selectedPosition != -1 && SingleChoiceManager.this.adapter.hasStableIds()) {
                    for (int i = 0; i < SingleChoiceManager.this.adapter.getItemCount(); i++) {
                        if (selectedId == SingleChoiceManager.this.adapter.getItemId(i)) {
                            SingleChoiceManager.this.selectedPosition = i;
                            break;
                        }
                    }
                }
            }
        });
        this.selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Toggling the selected row clears the choice, and toggling another row moves it. Both the old
     * and new positions are notified, so going from 2 to 5 redraws rows 2 and 5.
     */
    public void toggleSelection(int pos) {
        int prevSelectedPosition = this.selectedPosition;
        if (prevSelectedPosition == pos) {
            this.selectedPosition = -1;
            this.selectedId = -1;

        } else {
            this.selectedPosition = pos;
            if (adapter.hasStableIds() && -1 != this.selectedPosition) {
                this.selectedId = adapter.getItemId(this.selectedPosition);
            }
        }
        adapter.notifyItemChanged(prevSelectedPosition);
        adapter.notifyItemChanged(this.selectedPosition);
    }

    public boolean isSelected(int pos) {
        return this.selectedPosition == pos;
    }
}
