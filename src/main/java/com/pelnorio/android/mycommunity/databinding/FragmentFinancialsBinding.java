/*
 * Declares the view references for a financials screen and binds no data itself. The views are
 * three PieChartViews and widgets for the balance sheet, general ledger summary, income vs.
 * expenditure chart, invoice approval and overview. There is also a NestedScrollView, a
 * SwipeRefreshLayout, a NoDataView and a protected FinancialsViewModel slot. The constructor only
 * stores the views it is given.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel;
import com.pelnorio.android.mycommunity.financials.widget.BalanceSheetView;
import com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView;
import com.pelnorio.android.mycommunity.financials.widget.GeneralLedgerSummaryView;
import com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView;
import com.pelnorio.android.mycommunity.financials.widget.InvoiceApprovalView;
import com.pelnorio.android.mycommunity.financials.widget.PieChartView;

public abstract class FragmentFinancialsBinding extends ViewDataBinding {
  public final PieChartView firstPieChart;

  public final PieChartView secondPieChart;

  public final BalanceSheetView balanceSheet;

  public final PieChartView thirdPieChart;

  public final NestedScrollView contentScrollView;

  public final FinancialOverviewView overview;

  /**
   * This class attaches no refresh listener to it; it only exposes the reference.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final GeneralLedgerSummaryView generalLedgerSummary;

  public final IncomeVsExpenditureChartView incomeVsExpenditureChart;

  public final InvoiceApprovalView invoiceApproval;

  public final NoDataView noDataView;

  /**
   * Protected, and nothing in this class assigns it, so setting it is up to a subclass.
   */
  protected FinancialsViewModel mViewModel;

  /**
   * Parameters come in the same order as the fields are declared and are stored one to one.
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected FragmentFinancialsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      PieChartView firstPieChart, PieChartView secondPieChart, BalanceSheetView balanceSheet,
      PieChartView thirdPieChart, NestedScrollView contentScrollView, FinancialOverviewView overview,
      SwipeRefreshLayout refreshLayout, GeneralLedgerSummaryView generalLedgerSummary,
      IncomeVsExpenditureChartView incomeVsExpenditureChart, InvoiceApprovalView invoiceApproval,
      NoDataView noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPieChart = firstPieChart;
    this.secondPieChart = secondPieChart;
    this.balanceSheet = balanceSheet;
    this.thirdPieChart = thirdPieChart;
    this.contentScrollView = contentScrollView;
    this.overview = overview;
    this.refreshLayout = refreshLayout;
    this.generalLedgerSummary = generalLedgerSummary;
    this.incomeVsExpenditureChart = incomeVsExpenditureChart;
    this.invoiceApproval = invoiceApproval;
    this.noDataView = noDataView;
  }
}
