/*
 * Builds column expressions for SQL joins: "alias.column", "table_column", or both combined. For
 * example, aliasedColumn("invoices", "i", "_id") gives "i._id as invoices__id".
 */
package com.pelnorio.android.mycommunity.data;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

public final class SqlHelper {
    
    /**
     * The result column is named after the table, not the alias, so two aliases of one table map
     * to the same flat name.
     */
    public static String aliasedColumn(String table, String alias, String column) {
        return qualifiedColumn(alias, column) + " as " + flatColumnName(table, column);
    }
    
    public static String qualifiedColumn(String table, String column) {
        Preconditions.checkNotNull(table, "Table alias can't be null");
        Preconditions.checkNotNull(column, "Column name can't be null");
        return String.format("%s.%s", table, column);
    }
    
    public static String flatColumnName(String table, String column) {
        Preconditions.checkNotNull(table, "Table name can't be null");
        Preconditions.checkNotNull(column, "Column name can't be null");
        return String.format("%s_%s", table, column);
    }
}
