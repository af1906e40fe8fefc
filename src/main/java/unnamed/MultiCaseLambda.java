/*
 * Runs one of three actions, chosen by caseId, when invoked, using the payload and extra given at
 * construction and the call argument. Case 0 vibrates the payload Vibrator through Haptics and
 * then calls the extra callback. Case 1 packs the sum of two rounded offsets into a LongValue2.
 * Any other id treats p as a SupportDatabase and loads the file_sync row whose sync_id equals the
 * payload string. Every Throwable raised inside is rethrown unchanged through rethrowUnchecked.
 */
package unnamed;

import android.os.Vibrator;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

public final class MultiCaseLambda implements Function1 {
    public final int caseId;
    public final Object payload;
    public final Object extra;

    public MultiCaseLambda(int caseId, Object payload, Object extra) {
        this.caseId = caseId;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p) {
        try {
            // caseId, payload and extra are read once into locals; the casts below throw
            // ClassCastException if the object was built with the wrong types for its case.
            int caseId = this.caseId;
            Object extra = this.extra;
            Object payload = this.payload;
            switch (caseId) {
                case 0 -> {
                    Vibrator vibrator = (Vibrator) payload;
                    Function0 vibrate = (Function0) extra;
                    // Vibration is requested before the extra callback runs; the callback's result
                    // is ignored and Unit is returned.
                    Haptics.vibrate(vibrator);
                    vibrate.invoke();
                    return Unit.INSTANCE;
                }
                case 1 -> {
                    FloatStateValue baseOffset = (FloatStateValue) payload;
                    AnimatedValue animatedOffset = (AnimatedValue) extra;
                    // The sum goes into the upper 32 bits; the lower half stays zero.
                    int baseX = MathUtils.round(((Number) baseOffset.getValue()).floatValue());
                    // Example: if the rounded base is 3 and the rounded animated value is 5, the
                    // sum 8 becomes 8L << 32 = 34359738368. A negative sum is widened with its
                    // sign before the shift, so the upper half stays negative.
                    long packed = (long) (MathUtils.round(((Number) animatedOffset.currentValue()).floatValue()) + baseX) << 32;
                    return new LongValue2(packed);
                }
                default -> {
                    // Any caseId other than 0 and 1 lands here, not only 2.
                    String syncId = (String) payload;
                    SupportDatabase database = (SupportDatabase) p;
                    // The statement is compiled before the try, so a failed compile leaves nothing
                    // to close; once it is compiled, the finally closes it on every path.
                    SQLiteStatement statement = database.compileStatement("SELECT * FROM file_sync WHERE sync_id = ?");
                    FileSyncRecord result;
                    try {
                        statement.bindText(1, syncId);
                        // Column indexes are looked up by name once, before stepping, so the reads
                        // below do not depend on the column order of SELECT *.
                        int _cursorIndexOfId = CursorUtils.columnIndex(statement, "id");
                        int _cursorIndexOfVersion = CursorUtils.columnIndex(statement, "version");
                        int _cursorIndexOfSyncId = CursorUtils.columnIndex(statement, "sync_id");
                        int _cursorIndexOfUid = CursorUtils.columnIndex(statement, "uid");
                        int _cursorIndexOfNoteId = CursorUtils.columnIndex(statement, "note_id");
                        int _cursorIndexOfItemId = CursorUtils.columnIndex(statement, "item_id");
                        int _cursorIndexOfFileKey = CursorUtils.columnIndex(statement, "file_key");
                        int _cursorIndexOfFileId = CursorUtils.columnIndex(statement, "file_id");
                        int _cursorIndexOfNoteVersion = CursorUtils.columnIndex(statement, "note_version");
                        int _cursorIndexOfFileVersion = CursorUtils.columnIndex(statement, "file_version");
                        int _cursorIndexOfRetryCount = CursorUtils.columnIndex(statement, "retry_count");
                        int _cursorIndexOfMaxRetries = CursorUtils.columnIndex(statement, "max_retries");
                        int _cursorIndexOfStatus = CursorUtils.columnIndex(statement, "status");
                        int _cursorIndexOfCreateTime = CursorUtils.columnIndex(statement, "create_time");
                        int _cursorIndexOfUpdateTime = CursorUtils.columnIndex(statement, "update_time");
                        int _cursorIndexOfLastAttemptTime = CursorUtils.columnIndex(statement, "last_attempt_time");
                        int _cursorIndexOfBytesDownloaded = CursorUtils.columnIndex(statement, "bytes_downloaded");
                        int _cursorIndexOfEtag = CursorUtils.columnIndex(statement, "etag");
                        int _cursorIndexOfLastModified = CursorUtils.columnIndex(statement, "last_modified");
                        FileSyncRecord it = null;
                        // Only the first row is read; with no match the result stays null and null
                        // is returned.
                        if (statement.step()) {
                            String id = statement.getText(_cursorIndexOfId);
                            // Integer columns are read as long and cast to int, so values beyond
                            // the int range wrap.
                            int version = (int) statement.getLong(_cursorIndexOfVersion);
                            String rowSyncId = statement.getText(_cursorIndexOfSyncId);
                            String uid = statement.isNull(_cursorIndexOfUid) ? null : statement.getText(_cursorIndexOfUid);
                            String noteId = statement.getText(_cursorIndexOfNoteId);
                            String itemId = statement.isNull(_cursorIndexOfItemId) ? null : statement.getText(_cursorIndexOfItemId);
                            String fileKey = statement.isNull(_cursorIndexOfFileKey) ? null : statement.getText(_cursorIndexOfFileKey);
                            String fileId = statement.isNull(_cursorIndexOfFileId) ? null : statement.getText(_cursorIndexOfFileId);
                            Integer noteVersion = statement.isNull(_cursorIndexOfNoteVersion) ? null : Integer.valueOf((int) statement.getLong(_cursorIndexOfNoteVersion));
                            Integer fileVersion = statement.isNull(_cursorIndexOfFileVersion) ? null : Integer.valueOf((int) statement.getLong(_cursorIndexOfFileVersion));
                            int retryCount = (int) statement.getLong(_cursorIndexOfRetryCount);
                            int maxRetries = (int) statement.getLong(_cursorIndexOfMaxRetries);
                            String status = statement.getText(_cursorIndexOfStatus);
                            Long createTimeValue = statement.isNull(_cursorIndexOfCreateTime) ? null : Long.valueOf(statement.getLong(_cursorIndexOfCreateTime));
                            // create_time and update_time must convert to a non-null Date, or the
                            // read fails with IllegalStateException; last_attempt_time is passed
                            // on even when null.
                            Date createTime = Converters.toDate(createTimeValue);
                            if (createTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date updateTime = Converters.toDate(statement.isNull(_cursorIndexOfUpdateTime) ? null : Long.valueOf(statement.getLong(_cursorIndexOfUpdateTime)));
                            if (updateTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Date lastAttemptTime = Converters.toDate(statement.isNull(_cursorIndexOfLastAttemptTime) ? null : Long.valueOf(statement.getLong(_cursorIndexOfLastAttemptTime)));
                            long bytesDownloaded = statement.getLong(_cursorIndexOfBytesDownloaded);
                            String etag = statement.isNull(_cursorIndexOfEtag) ? null : statement.getText(_cursorIndexOfEtag);
                            String lastModified = statement.isNull(_cursorIndexOfLastModified) ? null : statement.getText(_cursorIndexOfLastModified);
                            it = new FileSyncRecord(id, version, rowSyncId, uid, noteId, itemId, fileKey, fileId, noteVersion, fileVersion,
                                    retryCount, maxRetries, status, createTime, updateTime, lastAttemptTime, bytesDownloaded, etag, lastModified);
                        }

                        result = it;
                    } finally {
                        statement.close();
                    }

                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions escape unchanged, because rethrowUnchecked throws them under an
            // erased type parameter. It never returns, and the throw here only lets the method end
            // without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is rethrown with its own
     * type and stack trace.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
