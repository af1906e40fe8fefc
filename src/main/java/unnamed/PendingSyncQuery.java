package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Runs on a connection and returns every file_sync row for this uid whose status is 'pending', as
 * FileSyncRecord objects. It returns an empty list when no row matches.
 */
public final class PendingSyncQuery implements bbh {
    public final String uid;
    public final RowConverter rowConverter;

    public PendingSyncQuery(String uid, RowConverter rowConverter) {
        this.uid = uid;
        this.rowConverter = rowConverter;
    }

    @Override
    public final Object invoke(Object o) {
        yxr connection = (yxr) o;
        connection.getClass();
        // Only the 'pending' status is selected. Including other statuses means changing the IN
        // list here.
        lyr statement = connection.k0("SELECT * FROM file_sync WHERE uid = ? AND status IN ('pending')");
        try {
            statement.x1(1, this.uid);
            // Each column index is looked up by name once, before any row is stepped, so the
            // table's column order does not matter.
            int idIndex = myr.d(statement, "id");
            int versionIndex = myr.d(statement, "version");
            int syncIdIndex = myr.d(statement, "sync_id");
            int uidIndex = myr.d(statement, "uid");
            int noteIdIndex = myr.d(statement, "note_id");
            int itemIdIndex = myr.d(statement, "item_id");
            int fileKeyIndex = myr.d(statement, "file_key");
            int fileIdIndex = myr.d(statement, "file_id");
            int noteVersionIndex = myr.d(statement, "note_version");
            int fileVersionIndex = myr.d(statement, "file_version");
            int retryCountIndex = myr.d(statement, "retry_count");
            int maxRetriesIndex = myr.d(statement, "max_retries");
            int statusIndex = myr.d(statement, "status");
            int createTimeIndex = myr.d(statement, "create_time");
            int updateTimeIndex = myr.d(statement, "update_time");
            int lastAttemptTimeIndex = myr.d(statement, "last_attempt_time");
            int bytesDownloadedIndex = myr.d(statement, "bytes_downloaded");
            int etagIndex = myr.d(statement, "etag");
            int lastModifiedIndex = myr.d(statement, "last_modified");
            ArrayList arrayList = new ArrayList();
            while (statement.i0()) {
                String id = statement.getText(idIndex);
                // version, retry_count and max_retries are read as long and narrowed to int.
                // Stored values outside the int range wrap.
                int version = (int) statement.getLong(versionIndex);
                String syncId = statement.getText(syncIdIndex);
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
                this.rowConverter.converters.getClass();
                // create_time and update_time must be non-null. A null in either aborts the whole
                // query with IllegalStateException, and no partial list is returned.
                // last_attempt_time may stay null.
                Date createTime = Converters.toDate(createTimeValue);
                if (createTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Date updateTime = Converters.toDate(statement.isNull(updateTimeIndex) ? null : Long.valueOf(statement.getLong(updateTimeIndex)));
                if (updateTime != null) {
                    arrayList.add(new FileSyncRecord(id, version, syncId, rowUid, noteId, itemId, fileKey, fileId, noteVersion, fileVersion, retryCount, maxRetries, status, createTime, updateTime, Converters.toDate(statement.isNull(lastAttemptTimeIndex) ? null : Long.valueOf(statement.getLong(lastAttemptTimeIndex))), statement.getLong(bytesDownloadedIndex), statement.isNull(etagIndex) ? null : statement.getText(etagIndex), statement.isNull(lastModifiedIndex) ? null : statement.getText(lastModifiedIndex)));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
