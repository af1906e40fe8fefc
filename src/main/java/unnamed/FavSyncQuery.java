package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Loads up to limit fav_sync rows for one uid from a SQLite connection, ordered by seq, and maps
 * each row to a FavSyncRecord. Column indexes are resolved by name once before stepping, and the
 * finally block closes the statement whether reading succeeds or throws.
 */
public final class FavSyncQuery
implements Function1 {
    public final String uid;
    public final int limit;

    public FavSyncQuery(String uid, int limit) {
        this.uid = uid;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object database) {
        String uid = this.uid;
        int limit = this.limit;
        SQLiteConnection supportDatabase = (SQLiteConnection) database;
        String sql = "SELECT * FROM fav_sync WHERE uid = ? ORDER BY seq LIMIT ?";
        SQLiteStatement sqlStatement = supportDatabase.prepare(sql);
        try {
            sqlStatement.bindText(1, uid);
            // SQLite treats a negative limit as no limit; a limit of zero gives an empty list.
            sqlStatement.bindLong(2, (long)limit);
            // Throws before reading any row if a named column is missing from the result.
            int indexSeq = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "seq");
            int indexUid = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "uid");
            int indexMutationId = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "mutation_id");
            int indexPayload = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "payload");
            int indexCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "create_time");
            int indexBatchId = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatement, "batch_id");
            ArrayList<FavSyncRecord> list = new ArrayList<FavSyncRecord>();
            while (sqlStatement.step()) {
                String batchId;
                long seq = sqlStatement.getLong(indexSeq);
                String recordUid = sqlStatement.getText(indexUid);
                String mutationId = sqlStatement.getText(indexMutationId);
                String payload = sqlStatement.getText(indexPayload);
                long createTime = sqlStatement.getLong(indexCreateTime);
                // A null batch_id stays a Java null; the other columns are read without a null
                // check.
                if (sqlStatement.isNull(indexBatchId)) {
                    batchId = null;
                } else {
                    batchId = sqlStatement.getText(indexBatchId);
                }
                // Argument order differs from column order: uid, mutation id and payload come
                // before seq and create time.
                FavSyncRecord favSyncRecord = new FavSyncRecord(recordUid, mutationId, payload, seq, createTime, batchId);
                list.add(favSyncRecord);
            }
            return list;
        }
        finally {
            sqlStatement.close();
        }
    }
}
