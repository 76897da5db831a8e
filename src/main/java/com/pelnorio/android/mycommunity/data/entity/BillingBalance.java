package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;

/**
 * The user's billing balance, stored in the "billing_balances" table (one row per user). The user
 * is not in the JSON; the repository sets it.
 */
public class BillingBalance extends Entity {
    /**
     * Table name of the local store; one row per user.
     */
    public static final String TABLE_NAME = "billing_balances";

    /**
     * Not in the JSON. The repository sets it after parsing.
     */
    private String mUser;

    /**
     * Stays null when the JSON leaves the key out.
     */
    @SerializedName("currentBalance")
    private MoneyBean mCurrentBalance;

    @SerializedName("availableCredit")
    private MoneyBean mAvailableCredit;

    public BillingBalance() {
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public MoneyBean getCurrentBalance() {
        return mCurrentBalance;
    }

    public void setCurrentBalance(MoneyBean currentBalance) {
        mCurrentBalance = currentBalance;
    }

    public MoneyBean getAvailableCredit() {
        return mAvailableCredit;
    }

    public void setAvailableCredit(MoneyBean availableCredit) {
        mAvailableCredit = availableCredit;
    }
}
