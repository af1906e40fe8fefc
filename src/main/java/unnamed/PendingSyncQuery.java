/*
 * Runs the query for pending file-sync rows of one uid on a given SQLite connection and maps each
 * row to a FileSyncRecord. Column positions are resolved by name once before stepping, rows are
 * collected into an ArrayList in query order, and the statement is closed in a finally block
 * whether mapping succeeds or throws. Date columns are converted through Converters.toDate, and
 * create_time and update_time must be present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class PendingSyncQuery implements Function1 {
    /**
     * Bound as the only query parameter; rows whose uid differs are not returned.
     */
    public final String uid;
    public final RowConverter rowConverter;

    public PendingSyncQuery(String uid, RowConverter rowConverter) {
        this.uid = uid;
        this.rowConverter = rowConverter;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection connection = (SQLiteConnection) o;
        connection.getClass();
        // Only rows whose status is exactly 'pending' match; other statuses are excluded by the IN
        // list.
        SQLiteStatement statement = connection.prepare("SELECT * FROM file_sync WHERE uid = ? AND status IN ('pending')");
        try {
            statement.bindText(1, this.uid);
            // Each lookup throws if the column is absent from the result, so a schema mismatch
            // fails before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
            int syncIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync_id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_id");
            int itemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_id");
            int fileKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_key");
            int fileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_id");
            int noteVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note_version");
            int fileVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_version");
            int retryCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "retry_count");
            int maxRetriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_retries");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int createTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            int updateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_time");
            int lastAttemptTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_attempt_time");
            int bytesDownloadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bytes_downloaded");
            int etagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "etag");
            int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
            // Stays empty, and is returned that way, when no row matches.
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                // Integer columns are read as long and narrowed with an int cast, which keeps only
                // the low 32 bits of values beyond int range.
                int version = (int) statement.getLong(versionIndex);
                String syncId = statement.getText(syncIdIndex);
                // Nullable columns are checked with isNull first; columns read without that check,
                // such as id or status, are taken as non-null.
                String rowUid = statement.isNull(uidIndex) ? null : statement.getText(uidIndex);
                String noteId = statement.getText(noteIdIndex);
                String itemId = statement.isNull(itemIdIndex) ? null : statement.getText(itemIdIndex);
                String fileKey = statement.isNull(fileKeyIndex) ? null : statement.getText(fileKeyIndex);
                String fileId = statement.isNull(fileIdIndex) ? null : statement.getText(fileIdIndex);
                Integer noteVersion = statement.isNull(noteVersionIndex) ? null : Integer.valueOf((int) statement.getLong(noteVersionIndex));
                Integer fileVersion = statement.isNull(fileVersionIndex) ? null : Integer.valueOf((int) statement.getLong(fileVersionIndex));
                int retryCount = (int) statement.getLong(retryCountIndex);
                int maxRetries = (int) statement.getLong(maxRetriesIndex);
                String status = statement.getText(statusIndex);
                Long createTimeValue = statement.isNull(createTimeIndex) ? null : Long.valueOf(statement.getLong(createTimeIndex));
                // The getClass call only forces a NullPointerException when converters is null;
                // the conversion itself uses the static Converters.toDate.
                this.rowConverter.converters.getClass();
                Date createTime = Converters.toDate(createTimeValue);
                // A null create_time, or one the converter maps to null, aborts the whole query
                // with IllegalStateException; update_time below follows the same rule, while
                // last_attempt_time may stay null.
                if (createTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date updateTime = Converters.toDate(statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex)));
                if (updateTime != null) {
                    // bytes_downloaded is read without a null check, unlike etag and
                    // last_modified.
                    arrayList.add(new FileSyncRecord(id, version, syncId, rowUid, noteId, itemId, fileKey, fileId, noteVersion, fileVersion, retryCount, maxRetries, status, createTime, updateTime, Converters.toDate(statement.isNull(lastAttemptTimeIndex) ? null : Long.valueOf(statement.getLong(lastAttemptTimeIndex))), statement.getLong(bytesDownloadedIndex), statement.isNull(etagIndex) ? null : statement.getText(etagIndex), statement.isNull(lastModifiedIndex) ? null : statement.getText(lastModifiedIndex)));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement on both the normal path and the exception
            // path.
            statement.close();
        }
    }
}
