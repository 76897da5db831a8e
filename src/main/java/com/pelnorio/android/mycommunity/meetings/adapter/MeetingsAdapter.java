/*
 * Binds each meeting to the meeting list item layout through the shared binding adapter, using
 * each meeting's local id as its stable id.
 */
package com.pelnorio.android.mycommunity.meetings.adapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.SimpleBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.data.entity.Meeting;

public class MeetingsAdapter extends SimpleBindingRecyclerViewAdapter<Meeting> {
	public MeetingsAdapter() {
		// 19: data binding variable id of the meeting item
		super(19, R.layout.list_item_meeting);
		setHasStableIds(true);
	}

	@Override
	public long getItemId(int position) {
		// Because the local id is the stable id, two meetings with the same local id are treated
		// as one row.
		return getItem(position).getLocalId();
	}
}
