/*
 * Inserts a note_sync row for one note and uid on the given SQLite connection. It uses the same
 * timestamp for create and update time and fixed starting values for version, counters, flags and
 * status.
 */
package unnamed;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteSyncInsertAction implements Function1 {
    public final String val$noteId;
    public final NoteOwnerInfo val$owner;
    public final String val$uid;
    public final Date val$timestamp;

    /**
     * Arguments arrive as note id, uid, owner, timestamp, an order that differs from the field
     * declarations.
     */
    public NoteSyncInsertAction(String str, String str2, NoteOwnerInfo noteOwnerInfo, Date date) {
        this.val$noteId = str;
        this.val$uid = str2;
        this.val$owner = noteOwnerInfo;
        this.val$timestamp = date;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection sQLiteConnection = (SQLiteConnection) o;
        // OR IGNORE skips the insert without error when it would break a constraint.
        // hex(randomblob(16)) gives each row a fresh 32-character hex id.
        SQLiteStatement iPrepare = sQLiteConnection.prepare(
                "INSERT OR IGNORE INTO note_sync (id, version, note_id, uid, remote_synced, pending_file_count, force_pull, pending_push, remote_status, suppress_miss_count, create_time, update_time) VALUES (hex(randomblob(16)), 1, ?, ?, 0, 0, 0, 0, 'normal', 0, ?, ?)");
        try {
            iPrepare.bindText(1, this.val$noteId);
            iPrepare.bindText(2, this.val$uid);
            // A timestamp the converter maps to null is bound as SQL NULL rather than failing.
            Long long1 = Converters.toLong(this.val$timestamp);
            if (long1 == null) {
                iPrepare.bindNull(3);
            } else {
                iPrepare.bindLong(3, long1.longValue());
            }
            Long long2 = Converters.toLong(this.val$timestamp);
            if (long2 == null) {
                iPrepare.bindNull(4);
            } else {
                iPrepare.bindLong(4, long2.longValue());
            }
            iPrepare.step();
        } finally {
            // The finally block closes the statement even when a bind or step throws.
            iPrepare.close();
        }
        return Unit.INSTANCE;
    }

}
