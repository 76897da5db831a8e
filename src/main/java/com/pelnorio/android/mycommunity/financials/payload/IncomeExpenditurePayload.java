/*
 * Gson target for the income and expenditure response, which it splits into two lists of
 * IncomeExpenditureDetail under two JSON keys; a key absent from the JSON leaves its list null.
 */
package com.pelnorio.android.mycommunity.financials.payload;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;

import java.util.List;

/**
 * Income statement payload
 */
public class IncomeExpenditurePayload {

    @SerializedName("~R~")
    private List<IncomeExpenditureDetail> receipts;

    @SerializedName("~P~")
    private List<IncomeExpenditureDetail> payments;

    public List<IncomeExpenditureDetail> getReceipts() {
        return receipts;
    }

    public List<IncomeExpenditureDetail> getPayments() {
        return payments;
    }
}
