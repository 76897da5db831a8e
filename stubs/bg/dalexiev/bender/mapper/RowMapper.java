// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): maps one cursor row to an
// object. Written from this app's callers only.
package bg.dalexiev.bender.mapper;

import android.database.Cursor;

public interface RowMapper<T> {

    /** Maps the row the cursor stands on; rowNum is the cursor position. */
    T toObject(Cursor cursor, int rowNum);
}
