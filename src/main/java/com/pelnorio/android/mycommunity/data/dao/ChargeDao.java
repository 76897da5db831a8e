/*
 * Abstract DAO for Charge rows bound to property_charges, adding a lookup by property and booking
 * ids.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Charge;

import java.util.List;

public abstract class ChargeDao extends BaseDao<Charge> {

	ChargeDao() { super("property_charges"); }

	public abstract List<Charge> getCharges(long propertyRefId, long localBookingId, String bookingId);
}
