/*
 * Inserts one fav_sync record through the DAO's insert adapter on the connection the caller
 * supplies, then returns Unit; the DAO and the record are captured when the function is built.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Queues a favourite change (fav_sync), for FavoritesDaoImpl.insertFavSync (the first commit lacks it). */
public final class InsertFavSyncFunction implements Function1<SQLiteConnection, Object> {
    public final FavoritesDaoImpl dao;
    public final FavSyncRecord record;

    public InsertFavSyncFunction(FavoritesDaoImpl dao, FavSyncRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        dao.favSyncInsertAdapter.insert(connection, record);
        return Unit.INSTANCE;
    }
}
