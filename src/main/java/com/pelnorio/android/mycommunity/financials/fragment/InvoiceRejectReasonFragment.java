/*
 * Lets the user pick or type a reason for rejecting an invoice and passes it to the controller,
 * then returns the rejected invoice to the calling activity. newInstance stores the invoice in the
 * arguments, and onStart hands it to the controller on every start. onViewReady fills the spinner
 * from a string-array resource and wires the buttons. submitReason builds the final text from the
 * spinner choice or the free-text field and sends it through the controller. The controller drives
 * the screen back through the InvoiceRejectReasonView callbacks: showLoading, hideLoading and
 * showRejectedInvoice.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.LabeledNomenclatureAdapter;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceRejectReason;
import com.pelnorio.android.mycommunity.databinding.FragmentInvoiceRejectReasonBinding;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceRejectReasonController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceRejectReasonViewModel;
import com.pelnorio.android.mycommunity.financials.view.InvoiceRejectReasonView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRejectReasonFragment extends BaseFragment<InvoiceRejectReasonViewModel, InvoiceRejectReasonView, InvoiceRejectReasonController> implements InvoiceRejectReasonView
{
    /**
     * Created in onViewReady before populateReasons fills it, so populateReasons must not run
     * before the adapter exists.
     */
    private LabeledNomenclatureAdapter<InvoiceRejectReason> reasonAdapter;
    /**
     * Name of the last non-null spinner item; stays null until the first selection event, and
     * submitReason treats null like "Other".
     */
    private String selectedReason;

    /**
     * Hides the keyboard whenever the spinner is touched; returning false leaves the event
     * unconsumed, so the spinner still opens normally.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(final View view, final MotionEvent event)
        {
            hideKeyboard();
            return false;
        }
    };

    /**
     * Stores the invoice under "arg_invoice", the key onStart reads; a fragment built any other
     * way has no arguments, and onStart would fail on getArguments().
     */
    public static InvoiceRejectReasonFragment newInstance(final Invoice invoice)
    {
        final Bundle args = new Bundle();
        args.putParcelable("arg_invoice", invoice);
        InvoiceRejectReasonFragment fragment = new InvoiceRejectReasonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Read on every start, not once, so the controller gets the invoice again after the
        // fragment is stopped and restarted.
        Invoice invoice = getArguments().getParcelable("arg_invoice");
        Preconditions.checkNotNull(invoice, "Required parameter invoice missing");
        controller.setInvoice(invoice);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_invoice_reject_reason;
    }

    @Override
    protected void bindLayout(final ViewDataBinding binding)
    {
    }

    @Override
    protected void onViewReady(final View view)
    {
        // The free-text field starts hidden and is shown only while the "Other" item is selected.
        getBinding().reasonEditText.setVisibility(View.GONE);

        reasonAdapter = new LabeledNomenclatureAdapter<>(R.string.invoice_reject_reason_spinner_label);
        getBinding().reasonSpinner.setAdapter(reasonAdapter);
        getBinding().reasonSpinner.setOnTouchListener(touchListener);
        getBinding().reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                final InvoiceRejectReason reason = (InvoiceRejectReason) parent.getItemAtPosition(position);
                // A null item leaves selectedReason and the field's visibility as they were.
                if (reason == null)
                {
                    return;
                }

                selectedReason = reason.getName();
                // Case-sensitive match against the same literal that submitReason tests, so the
                // string-array entry must read exactly "Other".
                if (reason.getName().equals("Other")) {
                    getBinding().reasonEditText.setVisibility(View.VISIBLE);
                } else {
                    getBinding().reasonEditText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
            }
        });
        // Runs after setAdapter so the items land in the adapter the spinner already uses.
        populateReasons();

        getBinding().cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goBack();
            }
        });

        getBinding().submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitReason();
            }
        });
    }

    private void submitReason()
    {
        String reason = selectedReason;
        // With no selection or "Other", the typed text is used instead; for example, "  late fee
        // " becomes "late fee". Any other spinner name is sent as is, and leftover typed text is
        // ignored.
        if (TextUtils.isEmpty(reason) || reason.equals("Other")) {
            reason = getBinding().reasonEditText.getText().toString().trim();
        }

        // An empty or all-blank result shows an error dialog and sends nothing to the controller.
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.trim())) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.invoice_reject_reason_invalid_reason_title)
                    .setMessage(R.string.invoice_reject_reason_invalid_reason_message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
        } else {
            // The prefix is added only to the submitted text, so selectedReason keeps the spinner value.
            controller.submitRejectReason("[Invoice Rejected] " + reason);
        }
    }

    @Override
    public void showRejectedInvoice(final Invoice invoice)
    {
        final Intent data = new Intent();
        data.putExtra("com.pelnorio.android.mycommunity.INVOICE", invoice);
        // Returns RESULT_OK with the invoice under the INVOICE extra, then finishes the host
        // activity, which also removes this fragment.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private void goBack()
    {
        // Cancel goes through the activity's back handling and sets no result here.
        getActivity().onBackPressed();
    }

    /**
     * Builds one InvoiceRejectReason per string, so the spinner order follows the resource array;
     * setItems hands the whole list to the adapter.
     */
    private void populateReasons() {
        String[] reasons = getResources().getStringArray(R.array.invoice_reject_reason_list);
        List<InvoiceRejectReason> invoiceReasons = new ArrayList<>();
        for (int i = 0 ; i < reasons.length ; i ++) {
            invoiceReasons.add(new InvoiceRejectReason(reasons[i]));
        }
        reasonAdapter.setItems(invoiceReasons);
    }

    @Override
    protected InvoiceRejectReasonViewModel createModel()
    {
        return ((FinancialModule) getModule("Financials")).createInvoiceRejectReasonViewModel();
    }

    @Override
    protected InvoiceRejectReasonController createController()
    {
        // Both the controller and the model come from the module registered as "Financials"; the
        // model field must already be set when this runs.
        return ((FinancialModule) getModule("Financials")).createInvoiceRejectReasonController(getContext(), this, model, this);
    }

    @Override
    public void showLoading()
    {
        FragmentManager fm = getFragmentManager();
        // Looks the dialog up by tag first, so repeated calls show at most one loading dialog.
        LoadingDialogFragment fragment = (LoadingDialogFragment) fm.findFragmentByTag("dialog_loading");
        if (fragment == null)
        {
            fragment = LoadingDialogFragment.newInstance(getString(R.string.financial_details_loading));
            fragment.show(fm, "dialog_loading");
        }
    }

    @Override
    public void hideLoading()
    {
        FragmentManager fm = getFragmentManager();
        // Dismisses only when a dialog with the same tag is found, so calling this without a prior
        // showLoading does nothing.
        LoadingDialogFragment fragment = (LoadingDialogFragment) fm.findFragmentByTag("dialog_loading");
        if (fragment != null)
        {
            fragment.dismiss();
        }
    }

    private FragmentInvoiceRejectReasonBinding getBinding()
    {
        return (FragmentInvoiceRejectReasonBinding) binding;
    }
}
