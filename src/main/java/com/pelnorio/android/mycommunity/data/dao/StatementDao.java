/*
 * Statement DAO built on BaseDao, passing "statements" to its constructor, adding a bulk insert
 * that returns row ids and a lookup by user.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Statement;

import java.util.List;

public abstract class StatementDao extends BaseDao<Statement> {

    StatementDao() {
        super("statements");
    }

    @Override
    public abstract long[] insertAll(List<Statement> statements);

    public abstract List<Statement> getByUser(String user);

}
