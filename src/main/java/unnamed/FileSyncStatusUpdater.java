/*
 * A Function1 run against a SQLiteConnection that marks one file_sync row as manual. It only
 * matches a row that is still pending, has used up its retries, and has the given sync id and file
 * version. Both time columns are stamped from the same Date. The statement is closed on success
 * and on every failure, and any throwable leaves invoke unchecked.
 */
package unnamed;

import java.util.Date;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileSyncStatusUpdater implements Function1 {
    /**
     * Only its converters field is read, to turn the Date into a stored timestamp.
     */
    public final RowConverter dao;
    public final Date date;
    public final String syncId;
    /**
     * May be null; a null version matches only rows whose file_version is also NULL.
     */
    public final Integer fileVersion;

    public FileSyncStatusUpdater(RowConverter rowConverter, Date date, String str, Integer num) {
        this.dao = rowConverter;
        this.date = date;
        this.syncId = str;
        this.fileVersion = num;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Converters converters = this.dao.converters;
            Date date = this.date;
            String syncId = this.syncId;
            SQLiteConnection connection = (SQLiteConnection) obj;
            connection.getClass();
            // The version is bound to both the fourth and fifth placeholders because NULL = NULL
            // is not true in SQL. The IS NULL pair covers the null case and the equality covers
            // the rest. For example, version 3 matches only file_version 3, and null matches only
            // NULL rows.
            SQLiteStatement statement = connection.prepare("UPDATE file_sync SET status = 'manual', last_attempt_time = ?, update_time = ? WHERE sync_id = ? AND status = 'pending' AND retry_count >= max_retries AND ((file_version IS NULL AND ? IS NULL) OR file_version = ?)");
            Throwable error;
            try {
                // getClass only null-checks the instance; toTimestamp is called statically. A null
                // result binds SQL NULL.
                converters.getClass();
                Long lastAttemptTime = Converters.toTimestamp(date);
                if (lastAttemptTime == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, lastAttemptTime);
                }
                converters.getClass();
                Long updateTime = Converters.toTimestamp(date);
                if (updateTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, updateTime);
                }
                statement.bindText(3, syncId);
            } catch (Throwable e) {
                error = e;
                statement.close();
                throw error;
            }
            Integer fileVersion = this.fileVersion;
            try {
                if (fileVersion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, fileVersion.intValue());
                }
                if (fileVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, fileVersion.intValue());
                }
                // A single step runs the UPDATE; the number of changed rows is not read.
                statement.step();
            } catch (Throwable e) {
                error = e;
                statement.close();
                throw error;
            }
            statement.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Lets checked exceptions escape invoke, which declares none, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
