/*
 * Shows one billing statement as HTML in a WebView, identified by an email id passed as an
 * argument. newInstance stores the id under "arg_email_id", and onStart and onRefresh both read it
 * back to call loadDetails. The observer loads each returned HTML string into the WebView and
 * binds the resource for the layout. onViewReady configures the WebView with JavaScript off, zoom
 * controls hidden and the page fitted to the screen width, and keeps links from loading.
 */
package com.pelnorio.android.mycommunity.billing.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.billing.viewModel.StatementDetailsViewModel;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.databinding.FragmentStatementDetailsBinding;

public class StatementDetailsFragment extends BaseRefreshableFragment {

    private StatementDetailsViewModel viewModel;

    /**
     * The id goes into an arguments Bundle so it is kept when the system recreates the fragment.
     */
    public static StatementDetailsFragment newInstance(long emailId) {
        final Bundle arguments = new Bundle();
        arguments.putLong("arg_email_id", emailId);

        final StatementDetailsFragment fragment = new StatementDetailsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, application.getViewModelFactory("Billing"))
                                      .get(StatementDetailsViewModel.class);
    }

    @Override
    protected void onViewReady(final View view) {
        // With JavaScript off, scripts in the statement HTML do not run.
        binding().webView.getSettings().setJavaScriptEnabled(false);
        binding().webView.getSettings().setBuiltInZoomControls(false);
        binding().webView.getSettings().setDisplayZoomControls(false);
        // Overview mode with a wide viewport zooms out so a page laid out wider than the screen
        // fits its width.
        binding().webView.getSettings().setLoadWithOverviewMode(true);
        binding().webView.getSettings().setUseWideViewPort(true);
        // Swallow every link so the statement view never navigates away.
        binding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getDetails().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> resource) {
                handleDetails(resource);
            }

            private void handleDetails(@Nullable Resource<String> resource) {
                if (resource == null) {
                    return;
                }

                // loadData treats the string as the page content itself; the MIME type and
                // encoding tell the WebView how to read it.
                binding().webView.loadData(resource.data, "text/html", "UTF-8");
                binding().setResource(resource);
                binding().executePendingBindings();

                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                }
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads on every start using the id stored by newInstance, so the fragment must be
        // created through newInstance for getArguments to hold it.
        viewModel.loadDetails(getArguments().getLong("arg_email_id"));
    }

    @Override
    protected void onRefresh() {
        // Repeats the onStart load for the same email id.
        viewModel.loadDetails(getArguments().getLong("arg_email_id"));
    }

    @NonNull
    @Override
    protected LegacyContract.ViewModel createModel() {
        return new LegacyContract.ViewModel();
    }

    @NonNull
    @Override
    protected LegacyContract.Controller createController() {
        return new LegacyContract.Controller();
    }

    private FragmentStatementDetailsBinding binding() {
        return (FragmentStatementDetailsBinding) binding;
    }

    /**
     * Empty because the observer sets the resource on the binding itself.
     */
    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_statement_details;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.statement_details_container;
    }

}
