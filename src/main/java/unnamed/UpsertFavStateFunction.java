package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the user's favourites sync state (fav_state), for FavoritesDaoImpl.upsertFavState (the first commit lacks it). */
public final class UpsertFavStateFunction implements Function1<SQLiteConnection, Object> {
    public final FavoritesDaoImpl dao;
    public final FavStateRecord record;

    public UpsertFavStateFunction(FavoritesDaoImpl dao, FavStateRecord record) {
        this.dao = dao;
        this.record = record;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        dao.favStateInsertAdapter.insert(connection, record);
        return Unit.INSTANCE;
    }
}
