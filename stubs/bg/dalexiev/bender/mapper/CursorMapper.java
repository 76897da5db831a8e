// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): maps a whole cursor to
// objects keyed by their position in the result. Written from this app's callers only.
package bg.dalexiev.bender.mapper;

import android.database.Cursor;
import android.util.SparseArray;

public interface CursorMapper<T> {

    /** Reads the cursor from before its first row; entry i is the i-th mapped object. */
    SparseArray<T> mapCursor(Cursor cursor);
}
