/*
 * Declares one bulk write for insured items that returns nothing.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.InsuredItem;

import java.util.List;

public abstract class InsuredItemDao {

    public abstract void insertAll(List<InsuredItem> insuredItems);
}
