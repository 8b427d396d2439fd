// Stands in for androidx.room.EmptyResultSetException (room-rxjava3, not served here): a query
// that has to return a row found none.
package j4;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
