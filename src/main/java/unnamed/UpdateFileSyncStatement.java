/*
 * Runs one parameterized UPDATE on the file_sync table through the given SQLiteConnection, setting
 * the downloaded byte count, etag and last-modified value for the row whose sync_id matches. The
 * values are captured at construction and bound in invoke. The statement is stepped once and
 * closed even if binding or stepping throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateFileSyncStatement implements Function1 {
    public final long bytesDownloaded;
    public final String etag;
    public final String lastModified;
    public final String syncId;

    /**
     * The constructor takes etag, lastModified, bytesDownloaded, syncId, which differs from the
     * placeholder order bound below.
     */
    public UpdateFileSyncStatement(final String etag, final String lastModified, final long bytesDownloaded, final String syncId) {
        this.bytesDownloaded = bytesDownloaded;
        this.etag = etag;
        this.lastModified = lastModified;
        this.syncId = syncId;
    }

    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection atomicStateStore = (SQLiteConnection) o;
        final SQLiteStatement compileStatement = atomicStateStore.prepare("UPDATE file_sync SET bytes_downloaded = ?, etag = ?, last_modified = ? WHERE sync_id = ?");
        try {
            compileStatement.bindLong(1, this.bytesDownloaded);
            final String etag = this.etag;
            // A null etag or last-modified value is bound as SQL NULL rather than passed to
            // bindText. syncId is passed to bindText as it is.
            if (etag == null) {
                compileStatement.bindNull(2);
            } else {
                compileStatement.bindText(2, etag);
            }
            final String lastModified = this.lastModified;
            if (lastModified == null) {
                compileStatement.bindNull(3);
            } else {
                compileStatement.bindText(3, lastModified);
            }
            compileStatement.bindText(4, this.syncId);
            compileStatement.step();
        } finally {
            compileStatement.close();
        }
        return Unit.INSTANCE;
    }
}
