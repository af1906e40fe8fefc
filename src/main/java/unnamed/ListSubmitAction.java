/*
 * Inserts a captured list through the DAO's insert adapter on whichever SQLite connection the
 * caller supplies, then returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ListSubmitAction implements Function1 {
    public final FavoritesDaoImpl dao;
    public final ArrayList list;

    public ListSubmitAction(FavoritesDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object value) {
        SQLiteConnection connection = (SQLiteConnection) value;
        // getClass serves only as a null check: a null connection throws NullPointerException
        // before anything is inserted.
        connection.getClass();
        this.dao.favInsertAdapter.insert(connection, this.list);
        return Unit.INSTANCE;
    }
}
