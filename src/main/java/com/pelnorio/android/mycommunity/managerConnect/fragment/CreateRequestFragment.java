/*
 * Builds the form for filing a new request: category, subcategory and location spinners, a
 * description field and a horizontal strip of attachment thumbnails, each pushing the user's input
 * into CreateRequestViewModel. onCreate obtains the view model, onViewReady wires the widgets to
 * its setters, and onViewCreated observes its LiveData to fill the spinners, enable the send
 * action, launch the image chooser and follow the create call. The submission state then drives a
 * loading dialog, an error message or dialog, or finishing the activity with RESULT_OK. Activity
 * results, permission results and saved state are handed to the view model.
 */
package com.pelnorio.android.mycommunity.managerConnect.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.adapter.LabeledNomenclatureAdapter;
import com.pelnorio.android.mycommunity.core.dialog.ClickableErrorDialogFragment;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.upload.adapter.ThumbnailAdapter;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.databinding.FragmentCreateRequestBinding;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.CreateRequestViewModel;

import java.util.List;

/**
 * UI To submit a new request to the request manager.
 */
public class CreateRequestFragment extends BaseFragment {

	/**
	 * Filled from getRequestTypesState in showRequestTypes; the selected entry is passed to
	 * setRequestType.
	 */
	private LabeledNomenclatureAdapter<RequestTypeWithSubTypes> typeAdapter;

	/**
	 * Its items are replaced whenever getRequestSubTypes emits; the selected entry is passed to
	 * setSubType.
	 */
	private LabeledNomenclatureAdapter<RequestSubType> subTypeAdapter;

	/**
	 * Filled by showLocations; the selected entry is passed to setLocation.
	 */
	private LabeledNomenclatureAdapter<RequestLocation> locationAdapter;

	private CreateRequestViewModel viewModel;

	/**
	 * Shows the Uris from getAttachmentUris; a deleted thumbnail is reported to removeAttachment.
	 */
	private ThumbnailAdapter thumbnailAdapter;

	/**
	 * Null until onCreateOptionsMenu runs, so every use of it checks for null or runs after the
	 * menu exists.
	 */
	private MenuItem sendItem;


	@Override
	protected SupervisingController createController() {
		return legacyController();
	}


	@Override
	protected ViewModel createModel() {
		return legacyViewModel();
	}


	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_create_request;
	}


	public static CreateRequestFragment newInstance() {
		return new CreateRequestFragment();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view model comes from the application's factory for the "ManagerConnect" key and is
		// scoped to this fragment.
		viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication())
				.getViewModelFactory("ManagerConnect")).get(CreateRequestViewModel.class);
		// Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked, and
		// the send and pick-image actions would not appear.
		setHasOptionsMenu(true);
	}


	/**
	 * No binding variables are set; every widget is wired by hand in onViewReady through
	 * getBinding().
	 */
	@Override
	protected void bindLayout(ViewDataBinding binding) {
	}


	@Override
	protected void onViewReady(View view) {
		typeAdapter = new LabeledNomenclatureAdapter<>(R.string.manager_connect_category_label);
		getBinding().categorySpinner.setAdapter(typeAdapter);
		getBinding().categorySpinner.setOnTouchListener(touchListener);
		getBinding().categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The cast relies on typeAdapter holding only RequestTypeWithSubTypes entries.
				viewModel.setRequestType((RequestTypeWithSubTypes) parent.getItemAtPosition(position));
			}


			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Not used
			}
		});

		subTypeAdapter = new LabeledNomenclatureAdapter<>(R.string.manager_connect_subcategory_label);
		getBinding().subcategorySpinner.setAdapter(subTypeAdapter);
		getBinding().subcategorySpinner.setOnTouchListener(touchListener);
		getBinding().subcategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				viewModel.setSubType((RequestSubType) parent.getItemAtPosition(position));
			}


			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Not used
			}
		});

		locationAdapter = new LabeledNomenclatureAdapter<>(R.string.manager_connect_location_label);
		getBinding().locationSpinner.setAdapter(locationAdapter);
		getBinding().locationSpinner.setOnTouchListener(touchListener);
		getBinding().locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				viewModel.setLocation((RequestLocation) parent.getItemAtPosition(position));
			}


			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Every edit pushes the whole current text to the view model, so it always holds what the
		// field shows.
		getBinding().descriptionField.addTextChangedListener(new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				viewModel.setDescription(s.toString());
			}
		});

		thumbnailAdapter = new ThumbnailAdapter();
		// Deletion only informs the view model; the strip is refreshed when getAttachmentUris
		// emits the new list.
		thumbnailAdapter.setOnThumbnailDeletedListener(new ThumbnailAdapter.OnThumbnailDeletedListener() {
			@Override
			public void onThumbnailDeleted(Uri uri) {
				viewModel.removeAttachment(uri);
			}
		});

		getBinding().panelAttachments.attachmentsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		getBinding().panelAttachments.attachmentsList.setAdapter(thumbnailAdapter);

		// The hint text depends on the session's isPropertyZnadooClient flag.
		if (getSession().isPropertyZnadooClient()) {
			getBinding().descriptionField.setHint(
					R.string.manager_connect_znadoo_description_hint);
		} else {
			getBinding().descriptionField.setHint(
					R.string.manager_connect_description_hint);
		}
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		viewModel.getRequestTypesState().observe(this, new Observer<Resource<List<RequestTypeWithSubTypes>>>() {
			@Override
			public void onChanged(Resource<List<RequestTypeWithSubTypes>> resource) {
				// Null emissions are skipped here and in the other Resource observers below.
				if (resource != null) {
					showRequestTypes(resource);
				}
			}
		});

		viewModel.getRequestSubTypes().observe(this, new Observer<List<RequestSubType>>() {
			@Override
			public void onChanged(List<RequestSubType> subTypes) {
				// When the new subtype list is empty, the selection is moved back to position 0
				// before the items are replaced.
				if (subTypes.isEmpty()) {
					getBinding().subcategorySpinner.setSelection(0);
				}
				subTypeAdapter.setItems(subTypes);
			}
		});

		viewModel.getLocationsState().observe(this, new Observer<Resource<List<RequestLocation>>>() {
			@Override
			public void onChanged(Resource<List<RequestLocation>> resource) {
				if (resource != null) {
					showLocations(resource);
				}
			}
		});

		viewModel.getSubmitEnabled().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean enabled) {
				if (enabled != null) {
					// sendItem is assigned in onCreateOptionsMenu; an emission of canSend that
					// arrives before the menu is created is applied when the menu is built.
					if (sendItem != null) {
						sendItem.setEnabled(enabled);
					}
				}
			}
		});

		viewModel.getCreateState().observe(this, new Observer<Resource<Void>>() {
			@Override
			public void onChanged(Resource<Void> resource) {
				if (resource != null) {
					handleUploadState(resource);
				}
			}
		});

		viewModel.getChooserRequests().observe(this, new Observer<Resource<UploadDelegate.ChooserRequest>>() {
			@Override
			public void onChanged(Resource<UploadDelegate.ChooserRequest> resource) {
				if (resource != null) {
					launchChooser(resource);
				}
			}
		});

		viewModel.getAttachmentUris().observe(this, new Observer<List<Uri>>() {
			@Override
			public void onChanged(List<Uri> uris) {
				// Replaces the whole thumbnail list on each emission, including after a deletion
				// or a restore.
				thumbnailAdapter.setUris(uris);
			}
		});
	}


	/**
	 * An error Resource only shows its message; otherwise the chooser intent is started with its
	 * request code, and the result comes back through onActivityResult to handleActivityResult.
	 */
	private void launchChooser(Resource<UploadDelegate.ChooserRequest> resource) {
		if (resource.isError()) {
			showErrorMessage(resource.errorMessage);
		} else {
			startActivityForResult(resource.data.intent, resource.data.requestCode);
		}
	}


	/**
	 * Any state other than loading first dismisses the loading dialog. An error whose message is
	 * error_uploading_request_attachments opens a dialog whose OK button also calls
	 * finishWithResult, so that case still ends the screen with RESULT_OK; any other error only
	 * shows its message and keeps the form open; success finishes at once.
	 */
	private void handleUploadState(Resource<Void> resource) {
		if (resource.isLoading()) {
			showLoading();
		} else {
			hideLoading();
			if (resource.isError()) {
				if (R.string.error_uploading_request_attachments == resource.errorMessage) {
					showErrorDialog();
				} else {
					showErrorMessage(resource.errorMessage);
				}
			} else {
				finishWithResult();
			}
		}
	}


	/**
	 * Loading is ignored and an error only shows its message. Null data hides the location
	 * spinner; a list, even an empty one, is set on the adapter and the spinner is shown.
	 */
	private void showLocations(Resource<List<RequestLocation>> resource) {
		if (resource.isLoading()) {
			return;
		}

		if (resource.isError()) {
			showErrorMessage(resource.errorMessage);
			return;
		}

		List<RequestLocation> locations = resource.data;
		if (locations == null) {
			getBinding().locationSpinner.setVisibility(View.GONE);
		} else {
			locationAdapter.setItems(locations);
			getBinding().locationSpinner.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Loading states leave the spinner unchanged; an error shows its message and keeps the
	 * previous items.
	 */
	private void showRequestTypes(Resource<List<RequestTypeWithSubTypes>> resource) {
		if (resource.isLoading()) {
			return;
		}

		if (resource.isError()) {
			showErrorMessage(resource.errorMessage);
			return;
		}

		typeAdapter.setItems(resource.data);
	}


	protected LegacyContract.ViewModel legacyViewModel() {
		return new LegacyContract.ViewModel();
	}


	protected LegacyContract.Controller legacyController() {
		return new LegacyContract.Controller();
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflation order sets the order in which the two menus' items are added.
		inflater.inflate(R.menu.menu_image_picker, menu);
		inflater.inflate(R.menu.menu_create_request, menu);

		sendItem = menu.findItem(R.id.action_send);
		// Send takes the current canSend value and stays disabled while none is known; both menus are
		// inflated into one, so the pick-image and send actions share this options menu.
		Boolean enabled = viewModel.getSubmitEnabled().getValue();
		sendItem.setEnabled(enabled != null && enabled);
	}


	@Override
	public void onResume() {
		super.onResume();
		// The request types are loaded on every resume, as in the request list.
		viewModel.loadRequestTypes();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pick image falls through to the superclass result after starting the chooser request,
		// while send is consumed here by returning true.
		switch (item.getItemId()) {
			case R.id.action_pick_image:
				// The chooser intent or an error arrives later through getChooserRequests and
				// launchChooser.
				viewModel.requestChooser(getContext());
				break;

			case R.id.action_send:
				viewModel.submitRequest();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, goes straight to the view model.
		viewModel.handleActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The view model writes its own state into outState, and onViewStateRestored reads it
		// back.
		viewModel.saveState(outState);
	}


	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// savedInstanceState is passed on unchanged, so it is null on a first creation.
		viewModel.restoreState(savedInstanceState);
	}


	/**
	 * The caller receives RESULT_OK without any data Intent before the activity closes.
	 */
	private void finishWithResult() {
		final Activity activity = getActivity();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}


	@Override
	public void showLoading() {
		// The "dialog_loading" tag is the one hideLoading looks up to dismiss this dialog.
		LoadingDialogFragment.newInstance(getString(R.string.manager_connect_create_request_loading_message))
				.show(getFragmentManager(), "dialog_loading");
	}


	@Override
	public void hideLoading() {
		LoadingDialogFragment dialog = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
		// Does nothing when no loading dialog is showing.
		if (null != dialog) {
			dialog.dismiss();
		}
	}


	/**
	 * The dialog's only button finishes the screen with RESULT_OK.
	 */
	public void showErrorDialog() {
		ClickableErrorDialogFragment.newInstance(
				R.string.error_uploading_request_attachments,
				R.string.ok,
				new ClickableErrorDialogFragment.ClickableErrorButtonListener() {
					@Override
					public void onClick() {
						finishWithResult();
					}
				}
		).show(getFragmentManager(), ClickableErrorDialogFragment.TAG);
	}


	private FragmentCreateRequestBinding getBinding() {
		// binding is set by BaseFragment; the cast matches the layout returned by getLayoutResId.
		return (FragmentCreateRequestBinding) binding;
	}


	// Hides the keyboard when one of the spinners is touched.
	private final View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
			hideKeyboard();
			// Returning false leaves the event unconsumed, so the spinner still opens after the
			// keyboard is hidden.
			return false;
		}
	};

}
