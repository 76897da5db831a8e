/*
 * Edits the text of an existing request comment passed in as a parcelable argument. onCreate reads
 * the argument, stops if it is missing and hands it to EditRequestCommentViewModel, which the
 * layout is bound to. onViewCreated copies the comment text into the edit field once, keeps the
 * save action's enabled state in line with comment validity, and follows the update call. Saving
 * calls updateComment; loading shows a dialog, an error shows a message and success finishes the
 * activity with RESULT_OK.
 */
package com.pelnorio.android.mycommunity.managerConnect.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.databinding.FragmentEditRequestCommentBinding;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel;

public class EditRequestCommentFragment extends BaseFragment {

	private EditRequestCommentViewModel viewModel;

	private MenuItem saveItem;


	@Override
	protected SupervisingController createController() {
		return legacyController();
	}


	@Override
	protected ViewModel createModel() {
		return legacyViewModel();
	}


	/**
	 * The comment is stored under "param_comment", the key onCreate reads back.
	 */
	public static EditRequestCommentFragment newInstance(RequestComment comment) {
		final Bundle args = new Bundle();
		args.putParcelable("param_comment", comment);

		final EditRequestCommentFragment fragment = new EditRequestCommentFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final RequestComment parcelable = (RequestComment) getArguments().getParcelable("param_comment");
		// A fragment created without newInstance has no comment and stops here.
		Preconditions.checkNotNull(parcelable, "Missing required parameter comment");

		viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication())
				.getViewModelFactory("ManagerConnect")).get(EditRequestCommentViewModel.class);
		// The comment is set on every onCreate, including after the fragment is recreated.
		viewModel.setComment(parcelable);
		setHasOptionsMenu(true);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only the first emitted text is copied into the field; removing the observer stops later
		// emissions from overwriting what the user is typing.
		viewModel.getCommentText().observe(this, new Observer<String>() {
			@Override
			public void onChanged(String text) {
				getBinding().commentEdit.setText(text);
				viewModel.getCommentText().removeObserver(this);
			}
		});

		viewModel.getCommentValid().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean enabled) {
				// Skipped while the menu does not exist yet; onCreateOptionsMenu then applies the
				// current value.
				if (enabled != null && saveItem != null) {
					saveItem.setEnabled(enabled);
				}
			}
		});

		viewModel.getUpdateState().observe(this, new Observer<Resource<Void>>() {
			@Override
			public void onChanged(Resource<Void> voidResource) {
				if (voidResource != null) {
					handleCommentUpdate(voidResource);
				}
			}
		});
	}


	/**
	 * Loading shows the dialog; an error or success first dismisses it, then shows the message or
	 * finishes with RESULT_OK.
	 */
	private void handleCommentUpdate(Resource<Void> voidResource) {
		if (voidResource.isLoading()) {
			showLoading();
		} else if (voidResource.isError()) {
			hideLoading();
			showErrorMessage(voidResource.errorMessage);
		} else {
			hideLoading();
			finishWithResult();
		}
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_edit_comment, menu);

		saveItem = menu.findItem(R.id.action_update_comment);
		final Boolean enabled = viewModel.getCommentValid().getValue();
		// While no validity value is known, the item keeps the enabled state set in the menu
		// resource.
		if (enabled != null) {
			saveItem.setEnabled(enabled);
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (R.id.action_update_comment == item.getItemId()) {
			viewModel.updateComment();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


	protected LegacyContract.ViewModel legacyViewModel() {
		return new LegacyContract.ViewModel();
	}


	protected LegacyContract.Controller legacyController() {
		return new LegacyContract.Controller();
	}


	@Override
	protected void bindLayout(ViewDataBinding binding) {
		// Sets the view model on the binding so layout expressions can reach it.
		getBinding().setViewModel(viewModel);
	}


	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_edit_request_comment;
	}


	@Override
	public void showLoading() {
		LoadingDialogFragment.newInstance(getString(R.string.edit_request_comment_loading_message))
				.show(getFragmentManager(), "dialog_loading");
	}


	@Override
	public void hideLoading() {
		// Looks up the dialog by the tag showLoading used and does nothing when none is showing.
		LoadingDialogFragment dialog = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
		if (null != dialog) {
			dialog.dismiss();
		}
	}


	private void finishWithResult() {
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}


	private FragmentEditRequestCommentBinding getBinding() {
		return (FragmentEditRequestCommentBinding) binding;
	}

}
