// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): one ORDER BY term.
// Written from this app's callers only.
package bg.dalexiev.bender.db;

public final class OrderBy {

    private final String term;

    private OrderBy(String column, String direction) {
        this.term = column + " " + direction;
    }

    public static OrderBy asc(String column) {
        return new OrderBy(column, "asc");
    }

    public static OrderBy desc(String column) {
        return new OrderBy(column, "desc");
    }

    /** Joins the terms into an ORDER BY clause without the keyword; null for no terms. */
    public static String toSortOrder(OrderBy... orderBy) {
        if (orderBy == null || orderBy.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (OrderBy o : orderBy) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(o.term);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return term;
    }
}
