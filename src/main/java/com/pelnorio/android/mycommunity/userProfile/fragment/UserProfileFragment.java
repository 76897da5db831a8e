/*
 * Shows a user profile from UserProfileViewModel through data binding and pushes the avatar and
 * formatted name into the hosting UserProfileActivity's header. The view model is fetched in
 * onCreate, observers are attached in onViewCreated, and each onResume asks it to load again.
 * Profile updates drive a loading dialog, an error message or the bound data, and navigation
 * events go to navigateWithOptions.
 */
package com.pelnorio.android.mycommunity.userProfile.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.UserNameUtil;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.databinding.FragmentUserProfileBinding;
import com.pelnorio.android.mycommunity.userProfile.activity.UserProfileActivity;
import com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel;

public class UserProfileFragment extends BaseFragment {

	private UserProfileViewModel viewModel;

	public static UserProfileFragment newInstance() {
		return new UserProfileFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to this fragment and built by the factory the application returns for
		// "UserProfile", so it survives configuration changes.
		viewModel = ViewModelProviders.of(
			this,
			((MyCommunityApp) getActivity().getApplication()).getViewModelFactory("UserProfile")
		).get(UserProfileViewModel.class);
	}

	@Override
	protected SupervisingController createController() {
		return createLegacyContractController();
	}

	@Override
	protected ViewModel createModel() {
		return createLegacyContractViewModel();
	}

	protected LegacyContract.ViewModel createLegacyContractViewModel() {
		return new LegacyContract.ViewModel();
	}

	protected LegacyContract.Controller createLegacyContractController() {
		return new LegacyContract.Controller();
	}

	@Override
	protected void bindLayout(ViewDataBinding binding) {
		// The binding argument is ignored, and getBinding casts the base class's binding field
		// instead.
		getBinding().setViewModel(viewModel);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Observing with the view lifecycle owner removes the observer when the view is destroyed,
		// so observers from an earlier view do not pile up.
		viewModel.getProfile().observe(getViewLifecycleOwner(), new Observer<Resource<UserProfile>>() {
			@Override
			public void onChanged(Resource<UserProfile> userProfile) {
				if (userProfile != null) {
					bindProfile(userProfile);
				}
			}
		});

		viewModel.getNavigationEvents().observe(getViewLifecycleOwner(), new Observer<NavigationEvent>() {
			@Override
			public void onChanged(NavigationEvent event) {
				navigateWithOptions(event.getTarget(), event.getArguments(), event.getOptions());
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every return to the foreground, not only the first time.
		viewModel.loadProfile(false);
	}

	@Override
	public void onPause() {
		// The release cast relies on the controller being the LegacyContract.Controller that
		// createController returns.
		super.onPause();
		((LegacyContract.Controller) controller).release();
	}

	@Override
	public void showLoading() {
		// The tagged lookup keeps repeated loading states from stacking dialogs. isAdded guards
		// getString, which needs an attached fragment.
		LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");

		if (fragment == null) {
			if (isAdded()) {
				fragment = LoadingDialogFragment.newInstance(getString(R.string.user_profile_loading_message));
				fragment.show(getFragmentManager(), "dialog_loading");
			}
		}
	}

	@Override
	public void hideLoading() {
		final LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
		if (fragment != null) {
			fragment.dismiss();
		}
	}

	private void showAvatar(String avatarUrl) {
		UserProfileActivity activity = (UserProfileActivity) getActivity();
		if (activity != null) {
			// The avatar URL is passed as both header arguments to setTitleText.
			activity.setTitleText(avatarUrl, avatarUrl);
		}
	}

	private void showUserName(String firstName, String lastName, String userName) {
		UserProfileActivity activity = (UserProfileActivity) getActivity();
		if (activity != null) {
			// The email is passed as the userName argument of the formatter, and null is passed as
			// the second header argument.
			activity.setSubtitleText(UserNameUtil.formatFullName(activity, firstName, lastName, userName), null);
		}
	}

	private void bindProfile(Resource<UserProfile> userProfile) {
		// Example: a loading Resource shows the dialog, and the next error or success Resource
		// hides it before showing the message or the data.
		if (userProfile.isLoading()) {
			showLoading();
		} else {
			hideLoading();

			if (userProfile.isError()) {
				showErrorMessage(userProfile.errorMessage);

			} else {
				final UserProfile response = userProfile.data;

				// Success data may be null but is bound anyway, and executePendingBindings applies
				// it at once. The header is updated only for a non-null profile.
				getBinding().setUserProfile(response);
				getBinding().executePendingBindings();

				if (response != null) {
					showAvatar(response.getAvatarUrl());
					showUserName(response.getFirstName(), response.getLastName(), response.getEmail());
				}
			}
		}
	}

	public FragmentUserProfileBinding getBinding() {
		return (FragmentUserProfileBinding) binding;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_user_profile;
	}
}
