/*
 * Deletes every fav row whose uid equals the given uid, as a function run on an open SQLite
 * connection, and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Drops the user's stored favourites, for FavoritesDaoImpl.deleteFav (the first commit lacks it). */
public final class DeleteFavFunction implements Function1<SQLiteConnection, Object> {
    public final String uid;

    public DeleteFavFunction(String uid) {
        this.uid = uid;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // Try-with-resources closes the statement even when binding or step throws.
        try (SQLiteStatement statement = connection.prepare("DELETE FROM fav WHERE uid = ?")) {
            statement.bindText(1, uid);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}
