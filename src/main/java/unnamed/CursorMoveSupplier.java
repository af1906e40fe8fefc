/*
 * On each get, moves the first cursor to the position of the second with _toCursor, then returns
 * true once that call returns.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.store.Cursor;

public final class CursorMoveSupplier implements Supplier {
    public final Cursor cursor, target;

    public CursorMoveSupplier(Cursor cursor, Cursor target){
        this.cursor = cursor;
        this.target = target;
    }

    @Override
    public final Object get() {
        cursor._toCursor(target);
        return true;
    }
}
