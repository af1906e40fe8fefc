package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts a queued favourite change (by its seq) into a batch, for FavoritesDaoImpl.updateFavState
 * (the first commit lacks it; the favourites sync assigns a batch id to each change it sends).
 */
public final class UpdateFavStateFunction implements Function1<SQLiteConnection, Object> {
    public final long seq;
    public final String batchId;
    public final String uid;

    public UpdateFavStateFunction(long seq, String batchId, String uid) {
        this.seq = seq;
        this.batchId = batchId;
        this.uid = uid;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE fav_sync SET batch_id = ? WHERE uid = ? AND seq = ?")) {
            statement.bindText(1, batchId);
            statement.bindText(2, uid);
            statement.bindLong(3, seq);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}
