/*
 * Shows the comments of one invoice in a pull-to-refresh list and lets the user add a new one.
 * newInstance packs the invoice into the arguments, and onCreate reads it back into the invoice
 * field. That field is handed to every controller call: loading comments on each resume and
 * refresh, and creating a comment from the send button or the keyboard action. The model and
 * controller come from the module registered as "Financials", and both are bound into the layout,
 * whose refresh container is named by getRefreshLayoutId.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.DividerItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.adapter.InvoiceCommentsAdapter;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceCommentListController;
import com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel;
import com.pelnorio.android.mycommunity.financials.view.InvoiceCommentListView;

public class InvoiceCommentListFragment extends BaseRefreshableFragment<InvoiceCommentListViewModel, InvoiceCommentListView, InvoiceCommentListController> implements InvoiceCommentListView {
    /**
     * Set once in onCreate from the arguments and read by the listeners and load calls; it stays
     * null until then.
     */
    private Invoice invoice;

    @Override
    protected InvoiceCommentListController createController() {
        return getCommentListController();
    }

    @Override
    protected InvoiceCommentListViewModel createModel() {
        return onDeleteConfirmed();
    }

    public static InvoiceCommentListFragment newInstance(Invoice invoice) {
        // Rejects a null invoice up front, since the controller calls later receive this value.
        Preconditions.checkNotNull(invoice, "Invoice can't be null");
        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_invoice", invoice);
        InvoiceCommentListFragment fragment = new InvoiceCommentListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        Bundle arguments = getArguments();
        // Assumes the fragment was built by newInstance; without arguments getArguments returns
        // null and this line throws.
        invoice = arguments.getParcelable("arg_invoice");
    }

    @Override
    protected void onViewReady(View view) {
        setupRecyclerView(view);
        setupCommentInput(view);
        setupSendButton(view);
    }

    private void setupRecyclerView(View view) {
        RecyclerView commentList = view.findViewById(R.id.invoice_comments_list);
        final Context context = getContext();
        commentList.setLayoutManager(new LinearLayoutManager(context));
        commentList.addItemDecoration(new DividerItemDecoration(getContext(), false));
        commentList.setAdapter(new InvoiceCommentsAdapter(context));
    }

    private void setupCommentInput(View view) {
        EditText comment = (EditText) view.findViewById(R.id.invoice_comments_new_comment);
        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Any editor action id goes to the controller along with the invoice, and the
                // boolean result tells the text view whether the action was consumed.
                return controller.handleMenuItem(id, invoice);
            }
        });
    }

    private void setupSendButton(View view) {
        ImageButton sendButton = (ImageButton) view.findViewById(R.id.invoice_comments_send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.createComment(invoice);
            }
        });
    }

    protected InvoiceCommentListViewModel onDeleteConfirmed() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createInvoiceCommentListViewModel();
    }

    protected InvoiceCommentListController getCommentListController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        // Reads the model field, so createModel must already have run; the fragment itself is
        // passed both as the view and as a further collaborator.
        return module.createInvoiceCommentListController(
                getContext(), this, model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // setVariable takes generated binding ids, so these literals must match the variables
        // declared in the layout for the model and controller.
        binding.setVariable(14, model);
        binding.setVariable(42, controller);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from another screen, passing false where
        // onRefresh passes true.
        controller.loadComments(invoice, false);
    }

    @Override
    protected void onRefresh() {
        controller.loadComments(invoice, true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invoice_comment_list;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.invoice_comment_refresh_layout;
    }

}
