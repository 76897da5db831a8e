// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): a cursor that also hands out
// the mapped object of its current row. Written from this app's callers only.
package bg.dalexiev.bender.content;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.util.SparseArray;

import bg.dalexiev.bender.mapper.RowMapper;

public class EntityCursor<R> extends CursorWrapper {

    private final RowMapper<R> rowMapper;
    private final SparseArray<R> mapped;

    EntityCursor(Cursor cursor, RowMapper<R> rowMapper, SparseArray<R> mapped) {
        super(cursor);
        this.rowMapper = rowMapper;
        this.mapped = mapped;
    }

    /** The object of the row the cursor stands on. */
    public R getEntity() {
        if (mapped != null) {
            return mapped.get(getPosition());
        }
        return rowMapper.toObject(this, getPosition());
    }
}
