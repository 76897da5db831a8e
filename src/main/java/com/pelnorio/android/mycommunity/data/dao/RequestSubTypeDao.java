/*
 * Declares bulk insert and delete-all operations for request sub-type rows, carried out by
 * RequestSubTypeDao_Impl.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.RequestSubType;

import java.util.List;

public abstract class RequestSubTypeDao {

    public abstract void insertAll(List<RequestSubType> subTypes);

    public abstract void deleteAll();

}
