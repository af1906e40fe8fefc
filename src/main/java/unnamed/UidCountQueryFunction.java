package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

/**
 * How many favourites the user has, for FavoritesDaoImpl.fetchFavoriteCount (the first commit lacks
 * it; written from that call). Kind 1 is the only one the DAO passes.
 */
public final class UidCountQueryFunction implements Function1<SQLiteConnection, Object> {
    public final String uid;
    public final int kind;

    public UidCountQueryFunction(String uid, int kind) {
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM fav WHERE uid = ?")) {
            statement.bindText(1, uid);
            return statement.step() ? (int) statement.getLong(0) : 0;
        }
    }
}
