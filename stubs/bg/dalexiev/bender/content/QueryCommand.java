// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): queries through the
// ContentResolver and maps the rows with a RowMapper or a CursorMapper. Written from this app's
// callers only.
package bg.dalexiev.bender.content;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.util.SparseArray;

import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.db.SqlSelectionBuilder;
import bg.dalexiev.bender.mapper.CursorMapper;
import bg.dalexiev.bender.mapper.RowMapper;

public class QueryCommand<R> extends BaseResolverCommand<EntityCursor<R>, QueryCommand<R>> {

    private final SqlSelectionBuilder selection = new SqlSelectionBuilder();
    private String[] projection;
    private OrderBy[] orderBy;
    private RowMapper<R> rowMapper;
    private CursorMapper<R> cursorMapper;

    QueryCommand(ContentResolver resolver) {
        super(resolver);
    }

    public QueryCommand<R> select(String... projection) {
        if (projection == null || projection.length == 0) {
            throw new IllegalArgumentException("Projection can't be empty");
        }
        this.projection = projection;
        return this;
    }

    /** Each call adds one more condition, ANDed with the earlier ones. */
    public QueryCommand<R> where(Predicate predicate) {
        selection.where(predicate);
        return this;
    }

    public QueryCommand<R> orderBy(OrderBy... orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public QueryCommand<R> useRowMapper(RowMapper<R> rowMapper) {
        this.rowMapper = rowMapper;
        return this;
    }

    public QueryCommand<R> useCursorMapper(CursorMapper<R> cursorMapper) {
        this.cursorMapper = cursorMapper;
        return this;
    }

    /**
     * Returns null when the provider gives no cursor. With a cursor mapper the whole result is
     * mapped here and the returned cursor has one row per mapped object.
     */
    @Override
    public EntityCursor<R> execute() {
        if (rowMapper == null && cursorMapper == null) {
            throw new IllegalStateException("No row or cursor mapper given");
        }
        Cursor cursor = resolver.query(buildUri(notify), projection,
                selection.getSelection(), selection.getSelectionArgs(), OrderBy.toSortOrder(orderBy));
        if (cursor == null) {
            return null;
        }
        if (cursorMapper == null) {
            return new EntityCursor<>(cursor, rowMapper, null);
        }
        SparseArray<R> entities;
        try {
            entities = cursorMapper.mapCursor(cursor);
        } finally {
            cursor.close();
        }
        MatrixCursor positions = new MatrixCursor(new String[] {"position"}, entities.size());
        for (int i = 0; i < entities.size(); i++) {
            positions.addRow(new Object[] {i});
        }
        return new EntityCursor<>(positions, null, entities);
    }
}
