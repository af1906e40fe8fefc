package unnamed;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

/**
 * Loads every file_sync row for one user whose status is 'manual', mapped to FileSyncRecord
 * objects in cursor order.
 */
public final class FileSyncQuery implements Function1 {
    public final RowConverter __fileSyncRecordConverter;
    public final String $userId;

    public FileSyncQuery(String $userId, RowConverter __fileSyncRecordConverter) {
        this.$userId = $userId;
        this.__fileSyncRecordConverter = __fileSyncRecordConverter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SupportDatabase; any other type fails here with
        // ClassCastException.
        SupportDatabase _connection = (SupportDatabase) obj;
        String sql = "SELECT * FROM file_sync WHERE uid = ? AND status = 'manual'";
        SQLiteStatement _stmt = _connection.compileStatement(sql);
        try {
            SQLiteStatement sqlStatement = _stmt;
            // Index 1 is the only ? in the SQL, so the user id is the single filter value.
            sqlStatement.bindText(1, this.$userId);
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
            int _columnIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
            int _columnIndexOfVersion = CursorUtils.getColumnIndex(_stmt, "version");
            int _columnIndexOfSyncId = CursorUtils.getColumnIndex(_stmt, "sync_id");
            int _columnIndexOfUserId = CursorUtils.getColumnIndex(_stmt, "uid");
            int _columnIndexOfNoteId = CursorUtils.getColumnIndex(_stmt, "note_id");
            int _columnIndexOfItemId = CursorUtils.getColumnIndex(_stmt, "item_id");
            int _columnIndexOfFileKey = CursorUtils.getColumnIndex(_stmt, "file_key");
            int _columnIndexOfFileId = CursorUtils.getColumnIndex(_stmt, "file_id");
            int _columnIndexOfNoteVersion = CursorUtils.getColumnIndex(_stmt, "note_version");
            int _columnIndexOfFileVersion = CursorUtils.getColumnIndex(_stmt, "file_version");
            int _columnIndexOfRetryCount = CursorUtils.getColumnIndex(_stmt, "retry_count");
            int _columnIndexOfMaxRetries = CursorUtils.getColumnIndex(_stmt, "max_retries");
            int _columnIndexOfStatus = CursorUtils.getColumnIndex(_stmt, "status");
            int _columnIndexOfCreateTime = CursorUtils.getColumnIndex(_stmt, "create_time");
            int _columnIndexOfUpdateTime = CursorUtils.getColumnIndex(_stmt, "update_time");
            int _columnIndexOfLastAttemptTime = CursorUtils.getColumnIndex(_stmt, "last_attempt_time");
            int _columnIndexOfBytesDownloaded = CursorUtils.getColumnIndex(_stmt, "bytes_downloaded");
            int _columnIndexOfEtag = CursorUtils.getColumnIndex(_stmt, "etag");
            int _columnIndexOfLastModified = CursorUtils.getColumnIndex(_stmt, "last_modified");
            ArrayList _result = new ArrayList();
            while (sqlStatement.moveToNext()) {
                String _tmpId = sqlStatement.getText(_columnIndexOfId);
                // Integer columns are read as long and narrowed to int; values outside int range
                // wrap silently.
                int _tmpVersion = (int) sqlStatement.getLong(_columnIndexOfVersion);
                String _tmpSyncId = sqlStatement.getText(_columnIndexOfSyncId);
                // Only nullable columns are checked with isNull first. id, sync_id, note_id and
                // status are read without a null check.
                String _tmpUserId = sqlStatement.isNull(_columnIndexOfUserId) ? null : sqlStatement.getText(_columnIndexOfUserId);
                String _tmpNoteId = sqlStatement.getText(_columnIndexOfNoteId);
                String _tmpItemId = sqlStatement.isNull(_columnIndexOfItemId) ? null : sqlStatement.getText(_columnIndexOfItemId);
                String _tmpFileKey = sqlStatement.isNull(_columnIndexOfFileKey) ? null : sqlStatement.getText(_columnIndexOfFileKey);
                String _tmpFileId = sqlStatement.isNull(_columnIndexOfFileId) ? null : sqlStatement.getText(_columnIndexOfFileId);
                Integer _tmpNoteVersion = sqlStatement.isNull(_columnIndexOfNoteVersion) ? null : Integer.valueOf((int) sqlStatement.getLong(_columnIndexOfNoteVersion));
                Integer _tmpFileVersion = sqlStatement.isNull(_columnIndexOfFileVersion) ? null : Integer.valueOf((int) sqlStatement.getLong(_columnIndexOfFileVersion));
                int _tmpRetryCount = (int) sqlStatement.getLong(_columnIndexOfRetryCount);
                int _tmpMaxRetries = (int) sqlStatement.getLong(_columnIndexOfMaxRetries);
                String _tmpStatus = sqlStatement.getText(_columnIndexOfStatus);
                Long _tmp = sqlStatement.isNull(_columnIndexOfCreateTime) ? null : Long.valueOf(sqlStatement.getLong(_columnIndexOfCreateTime));
                // getClass() only forces a null check on the converters field, since toDate is
                // static.
                this.__fileSyncRecordConverter.converters.getClass();
                Date _tmpCreateTime = Converters.toDate(_tmp);
                // create_time and update_time must decode to a Date. A NULL stops the whole query
                // with IllegalStateException, and rows already read are dropped.
                if (_tmpCreateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Long _tmp2 = sqlStatement.isNull(_columnIndexOfUpdateTime) ? null : Long.valueOf(sqlStatement.getLong(_columnIndexOfUpdateTime));
                Date _tmpUpdateTime = Converters.toDate(_tmp2);
                if (_tmpUpdateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Long _tmp3 = sqlStatement.isNull(_columnIndexOfLastAttemptTime) ? null : Long.valueOf(sqlStatement.getLong(_columnIndexOfLastAttemptTime));
                // last_attempt_time has no null check, so it may stay null in the record.
                Date _tmpLastAttemptTime = Converters.toDate(_tmp3);
                long _tmpBytesDownloaded = sqlStatement.getLong(_columnIndexOfBytesDownloaded);
                String _tmpEtag = sqlStatement.isNull(_columnIndexOfEtag) ? null : sqlStatement.getText(_columnIndexOfEtag);
                String _tmpLastModified = sqlStatement.isNull(_columnIndexOfLastModified) ? null : sqlStatement.getText(_columnIndexOfLastModified);
                _result.add(new FileSyncRecord(_tmpId, _tmpVersion, _tmpSyncId, _tmpUserId, _tmpNoteId, _tmpItemId, _tmpFileKey, _tmpFileId, _tmpNoteVersion, _tmpFileVersion, _tmpRetryCount, _tmpMaxRetries, _tmpStatus, _tmpCreateTime, _tmpUpdateTime, _tmpLastAttemptTime, _tmpBytesDownloaded, _tmpEtag, _tmpLastModified));
            }
            // No matching rows gives an empty list, never null.
            return _result;
        } finally {
            // Closing in finally releases the statement even when a row throws.
            _stmt.close();
        }
    }
}
