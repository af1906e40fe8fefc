/*
 * Function1 that takes an SQLiteConnection and returns what dao.insertAdapter.c yields for the
 * stored NoteRecord on that connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class NoteInsertCallback implements Function1 {
    public final NoteDaoImpl dao;
    public final NoteRecord record;

    public NoteInsertCallback(NoteDaoImpl dao, NoteRecord noteRecord) {
        this.dao = dao;
        this.record = noteRecord;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // A null connection throws NullPointerException here, before the adapter is reached.
        connection.getClass();
        return dao.insertAdapter.c(connection, record);
    }
}
