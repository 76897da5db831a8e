/*
 * Shows one invoice's status panel, details card, account lines and attached documents, and lets
 * the user approve or reject it, open its comments and download its documents. The invoice arrives
 * through the arguments and the controller reloads it on every resume. The model it fills is bound
 * to the layout and also drives the comment count shown in the options menu. Controller work is
 * reported through showLoading, showProgress and their hide counterparts, which post numbered
 * messages that handleMessage turns into showing or dismissing one tagged loading dialog. A result
 * for request code 1 replaces the model's invoice with the one returned in the intent.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.download.fragment.BaseDownloadableFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.DividerItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.adapter.InvoiceAccountsAdapter;
import com.pelnorio.android.mycommunity.financials.adapter.InvoiceDocumentsAdapter;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceDetailsController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.view.InvoiceDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.InvoiceDetailsCardView;
import com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusPanelView;

public class InvoiceDetailsFragment extends BaseDownloadableFragment<InvoiceDetailsViewModel, InvoiceDetailsView, InvoiceDetailsController> implements InvoiceDetailsView {

    @Override
    protected InvoiceDetailsController createController() {
        return getController();
    }

    @Override
    protected InvoiceDetailsViewModel createModel() {
        return onDeleteConfirmed();
    }

    public static InvoiceDetailsFragment newInstance(Invoice invoice) {
        Preconditions.checkNotNull(invoice, "Invoice can't be null");
        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_invoice", invoice);
        InvoiceDetailsFragment fragment = new InvoiceDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Without this the options menu callbacks below are never called.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onDownloadPermitted(Object data) {
        // Casts its argument to DownloadableEntity without a check, so whatever reaches here must
        // be one; document taps are routed through checkPermission first.
        controller.download((DownloadableEntity) data);
    }

    @Override
    protected void onViewReady(View view) {
        // Lets the base class handle the view before the invoice widgets are set up.
        super.onViewReady(view);

        setupStatusPanel(view);
        setupDetailsCard(view);
        setupAccountsList(view);
        setupDocumentsList(view);
    }

    private void setupStatusPanel(View view) {
        InvoiceStatusPanelView statusPanel = (InvoiceStatusPanelView) view.findViewById(R.id.invoice_status_panel);
        statusPanel.setOnStatusChangedListener(new InvoiceStatusPanelView.OnStatusChangedListener() {
            @Override
            public void onApprove() {
                // Approval changes the status directly, while rejection goes through
                // openRejectReason rather than a direct status change.
                controller.changeStatus("APPROVED");
            }

            @Override
            public void onReject() {
                controller.openRejectReason();
            }
        });
    }

    private void setupDetailsCard(View view) {
        InvoiceDetailsCardView detailsCard = (InvoiceDetailsCardView) view.findViewById(R.id.invoice_details_view);
        // Both the card and the accounts adapter take the property currency from the session, so
        // amounts in the two use the same currency.
        detailsCard.setCurrency(getSession().getPropertyCurrency());
    }

    private void setupAccountsList(View view) {
        RecyclerView accountsList = (RecyclerView) view.findViewById(R.id.invoice_accounts_list);
        // Nested scrolling is turned off so this list does not run its own scroll alongside the
        // enclosing layout.
        accountsList.setNestedScrollingEnabled(false);
        accountsList.setLayoutManager(new LinearLayoutManager(getContext()));
        accountsList.addItemDecoration(new DividerItemDecoration(getContext(), false));
        accountsList.setAdapter(new InvoiceAccountsAdapter(getSession().getPropertyCurrency()));
    }

    private void setupDocumentsList(View view) {
        RecyclerView documentList = (RecyclerView) view.findViewById(R.id.invoice_document_list);
        documentList.setNestedScrollingEnabled(false);
        documentList.setLayoutManager(new LinearLayoutManager(getContext()));
        documentList.addItemDecoration(new DividerItemDecoration(getContext(), false));
        InvoiceDocumentsAdapter adapter = new InvoiceDocumentsAdapter(getContext());
        adapter.setOnItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<InvoiceDocument>() {
            @Override
            public void onItemClick(View view, InvoiceDocument document) {
                // A tap does not download straight away; the document is first passed to
                // checkPermission.
                checkPermission(document);
            }
        });
        documentList.setAdapter(adapter);
    }

    protected InvoiceDetailsViewModel onDeleteConfirmed() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createInvoiceDetailsViewModel();
    }

    protected InvoiceDetailsController getController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        // Reads the model field, so createModel must have run before this.
        return module.createInvoiceDetailsController(
                getContext(), this, model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invoice_details;
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle arguments = getArguments();
        // The invoice is read from the arguments on each resume rather than kept in a field, so
        // every return to this screen reloads it from the same argument.
        Invoice invoice = arguments.getParcelable("arg_invoice");
        Preconditions.checkNotNull(invoice, "Required parameter invoice missing");

        controller.loadInvoice(invoice);
    }

    @Override
    public void loadData() {
        // Do nothing
    }

    @Override
    protected void onRefresh() {
    }

    @Override
    protected int getRefreshLayoutId() {
        return 0;
    }

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);

        // Code 10 shows the dialog with the string resource carried in arg1, and code 11 dismisses
        // it; any other code is handled only by the base call above.
        switch (message.what) {
            case 10:
                showLoadingDialog(message.arg1);
                break;
            case 11:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Loading and progress share code 10 and differ only in their text:
        // invoice_approval_loading here, and the status-update string in showProgress.
        postMessage(10, R.string.invoice_approval_loading, 0, null);
    }

    @Override
    public void hideLoading() {
        // hideLoading and hideProgress post the same code, so either one dismisses whichever
        // dialog is showing.
        postMessage(11, 0, 0, null);
    }

    @Override
    public void showProgress() {
        postMessage(10, R.string.invoice_approval_status_update_loading, 0, null);
    }

    @Override
    public void hideProgress() {
        postMessage(11, 0, 0, null);
    }

    private void showLoadingDialog(int message) {
        // If a dialog with the tag already exists it is reused unchanged, so its original text
        // stays and the message passed here is ignored.
        LoadingDialogFragment dialog = findLoadingDialog();
        if (dialog == null) {
            dialog = LoadingDialogFragment.newInstance(getString(message));
        }
        // The isAdded check stops a second show of a dialog that is already attached.
        if (!dialog.isAdded()) {
            dialog.show(getFragmentManager(), "dialog_loading");
        }
    }

    private void dismissLoadingDialog() {
        LoadingDialogFragment dialog = findLoadingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private LoadingDialogFragment findLoadingDialog() {
        return (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_invoice_details, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem item = menu.findItem(R.id.action_open_comments);
        // The comments item uses a TextView as its action view, so the count is set on that view,
        // and a tap on it must be forwarded by hand to onOptionsItemSelected.
        final TextView commentCountView = (TextView) MenuItemCompat.getActionView(item);
        commentCountView.setText(String.valueOf(model.getInvoice().getCommentCount()));
        // Keeps the count current: only a change of the property with id 128 rewrites the text
        // from the model's invoice.
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (128 == propertyId) {
                    commentCountView.setText(String.valueOf(model.getInvoice().getCommentCount()));
                }
            }
        });

        commentCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The comments item is handled here; every other item goes to the base class.
        if (R.id.action_open_comments == item.getItemId()) {
            controller.openComments();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 is used; the returned invoice replaces the
        // model's, and the static ServiceFactory.forceNetwork flag is set to true.
        if (Activity.RESULT_OK == resultCode && 1 == requestCode) {
            model.setInvoice((Invoice) data.getParcelableExtra("com.pelnorio.android.mycommunity.INVOICE"));
            ServiceFactory.forceNetwork = true;
        }
    }
}
