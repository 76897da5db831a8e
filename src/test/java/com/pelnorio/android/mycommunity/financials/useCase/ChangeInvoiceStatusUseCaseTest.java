package com.pelnorio.android.mycommunity.financials.useCase;

import com.google.gson.Gson;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceStatusPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * Approving an invoice sends its property and remote id with the status, and the server's copy
 * replaces the local row.
 */
public class ChangeInvoiceStatusUseCaseTest {

    @Test
    public void approveSendsInvoiceIdsAndKeepsLocalRow() {
        final List<Object> sent = new ArrayList<>();
        final Invoice fromServer = new Invoice();
        fromServer.setStatus("APPROVED");
        FinancialsService service = (FinancialsService) Proxy.newProxyInstance(FinancialsService.class.getClassLoader(),
                new Class[]{FinancialsService.class}, (proxy, method, args) -> {
                    sent.add(args[0]);
                    return Observable.just(fromServer);
                });
        final List<Invoice> saved = new ArrayList<>();
        InvoiceRepository repository = (InvoiceRepository) Proxy.newProxyInstance(InvoiceRepository.class.getClassLoader(),
                new Class[]{InvoiceRepository.class}, (proxy, method, args) -> {
                    if ("save".equals(method.getName())) saved.add((Invoice) args[0]);
                    return null;
                });

        PropertyId propertyId = new PropertyId();
        propertyId.setPropertyRefId(7L);
        Invoice invoice = new Invoice();
        invoice.setPropertyId(propertyId);
        invoice.setRemoteId(900L);
        invoice.setTransactionId(31L);
        invoice.setLocalId(5L);

        // single() fails unless the observable emits exactly one invoice.
        Invoice result = new ChangeInvoiceStatusUseCase(repository, service)
                .of(invoice).to("APPROVED").buildObservable().toBlocking().single();

        // This is the exact JSON, field order included. propertyId is the property's ref id 7, id
        // is the remote id 900, and the transaction id 31 is not sent.
        assertEquals("{\"propertyId\":7,\"id\":900,\"status\":\"APPROVED\"}",
                new Gson().toJson((InvoiceStatusPayload) sent.get(0)));
        // The server's copy has no local id, so 5 here shows that the local row's id is carried
        // onto it.
        assertEquals(5L, result.getLocalId());
        // The invoice is saved once, carrying the status from the server.
        assertEquals(1, saved.size());
        assertEquals("APPROVED", saved.get(0).getStatus());
    }
}
