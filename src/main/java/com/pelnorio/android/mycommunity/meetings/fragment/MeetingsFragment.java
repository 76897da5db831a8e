/*
 * Shows the meeting list and keeps it in step with the view model's resource stream. onCreate
 * subscribes to the view model's LiveData, and onViewReady builds the RecyclerView and its
 * adapter. Each non-null resource pushes its data into the adapter and the layout binding, and an
 * error resource also shows its message. onResume starts a load without forcing a refresh, while
 * loadData and onRefresh force one. Clicking a meeting hands it to onDownload.
 */
package com.pelnorio.android.mycommunity.meetings.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.download.fragment.BaseArchComponentsDownloadableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.Meeting;
import com.pelnorio.android.mycommunity.meetings.adapter.MeetingsAdapter;
import com.pelnorio.android.mycommunity.meetings.viewModel.MeetingsViewModel;

import java.util.List;

public class MeetingsFragment extends BaseArchComponentsDownloadableFragment<Meeting, MeetingsViewModel> {
	private MeetingsAdapter adapter;

	public static MeetingsFragment newInstance() {
		return new MeetingsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // With the fragment as lifecycle owner, values arrive only while it is started.
        // applyResource relies on the adapter that onViewReady creates.
        getViewModel().getResources().observe(this, new Observer<Resource<List<Meeting>>>() {
            @Override
            public void onChanged(Resource<List<Meeting>> resource) {
                applyResource(resource);
            }

            private void applyResource(Resource<List<Meeting>> resource) {
                // Null resources stop here, so the outer applyResource can read data and isError
                // without checking for null.
                if (resource == null) {
                    return;
                }

                MeetingsFragment.this.applyResource(resource);
            }
        });
	}

    private void applyResource(Resource<List<Meeting>> resource) {
        // The adapter receives resource.data in every state, loading and error included. What the
        // adapter does with that value decides what the list shows at those times.
        adapter.updateItems(resource.data);
        // 82: data binding variable id of the resource
        binding.setVariable(82, resource);
        // Applies the new resource to the layout right away instead of on the next frame.
        binding.executePendingBindings();

        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

	@Override
	protected Class<MeetingsViewModel> getViewModelClass() {
		return MeetingsViewModel.class;
	}

	@Override
	protected void bindLayout(ViewDataBinding viewDataBinding) {
	}

	@Override
	protected void onViewReady(final View rootView) {
		// Despite the variable name, this is the meetings list.
		RecyclerView messagesList = (RecyclerView) rootView.findViewById(R.id.meetings_list);
		messagesList.setLayoutManager(new LinearLayoutManager(getContext()));
		messagesList.addItemDecoration(new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.meetings_item_vertical_spacing)));

		adapter = new MeetingsAdapter();
		adapter.setOnItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<Meeting>() {
			@Override
			public void onItemClick(View view, Meeting item) {
				onDownload(item);
			}
		});

		messagesList.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Passing false can still refresh, because the view model ORs this flag with its active
		// state.
		getViewModel().loadMeetings(false);
	}

	@Override
	public void loadData() {
		// Forces a repository refresh, the same as a pull-to-refresh.
		getViewModel().loadMeetings(true);
	}

	@Override
	protected void onRefresh() {
		 getViewModel().loadMeetings(true);
	}

	@Override
	protected String getViewModelKey() {
		return "Meetings";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_meetings;
	}

	@Override
	protected int getRefreshLayoutId() {
		return R.id.meetings_refresh_layout;
	}
}
