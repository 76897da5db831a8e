// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (no release matching room
// 2.2.5 is served by a registry): thrown when a query behind a Single finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
