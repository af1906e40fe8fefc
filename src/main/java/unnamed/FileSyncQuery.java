/*
 * Reads every file_sync row for one user whose status is 'manual' and turns each row into a
 * FileSyncRecord, acting as a Function1 over an open SQLiteConnection. invoke prepares the
 * statement, binds the user id, resolves all column positions by name, then steps through the rows
 * to build the list. The statement is closed in finally whether the loop finishes or throws. The
 * row converter is used only for its converters field before date conversion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FileSyncQuery implements Function1 {
    public final RowConverter __fileSyncRecordConverter;
    public final String $userId;

    public FileSyncQuery(String $userId, RowConverter __fileSyncRecordConverter) {
        this.$userId = $userId;
        this.__fileSyncRecordConverter = __fileSyncRecordConverter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection; any other type fails here with
        // ClassCastException.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String sql = "SELECT * FROM file_sync WHERE uid = ? AND status = 'manual'";
        SQLiteStatement _stmt = _connection.prepare(sql);
        // Everything after prepare sits inside try, so a bind failure, missing column or bad row
        // still closes the statement.
        try {
            SQLiteStatement sqlStatement = _stmt;
            // Parameter indexes start at 1, matching the single ? in the query.
            sqlStatement.bindText(1, this.$userId);
            // Column positions are looked up by name once, before the first step, so table column
            // order doesn't matter. A missing column throws before any row is read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
            int _columnIndexOfSyncId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_id");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
            int _columnIndexOfNoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note_id");
            int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "item_id");
            int _columnIndexOfFileKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_key");
            int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_id");
            int _columnIndexOfNoteVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note_version");
            int _columnIndexOfFileVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_version");
            int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
            int _columnIndexOfMaxRetries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_retries");
            int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
            int _columnIndexOfLastAttemptTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_attempt_time");
            int _columnIndexOfBytesDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bytes_downloaded");
            int _columnIndexOfEtag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etag");
            int _columnIndexOfLastModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_modified");
            // If no rows match, the list stays empty and is returned as is, never null.
            ArrayList _result = new ArrayList();
            while (sqlStatement.step()) {
                // id, sync_id, note_id and status are read without an isNull check; the other text
                // columns map SQL NULL to Java null first.
                String _tmpId = sqlStatement.getText(_columnIndexOfId);
                // Integer columns are read as long and cast to int, so out-of-range values wrap: a
                // stored 4294967297 comes out as 1.
                int _tmpVersion = (int) sqlStatement.getLong(_columnIndexOfVersion);
                String _tmpSyncId = sqlStatement.getText(_columnIndexOfSyncId);
                String _tmpUserId = sqlStatement.isNull(_columnIndexOfUserId) ? null : sqlStatement.getText(_columnIndexOfUserId);
                String _tmpNoteId = sqlStatement.getText(_columnIndexOfNoteId);
                String _tmpItemId = sqlStatement.isNull(_columnIndexOfItemId) ? null : sqlStatement.getText(_columnIndexOfItemId);
                String _tmpFileKey = sqlStatement.isNull(_columnIndexOfFileKey) ? null : sqlStatement.getText(_columnIndexOfFileKey);
                String _tmpFileId = sqlStatement.isNull(_columnIndexOfFileId) ? null : sqlStatement.getText(_columnIndexOfFileId);
                // note_version and file_version stay null, not 0, when the column is NULL.
                Integer _tmpNoteVersion = sqlStatement.isNull(_columnIndexOfNoteVersion) ? null : Integer.valueOf((int) sqlStatement.getLong(_columnIndexOfNoteVersion));
                Integer _tmpFileVersion = sqlStatement.isNull(_columnIndexOfFileVersion) ? null : Integer.valueOf((int) sqlStatement.getLong(_columnIndexOfFileVersion));
                int _tmpRetryCount = (int) sqlStatement.getLong(_columnIndexOfRetryCount);
                int _tmpMaxRetries = (int) sqlStatement.getLong(_columnIndexOfMaxRetries);
                String _tmpStatus = sqlStatement.getText(_columnIndexOfStatus);
                Long _tmp = sqlStatement.isNull(_columnIndexOfCreateTime) ? null : Long.valueOf(sqlStatement.getLong(_columnIndexOfCreateTime));
                // Calling getClass throws NullPointerException if converters is null, before any
                // date is built; toDate itself is called statically.
                this.__fileSyncRecordConverter.converters.getClass();
                Date _tmpCreateTime = Converters.toDate(_tmp);
                // create_time and update_time must both give a Date. If toDate returns null, the
                // whole read aborts with IllegalStateException, rows already collected are
                // dropped, and finally still closes the statement.
                if (_tmpCreateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Long _tmp2 = sqlStatement.isNull(_columnIndexOfUpdateTime) ? null : Long.valueOf(sqlStatement.getLong(_columnIndexOfUpdateTime));
                Date _tmpUpdateTime = Converters.toDate(_tmp2);
                if (_tmpUpdateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Long _tmp3 = sqlStatement.isNull(_columnIndexOfLastAttemptTime) ? null : Long.valueOf(sqlStatement.getLong(_columnIndexOfLastAttemptTime));
                // last_attempt_time may be null, so its result goes on without a check.
                Date _tmpLastAttemptTime = Converters.toDate(_tmp3);
                // bytes_downloaded keeps its full long value, with no narrowing and no NULL check.
                long _tmpBytesDownloaded = sqlStatement.getLong(_columnIndexOfBytesDownloaded);
                String _tmpEtag = sqlStatement.isNull(_columnIndexOfEtag) ? null : sqlStatement.getText(_columnIndexOfEtag);
                String _tmpLastModified = sqlStatement.isNull(_columnIndexOfLastModified) ? null : sqlStatement.getText(_columnIndexOfLastModified);
                // The arguments follow the record constructor's positional order, so swapping two
                // values of the same type would compile but misplace data.
                _result.add(new FileSyncRecord(_tmpId, _tmpVersion, _tmpSyncId, _tmpUserId, _tmpNoteId, _tmpItemId, _tmpFileKey, _tmpFileId, _tmpNoteVersion, _tmpFileVersion, _tmpRetryCount, _tmpMaxRetries, _tmpStatus, _tmpCreateTime, _tmpUpdateTime, _tmpLastAttemptTime, _tmpBytesDownloaded, _tmpEtag, _tmpLastModified));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
