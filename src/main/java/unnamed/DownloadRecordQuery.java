/*
 * Runs one SQL query on a Room SQLite connection and turns every result row into a FileSyncRecord,
 * returning them all as a list. The sql text and its string arguments are fixed at construction.
 * invoke binds the arguments, resolves every column index by name once, then steps through the
 * rows. The statement is closed in a finally block whether mapping succeeds or throws. Any
 * throwable leaves invoke unchanged through sneakyThrow. Rows whose create or update time does not
 * become a Date abort the whole query.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DownloadRecordQuery implements Function1 {
    /**
     * Supplies the dateConverters holder, which invoke null-checks before converting timestamp
     * columns.
     */
    public final RowConverter converter;
    /**
     * Bound to the statement's parameters in list order. Each element is cast to String, so a
     * non-String element fails with ClassCastException.
     */
    public final List args;
    public final String sql;

    /**
     * All three values are stored as given. Nothing runs until invoke receives a connection.
     */
    public DownloadRecordQuery(String str, List list, RowConverter rowConverter) {
        this.sql = str;
        this.args = list;
        this.converter = rowConverter;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            List args = this.args;
            RowConverter rowConverter = this.converter;
            SQLiteConnection db = (SQLiteConnection) obj;
            // Acts as a null check, so a null connection fails before any statement is prepared.
            db.getClass();
            SQLiteStatement compileStatement = db.prepare(this.sql);
            ArrayList arrayList;
            try {
                Iterator it = args.iterator();
                // SQLite parameters are 1-based. With two arguments, the first binds to index 1
                // and the second to index 2.
                int i = 1;
                while (it.hasNext()) {
                    compileStatement.bindText(i, (String) it.next());
                    i++;
                }
                // Every column index is looked up by name before the first step. A missing column
                // throws here, before any row is read.
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "id");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "version");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "sync_id");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "uid");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "note_id");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "item_id");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "file_key");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "file_id");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "note_version");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "file_version");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "retry_count");
                int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "max_retries");
                int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "status");
                int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "create_time");
                int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "update_time");
                int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "last_attempt_time");
                int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "bytes_downloaded");
                int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "etag");
                int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(compileStatement, "last_modified");
                // The list is created only after all lookups succeed. An empty result set returns
                // an empty list, not null.
                arrayList = new ArrayList();
                // step() returns false after the last row, which ends the loop.
                while (compileStatement.step()) {
                    // id, sync_id, note_id and status are read without a null check. The nullable
                    // text columns below test isNull first, so SQL NULL becomes Java null.
                    String text = compileStatement.getText(columnIndexOrThrow);
                    // Integer columns are read as long and narrowed to int. A stored value outside
                    // the int range wraps instead of failing.
                    int version = (int) compileStatement.getLong(columnIndexOrThrow2);
                    String syncId = compileStatement.getText(columnIndexOrThrow3);
                    boolean uidIsNull = compileStatement.isNull(columnIndexOrThrow4);
                    String lastModified = null;
                    String uid = uidIsNull ? null : compileStatement.getText(columnIndexOrThrow4);
                    String noteId = compileStatement.getText(columnIndexOrThrow5);
                    String itemId = compileStatement.isNull(columnIndexOrThrow6) ? null : compileStatement.getText(columnIndexOrThrow6);
                    String fileKey = compileStatement.isNull(columnIndexOrThrow7) ? null : compileStatement.getText(columnIndexOrThrow7);
                    String fileId = compileStatement.isNull(columnIndexOrThrow8) ? null : compileStatement.getText(columnIndexOrThrow8);
                    Integer noteVersion;
                    // Nullable integer columns stay boxed, so a NULL column remains null rather
                    // than becoming 0.
                    if (compileStatement.isNull(columnIndexOrThrow9)) {
                        noteVersion = null;
                    } else {
                        noteVersion = (int) compileStatement.getLong(columnIndexOrThrow9);
                    }
                    Integer fileVersion = compileStatement.isNull(columnIndexOrThrow10) ? null : Integer.valueOf((int) compileStatement.getLong(columnIndexOrThrow10));
                    int retryCount = (int) compileStatement.getLong(columnIndexOrThrow11);
                    int maxRetries = (int) compileStatement.getLong(columnIndexOrThrow12);
                    String status = compileStatement.getText(columnIndexOrThrow13);
                    // create_time holds a long that Converters.toDate turns into a Date. A NULL
                    // column, or a null result from the conversion, throws IllegalStateException
                    // and aborts the whole query.
                    Long createTime = compileStatement.isNull(columnIndexOrThrow14) ? null : Long.valueOf(compileStatement.getLong(columnIndexOrThrow14));
                    // Only a null check on the converter holder. The conversion itself goes
                    // through the static Converters.toDate.
                    rowConverter.dateConverters.getClass();
                    Date date = Converters.toDate(createTime);
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // update_time follows the same rule as create_time: it must yield a non-null
                    // Date.
                    Date date2 = Converters.toDate(compileStatement.isNull(columnIndexOrThrow15) ? null : Long.valueOf(compileStatement.getLong(columnIndexOrThrow15)));
                    if (date2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // last_attempt_time is the one timestamp allowed to stay null.
                    Date date3 = Converters.toDate(compileStatement.isNull(columnIndexOrThrow16) ? null : Long.valueOf(compileStatement.getLong(columnIndexOrThrow16)));
                    // bytes_downloaded keeps the full long range, with no narrowing.
                    long bytesDownloaded = compileStatement.getLong(columnIndexOrThrow17);
                    String etag = compileStatement.isNull(columnIndexOrThrow18) ? null : compileStatement.getText(columnIndexOrThrow18);
                    // lastModified was initialized to null above and is set only when the column
                    // is non-null.
                    if (!compileStatement.isNull(columnIndexOrThrow19)) {
                        lastModified = compileStatement.getText(columnIndexOrThrow19);
                    }
                    // Argument order must match the FileSyncRecord constructor exactly. Swapping
                    // two String columns would compile but store the values in the wrong fields.
                    arrayList.add(new FileSyncRecord(text, version, syncId, uid, noteId, itemId, fileKey, fileId, noteVersion, fileVersion, retryCount, maxRetries, status, date, date2, date3, bytesDownloaded, etag, lastModified));
                }
            } finally {
                // Runs even when a row throws mid-mapping, so the statement is always closed
                // before invoke exits.
                compileStatement.close();
            }
            return arrayList;
        } catch (Throwable th) {
            // Rethrows checked and unchecked throwables unchanged, without wrapping them in a
            // RuntimeException.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast to T lets the compiler accept the throw without a throws clause. The
        // method never returns normally, so its return type exists only so callers can write throw
        // sneakyThrow(th).
        throw (T) th;
    }
}
