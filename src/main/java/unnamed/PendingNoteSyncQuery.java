/*
 * Reads every note_sync row for one uid that is waiting to be pushed and turns each row into a
 * NoteSyncRecord, in the order the database returns them. The caller supplies the connection when
 * invoking. The statement is compiled, bound, stepped through row by row and closed in a finally
 * block, so it is released even when mapping a row throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class PendingNoteSyncQuery implements Function1 {
    public final String uid;
    public final NoteSyncStore database;

    public PendingNoteSyncQuery(String uid, NoteSyncStore database) {
        this.uid = uid;
        this.database = database;
    }

    @Override
    public final Object invoke(Object _connection) {
        // The single placeholder takes the uid; only rows with pending_push equal to 1 match, so
        // every record built here has pendingPush true.
        String sql = "SELECT * FROM note_sync WHERE uid = ? AND pending_push = 1";
        SupportDatabase connection = (SupportDatabase) _connection;
        String cur_uid = this.uid;
        SQLiteStatement stmt = connection.compileStatement(sql);
        try {
            // Parameter indexes in SQLite binding start at 1.
            stmt.bindText(1, cur_uid);
            // Each column position is resolved by name once, before stepping, and reused for every
            // row.
            int _columnIndexOfId = CursorUtils.getColumnIndexOrThrow(stmt, "id");
            int _columnIndexOfVersion = CursorUtils.getColumnIndexOrThrow(stmt, "version");
            int _columnIndexOfNoteId = CursorUtils.getColumnIndexOrThrow(stmt, "note_id");
            int _columnIndexOfUid = CursorUtils.getColumnIndexOrThrow(stmt, "uid");
            int _columnIndexOfRemoteSynced = CursorUtils.getColumnIndexOrThrow(stmt, "remote_synced");
            int _columnIndexOfPendingFileCount = CursorUtils.getColumnIndexOrThrow(stmt, "pending_file_count");
            int _columnIndexOfForcePull = CursorUtils.getColumnIndexOrThrow(stmt, "force_pull");
            int _columnIndexOfPendingPush = CursorUtils.getColumnIndexOrThrow(stmt, "pending_push");
            int _columnIndexOfRemoteStatus = CursorUtils.getColumnIndexOrThrow(stmt, "remote_status");
            int _columnIndexOfSuppressMissCount = CursorUtils.getColumnIndexOrThrow(stmt, "suppress_miss_count");
            int _columnIndexOfCreateTime = CursorUtils.getColumnIndexOrThrow(stmt, "create_time");
            int _columnIndexOfUpdateTime = CursorUtils.getColumnIndexOrThrow(stmt, "update_time");
            List<NoteSyncRecord> _result = new ArrayList<NoteSyncRecord>();
            // An empty result set leaves the loop at once and returns an empty list.
            while (stmt.step()) {
                String _tmpId;
                _tmpId = stmt.getText(_columnIndexOfId);
                int _tmpVersion;
                // Integer columns are read as long and narrowed by an int cast, which keeps only
                // the low 32 bits; for example 4294967297 becomes 1.
                _tmpVersion = (int) (stmt.getLong(_columnIndexOfVersion));
                String _tmpNoteId;
                _tmpNoteId = stmt.getText(_columnIndexOfNoteId);
                String _tmpUid;
                _tmpUid = stmt.getText(_columnIndexOfUid);
                boolean _tmpRemoteSynced;
                final int _tmp;
                _tmp = (int) (stmt.getLong(_columnIndexOfRemoteSynced));
                // A flag is true for any non-zero int, so 2 reads as true and only 0 reads as
                // false.
                _tmpRemoteSynced = _tmp != 0;
                int _tmpPendingFileCount;
                _tmpPendingFileCount = (int) (stmt.getLong(_columnIndexOfPendingFileCount));
                boolean _tmpForcePull;
                final int _tmp_1;
                _tmp_1 = (int) (stmt.getLong(_columnIndexOfForcePull));
                _tmpForcePull = _tmp_1 != 0;
                boolean _tmpPendingPush;
                final int _tmp_2;
                _tmp_2 = (int) (stmt.getLong(_columnIndexOfPendingPush));
                _tmpPendingPush = _tmp_2 != 0;
                String _tmpRemoteStatus;
                _tmpRemoteStatus = stmt.getText(_columnIndexOfRemoteStatus);
                int _tmpSuppressMissCount;
                _tmpSuppressMissCount = (int) (stmt.getLong(_columnIndexOfSuppressMissCount));
                java.util.Date _tmpCreateTime;
                final Long _tmp_3;
                // A SQL NULL becomes a null Long before conversion, so DateConverter.fromTimestamp
                // sees null rather than 0.
                if (stmt.isNull(_columnIndexOfCreateTime)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = (stmt.getLong(_columnIndexOfCreateTime));
                }
                final java.util.Date _tmp_4;
                _tmp_4 = DateConverter.fromTimestamp(_tmp_3);
                // A null date aborts the whole query with IllegalStateException; no partial list
                // is returned, and the statement is still closed.
                if (_tmp_4 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpCreateTime = _tmp_4;
                }
                java.util.Date _tmpUpdateTime;
                final Long _tmp_5;
                if (stmt.isNull(_columnIndexOfUpdateTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = (stmt.getLong(_columnIndexOfUpdateTime));
                }
                final java.util.Date _tmp_6;
                _tmp_6 = DateConverter.fromTimestamp(_tmp_5);
                if (_tmp_6 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpUpdateTime = _tmp_6;
                }
                _result.add(new NoteSyncRecord(_tmpId,_tmpVersion,_tmpNoteId,_tmpUid,_tmpRemoteSynced,_tmpPendingFileCount,_tmpForcePull,_tmpPendingPush,_tmpRemoteStatus,_tmpSuppressMissCount,_tmpCreateTime,_tmpUpdateTime));
            }
            return _result;
        } finally {
            stmt.close();
        }
    }
}
