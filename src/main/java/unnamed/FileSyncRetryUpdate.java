/*
 * Moves matching file_sync rows from status 'manual' back to 'pending', resetting retry_count to
 * 0, clearing last_attempt_time and stamping update_time, then returns the changed-row count. As a
 * Function1 over an SQLiteConnection, invoke prepares the statement, binds seven parameters from
 * the captured fields, steps it once and closes it in finally.
 */
package unnamed;

import java.util.Date;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FileSyncRetryUpdate implements Function1 {
    public final RowConverter owner;
    public final Date updateTime;
    public final String id;
    public final String uid;
    public final String noteId;
    public final String fileId;
    public final Integer fileVersion;

    public FileSyncRetryUpdate(RowConverter owner, Date updateTime, String id,
            String uid, String noteId, String fileId, Integer fileVersion) {
        this.owner = owner;
        this.updateTime = updateTime;
        this.id = id;
        this.uid = uid;
        this.noteId = noteId;
        this.fileId = fileId;
        this.fileVersion = fileVersion;
    }

    @Override
    public final Object invoke(Object database) {
        SQLiteConnection supportDatabase = (SQLiteConnection) database;
        // getClass acts as a null check, so a null connection throws NullPointerException before
        // anything is prepared.
        supportDatabase.getClass();
        // Parameters 6 and 7 carry the same version so that the WHERE clause can also match a NULL
        // version, since file_version = NULL is never true in SQL. For example, version 3 fails
        // the IS NULL branch and matches through file_version = 3, while a null version matches
        // only rows whose file_version IS NULL.
        SQLiteStatement compileStatement = supportDatabase.prepare(
                "UPDATE file_sync SET status = 'pending', retry_count = 0, last_attempt_time = NULL, update_time = ? WHERE id = ? AND uid = ? AND note_id = ? AND file_id = ? AND status = 'manual' AND ((file_version IS NULL AND ? IS NULL) OR file_version = ?)");
        try {
            // getClass throws NullPointerException if the owner's converters field is null.
            this.owner.converters.getClass();
            Long updateTimeValue = Converters.toTimestamp(this.updateTime);
            // When toTimestamp gives null, SQL NULL is bound in place of a long.
            if (updateTimeValue == null) {
                compileStatement.bindNull(1);
            } else {
                compileStatement.bindLong(1, updateTimeValue.longValue());
            }
            compileStatement.bindText(2, this.id);
            compileStatement.bindText(3, this.uid);
            compileStatement.bindText(4, this.noteId);
            compileStatement.bindText(5, this.fileId);
            Integer num = this.fileVersion;
            if (num == null) {
                compileStatement.bindNull(6);
            } else {
                compileStatement.bindLong(6, (long) num.intValue());
            }
            if (num == null) {
                compileStatement.bindNull(7);
            } else {
                compileStatement.bindLong(7, (long) num.intValue());
            }
            // A single step runs the UPDATE, and the count is read right after it, through Room's
            // getTotalChangedRows on the same connection.
            compileStatement.step();
            return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(supportDatabase));
        } finally {
            // Closing in finally releases the statement even when a bind, the step or the count
            // throws.
            compileStatement.close();
        }
    }
}
