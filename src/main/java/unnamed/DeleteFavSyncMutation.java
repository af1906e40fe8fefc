/*
 * Applied to an SQLiteConnection, deletes the fav_sync rows matching one uid, sequence number and
 * mutation id, then returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteFavSyncMutation implements Function1 {
    public final String uid;
    public final long seq;
    public final String mutationId;

    public DeleteFavSyncMutation(String str, long sequence, String str2) {
        this.uid = str;
        this.seq = sequence;
        this.mutationId = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection database = (SQLiteConnection) obj;
            // Values are bound to the placeholders rather than spliced into the SQL, at one-based
            // indexes 1 to 3 in the order uid, seq, mutation_id.
            SQLiteStatement statement = database.prepare("DELETE FROM fav_sync WHERE uid = ? AND seq = ? AND mutation_id = ?");
            try {
                statement.bindText(1, this.uid);
                statement.bindLong(2, this.seq);
                statement.bindText(3, this.mutationId);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
