package com.pelnorio.android.mycommunity.financials;

import android.content.Intent;
import android.app.Activity;

import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TmpH7ScreensTest {
    static final Class<?> MAPPER = androidx.databinding.DataBinderMapperImpl.class;

    private void start(Class<? extends Activity> cls, Intent extras) {
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
            if (extras != null) i.putExtras(extras);
            Robolectric.buildActivity(cls, i).setup();
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("STARTED " + cls.getSimpleName());
        } catch (Throwable t) {
            System.out.println("FAIL " + cls.getSimpleName() + " " + t);
            Throwable c = t; while (c.getCause() != null) c = c.getCause();
            System.out.println("  root " + c);
            for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().contains("mycommunity")) { System.out.println("   at " + e); }
        }
    }

    @Test
    public void screens() {
        ArrayList<ChartEntry> chart = new ArrayList<>();
        chart.add(new ChartEntry("~R~", 10));
        chart.add(new ChartEntry("~P~", 5));
        Intent e = new Intent().putParcelableArrayListExtra("com.pelnorio.android.mycommunity.CHART_DATA", chart);
        start(FinancialsActivity.class, null);
        start(AnnualBudgetActivity.class, e);
        start(IncomeVsExpenditureDetailsActivity.class, e);
        start(CollectionDetailsActivity.class, e);
        start(AccountsPayableDetailsActivity.class, e);
        start(GeneralLedgerDetailsActivity.class, null);
        start(InvoiceListActivity.class, null);
        Invoice inv = new Invoice();
        PropertyId p = new PropertyId(); p.setPropertyRefId(1); p.setRegion("r");
        inv.setPropertyId(p); inv.setStatus("PENDING"); inv.setApprejMessage("PENDING"); inv.setMaxRejections(1);
        inv.setInvoiceNumber("1"); inv.setContractorName("c"); inv.setAmount(java.math.BigDecimal.TEN);
        Intent ie = new Intent().putExtra("com.pelnorio.android.mycommunity.INVOICE", inv);
        start(InvoiceDetailsActivity.class, ie);
        start(InvoiceCommentListActivity.class, ie);
        start(InvoiceRejectReasonActivity.class, ie);
    }
}
