/*
 * Shows an external payment page in a WebView and closes its activity with a result once the page
 * navigates to a cancel or approval path. onCreate asks a PaymentViewModel, taken from the app's
 * factory for "PropertyCharges", to load the payment URL from the base URL argument. onViewCreated
 * then configures the WebView and loads each non-null URI the view model publishes. After every
 * page load, styles in the app's primary colors are injected so that the page's primary buttons
 * match the app.
 */
package com.pelnorio.android.mycommunity.propertyCharges.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.databinding.FragmentPaymentBinding;
import com.pelnorio.android.mycommunity.propertyCharges.viewModel.PaymentViewModel;

public class PaymentFragment extends BaseFragment {

    /**
     * Set in onCreate and read by the observer in onViewCreated and by bindLayout; the fragment
     * lifecycle runs onCreate before the view is created.
     */
    private PaymentViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_payment;
    }

    @Override
    protected SupervisingController createController() {
        return buildController();
    }

    @Override
    protected ViewModel createModel() {
        // The base class takes its model from onDeleteConfirmed, which returns a plain
        // LegacyContract.ViewModel; the payment state itself lives in viewModel.
        return onDeleteConfirmed();
    }

    public static PaymentFragment newInstance(String paymentSystemUrl) {
        final PaymentFragment fragment = new PaymentFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("payment_system_base_url", paymentSystemUrl);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication())
                .getViewModelFactory("PropertyCharges")).get(PaymentViewModel.class);

        // The base URL comes from the arguments that newInstance sets.
        final String paymentSystemBaseUrl = getArguments().getString("payment_system_base_url");
        viewModel.loadPaymentUrl(paymentSystemBaseUrl);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupWebView();

        // Observed with the fragment as owner; each new non-null URI replaces the page shown, and
        // a null one is ignored.
        viewModel.getPaymentUri().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object uri) {
                handleUri((Uri) uri);
            }

            public void handleUri(Uri uri) {
                if (uri != null) {
                    final String url = uri.toString();
                    Log.d("#url", url);
                    getBinding().webView.loadUrl(url);
                }
            }
        });
    }

    protected LegacyContract.ViewModel onDeleteConfirmed() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller buildController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // The binding gets the viewModel field, not the model the base class created.
        getBinding().setViewModel(viewModel);
    }

    private FragmentPaymentBinding getBinding() {
        return (FragmentPaymentBinding) binding;
    }

    private void setupWebView() {
        final WebSettings webSettings = getBinding().webView.getSettings();
        // JavaScript is needed by the javascript: URL that injectStyles loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(false);
        getBinding().webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, so each page in the flow gets its own style
                // node.
                injectStyles();
                super.onPageFinished(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload serves API 21 and later and the string overload older
                // versions; both send the URL to handleUrl.
                return handleUrl(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(Uri.parse(url));
            }

            private boolean handleUrl(Uri uri) {
                final String path = uri.getPath();
                Log.d("#url", String.valueOf(path));
                // Only exact path matches count, and getPath leaves out host and query, so a URL
                // whose path is exactly the approved path finishes with approval whatever its host
                // or query string.
                if (path != null) {
                    if (path.equals("/myaccount/financials/mobiletransaction/cancel")) {
                        finishWithCancel();
                    } else if (path.equals("/myaccount/financials/mobiletransaction/approved")) {
                        finishWithApproval();
                    }
                }
                // Returning false lets the WebView load every URL itself, including the cancel and
                // approval pages, even as the activity finishes.
                return false;
            }

        });
    }

    /**
     * Injects CSS styles into the WebView, to make sure
     * the theme fits with the app.
     */
    @SuppressLint("ResourceType")
    private void injectStyles() {
        final String primaryColor = getColorHex(R.color.colorPrimary);
        final String primaryDarkColor = getColorHex(R.color.colorPrimaryDark);
        // This CSS ends up inside a single-quoted JavaScript string, so it must contain no single
        // quotes or line breaks.
        final String style = ".btn-primary {" +
                "color: #fff; " +
                "background-color:" + primaryColor + "; " +
                "border-color:" + primaryColor + ";} " +
                " .btn-primary:hover {" +
                "color: #fff; " +
                "background-color:" + primaryDarkColor + "; " +
                "border-color:" + primaryDarkColor + ";" +
                "}";
        getBinding().webView.loadUrl(
                "javascript:(function() {" +
                        "var node = document.createElement('style');" +
                        "node.type = 'text/css';" +
                        "node.innerHTML = '" + style + "';" +
                        "document.head.appendChild(node);" +
                        "})()");
    }

    private String getColorHex(int colorIdChromo) {
        // Drops the alpha byte and prints six uppercase hex digits, so an opaque color 0xFF3F51B5
        // becomes "#3F51B5".
        return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(getContext(), colorIdChromo)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView history is saved into the same bundle as the fragment state and restored
        // from it in onViewStateRestored.
        getBinding().webView.saveState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Brings back the history saved in onSaveInstanceState once the view exists.
        getBinding().webView.restoreState(savedInstanceState);
    }

    private void finishWithCancel() {
        // The WebView callback may arrive after the fragment is detached, when there is no
        // activity to finish.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    private void finishWithApproval() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

}
