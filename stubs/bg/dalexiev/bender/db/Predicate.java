// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): a WHERE condition whose
// values are bound as selection arguments. Written from this app's callers only.
package bg.dalexiev.bender.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Predicate {

    private final StringBuilder selection;
    private final List<String> args = new ArrayList<>();

    private Predicate(String selection, String... args) {
        this.selection = new StringBuilder(selection);
        Collections.addAll(this.args, args);
    }

    public static Predicate eq(String column, String value) {
        return new Predicate(column + " = ?", value);
    }

    public static Predicate notEq(String column, String value) {
        return new Predicate(column + " <> ?", value);
    }

    public static Predicate isNull(String column) {
        return new Predicate(column + " is null");
    }

    public static Predicate isNotNull(String column) {
        return new Predicate(column + " is not null");
    }

    public static Predicate between(String column, String from, String to) {
        return new Predicate(column + " between ? and ?", from, to);
    }

    /** Appends "and other" to this predicate (no brackets added) and returns it. */
    public Predicate and(Predicate other) {
        return append(" and ", other);
    }

    /** Appends "or other" to this predicate (no brackets added) and returns it. */
    public Predicate or(Predicate other) {
        return append(" or ", other);
    }

    private Predicate append(String operator, Predicate other) {
        selection.append(operator).append(other.selection);
        args.addAll(other.args);
        return this;
    }

    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        return args.toArray(new String[0]);
    }
}
