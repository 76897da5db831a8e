package com.pelnorio.android.mycommunity.managerDetails.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.databinding.FragmentManagerDetailsBinding;
import com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel;

/**
 * Fragment to show managers contact information's.
 */
public class ManagerDetailsFragment extends BaseNavigationFragment {

    /**
     * ViewModel instance
     */
    private ManagerDetailsViewModel viewModel;
    /**
     * Number kept while the CALL_PHONE permission request is pending, so the call can be placed
     * after it is granted.
     */
    private String pendingPhoneNumber;

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    /**
     * Create an instance of the fragment
     *
     * @return fragment instance
     */public static ManagerDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        ManagerDetailsFragment fragment = new ManagerDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Build the viewModel scoped to this fragment
        viewModel = ViewModelProviders.of(this,
                ((MyCommunityApp)getActivity().getApplication())
                .getViewModelFactory("ManagerDetails")).get(ManagerDetailsViewModel.class);

        // Add phone call listener
        viewModel.setPhoneCallListener(new ManagerDetailsViewModel.OnPhoneCallListener() {
            @Override
            public void onPhoneCall(String phoneNumber) {
                callPhone(phoneNumber);
            }
        });
    }

    /**
     * Method in charge of checking permissions and calling phone call intent.
     *
     * @param phoneNumber Phone number to call.
     */
    private void callPhone(String phoneNumber) {
        // If proper permissions haven't been granted
        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Request missing permissions
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    1);

            // Save to be used after we obtain granted permissions
            pendingPhoneNumber = phoneNumber;
        } else {
            // All permissions granted, do what you need to do
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is added to the tel: scheme unchanged; ACTION_CALL dials it without a
            // confirmation step.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            getContext().startActivity(intent);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Received permission result for CALL_PHONE permission.
        if (1 == requestCode) {
            // Check if the only required permission has been granted
            if (permissions.length > 0 && grantResults.length > 0
                    && permissions[0].equals(Manifest.permission.CALL_PHONE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // CALL_PHONE permission has been granted. Place the pending call
                if (!TextUtils.isEmpty(pendingPhoneNumber)) {
                    // The permission is now granted, so this call goes straight to the dial
                    // branch.
                    callPhone(pendingPhoneNumber);
                }
            } else {
                // Permissions were not granted
                new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                        .setMessage(R.string.global_phone_call_missing_permissions)
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces a reload each time the fragment resumes, so the details are refreshed on return
        // to the screen.
        viewModel.loadDetails(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Capture website text clicks
        getBinding().websiteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value comes from toString() and is never null, so the following null check
                // always passes.
                String website = ((TextView)view).getText().toString().trim();
                if (website != null) {
                    // Make sure the URL is valid
                    if(!website.startsWith("http") && !website.startsWith("https")) {
                        website = "http://" + website;
                    }

                    // Open the URL in a tab or default browser
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(website));
                    startActivity(intent);
                }
            }
        });

        // ---- Manager details part ----

        // Check for the live data instance
        viewModel.getDetailsLiveData().observe(this, new Observer<Resource<ManagerDetails>>() {
            @Override
            public void onChanged(Resource<ManagerDetails> resource) {
                ManagerDetailsFragment.this.bindResource(resource);
            }
        });

    }

    /**
     * Display the loaded resource of manager details
     *
     * @param resource resource to bind
     */
    private void bindResource(Resource<ManagerDetails> resource) {
        // Nothing is drawn before the first value arrives.
        if (resource == null) {
            return;
        }
        // The resource is loading data
        if (resource.isLoading()) {
            showLoading();
            return;
        }
        // Loading is hidden before an error is handled, so a failed load never leaves the spinner
        // showing.
        hideLoading();
        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
            // On error the layout keeps its previously bound data.
            return;
        }
        // Bind the new resource and its manager details to the layout variables
        binding.setVariable(82, resource);
        binding.setVariable(18, resource.data);
        // Forces the bindings to apply at once, so the data shows in the same frame as the hidden
        // spinner.
        binding.executePendingBindings();
    }

    @Override
    protected void onRefresh() {
        viewModel.loadDetails(true);
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Bind the view model layout variable
        this.binding.setVariable(91, viewModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manager_details;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.manager_details_container;
    }

    private FragmentManagerDetailsBinding getBinding() {
        return ((FragmentManagerDetailsBinding)binding);
    }

    @Override
    public void loadData() {
        // no-op
    }
}
