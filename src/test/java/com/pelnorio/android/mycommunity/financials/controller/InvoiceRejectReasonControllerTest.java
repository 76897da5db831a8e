package com.pelnorio.android.mycommunity.financials.controller;

import com.pelnorio.android.mycommunity.ImmediateRx;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.InvoiceCommentsRepository;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.financials.model.InvoiceRejectReasonViewModel;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceCommentPayload;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceStatusPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;
import com.pelnorio.android.mycommunity.financials.useCase.AddInvoiceCommentUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.ChangeInvoiceStatusUseCase;
import com.pelnorio.android.mycommunity.financials.view.InvoiceRejectReasonView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rejecting an invoice posts the reason as a comment and sets the status to REJECTED; a failure
 * is reported on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceRejectReasonControllerTest {

    @Rule
    public final ImmediateRx immediateRx = new ImmediateRx();

    /**
     * viewCalls holds only the first argument of showRejectedInvoice and showErrorMessage, in call
     * order. requests holds the first argument of every service call.
     */
    private final List<Object> viewCalls = new ArrayList<>();
    private final List<Object> requests = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    private InvoiceRejectReasonController controller(final boolean statusFails, Invoice fromServer) {
        // Every service call records its first argument, so a service method with no parameters
        // would fail here. createInvoiceComment always succeeds. Any other call gets fromServer,
        // or an error when statusFails, so only the status step can fail.
        FinancialsService service = proxy(FinancialsService.class, (p, m, args) -> {
            requests.add(args[0]);
            if ("createInvoiceComment".equals(m.getName())) return Observable.just(new InvoiceComment());
            return statusFails ? Observable.error(new RuntimeException("offline")) : Observable.just(fromServer);
        });
        // Methods returning Observable complete with no items. All others return null, which would
        // throw for a method with a primitive return type.
        InvoiceRepository invoices = proxy(InvoiceRepository.class, (p, m, args) ->
                m.getReturnType() == Observable.class ? Observable.empty() : null);
        InvoiceCommentsRepository comments = proxy(InvoiceCommentsRepository.class, (p, m, args) ->
                m.getReturnType() == Observable.class ? Observable.empty() : null);
        InvoiceRejectReasonView view = proxy(InvoiceRejectReasonView.class, (p, m, args) -> {
            if ("showRejectedInvoice".equals(m.getName()) || "showErrorMessage".equals(m.getName())) {
                viewCalls.add(args[0]);
            }
            return null;
        });
        InvoiceRejectReasonController controller = new InvoiceRejectReasonController(view,
                new InvoiceRejectReasonViewModel(), proxy(Navigator.class, (p, m, a) -> null),
                new ChangeInvoiceStatusUseCase(invoices, service),
                new AddInvoiceCommentUseCase(invoices, comments, service));
        PropertyId propertyId = new PropertyId();
        propertyId.setPropertyRefId(7L);
        Invoice invoice = new Invoice();
        invoice.setPropertyId(propertyId);
        invoice.setRemoteId(900L);
        invoice.setTransactionId(31L);
        controller.setInvoice(invoice);
        return controller;
    }

    @Test
    public void rejectPostsReasonThenRejectedStatus() {
        Invoice rejected = new Invoice();
        rejected.setStatus("REJECTED");

        controller(false, rejected).submitRejectReason("Duplicate invoice");

        // There are exactly two requests in this order: the comment payload first and the status
        // payload second. Swapping the two steps breaks the index checks below.
        assertEquals(2, requests.size());
        // This depends on the payload's toString text "mMessage='...'". Changing that format fails
        // the test even if behaviour is unchanged.
        assertTrue(requests.get(0).toString().contains("mMessage='Duplicate invoice'"));
        assertTrue(requests.get(0) instanceof InvoiceCommentPayload);
        // The status payload is checked through its Gson form, so a renamed status field fails
        // here.
        assertTrue(new com.google.gson.Gson().toJson((InvoiceStatusPayload) requests.get(1)).contains("\"status\":\"REJECTED\""));
        assertEquals(1, viewCalls.size());
        assertTrue(((Invoice) viewCalls.get(0)).isRejected());
    }

    @Test
    public void failedStatusChangeShowsSubmitError() {
        // fromServer is null but is never emitted, since the status call errors. The comment still
        // succeeds, so the single view call is the error message's string id.
        controller(true, null).submitRejectReason("Other");

        assertEquals(1, viewCalls.size());
        assertEquals(R.string.invoice_reject_reason_submit_error, viewCalls.get(0));
    }
}
