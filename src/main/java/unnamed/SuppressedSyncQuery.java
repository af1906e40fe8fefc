/*
 * Reads every note sync row for one uid whose remote status is suppressPush and turns each row
 * into a NoteSyncRecord. It is invoked with an open database connection, compiles and binds the
 * statement, resolves the column indexes by name once, then walks the rows. The statement is
 * closed in the finally block, whether the read succeeds or throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import androidx.sqlite.SQLiteStatement;

public final class SuppressedSyncQuery implements Func1 {
    public final String uid;
    public final Database database;

    public SuppressedSyncQuery(String str, Database database) {
        this.uid = str;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        String str = this.uid;
        connection.getClass();
        SQLiteStatement prepare = connection.compileStatement("SELECT * FROM note_sync WHERE uid = ? AND remote_status = 'suppressPush'");
        try {
            // The uid is bound to the one placeholder; SQLite parameter indexes start at 1.
            prepare.bindText(1, str);

            // Indexes are looked up once before the loop, so each row is read by position.
            int indexOfColumnName = CursorUtils.getColumnIndex(prepare, "");
            int indexOfColumnName2 = CursorUtils.getColumnIndex(prepare, "version");
            int indexOfColumnName3 = CursorUtils.getColumnIndex(prepare, "note_id");
            int indexOfColumnName4 = CursorUtils.getColumnIndex(prepare, "uid");
            int indexOfColumnName5 = CursorUtils.getColumnIndex(prepare, "remote_synced");
            int indexOfColumnName6 = CursorUtils.getColumnIndex(prepare, "pending_file_count");
            int indexOfColumnName7 = CursorUtils.getColumnIndex(prepare, "force_pull");
            int indexOfColumnName8 = CursorUtils.getColumnIndex(prepare, "pending_push");
            int indexOfColumnName9 = CursorUtils.getColumnIndex(prepare, "remote_status");
            int indexOfColumnName10 = CursorUtils.getColumnIndex(prepare, "suppress_miss_count");
            int indexOfColumnName11 = CursorUtils.getColumnIndex(prepare, "create_time");
            int indexOfColumnName12 = CursorUtils.getColumnIndex(prepare, "update_time");
            ArrayList arrayList = new ArrayList();
            while (prepare.next()) {
                String text = prepare.getText(indexOfColumnName);
                Long l = null;
                // Integer columns are read as long and narrowed to int; flag columns count any
                // nonzero value as true, so a stored 2 reads as true.
                int version = (int) prepare.getLong(indexOfColumnName2);
                String text2 = prepare.getText(indexOfColumnName3);
                String text3 = prepare.getText(indexOfColumnName4);
                boolean z = ((int) prepare.getLong(indexOfColumnName5)) != 0;
                int i = (int) prepare.getLong(indexOfColumnName6);
                boolean z2 = ((int) prepare.getLong(indexOfColumnName7)) != 0;
                boolean z3 = ((int) prepare.getLong(indexOfColumnName8)) != 0;
                String text4 = prepare.getText(indexOfColumnName9);
                int i2 = (int) prepare.getLong(indexOfColumnName10);
                // Create time may be null in the column but is required in the record: if the
                // converter yields null, the whole call fails with IllegalStateException and the
                // rows already read are dropped.
                boolean isNull = prepare.isNull(indexOfColumnName11);
                Long valueOf2 = isNull ? null : Long.valueOf(prepare.getLong(indexOfColumnName11));
                Date fromTimestamp = Converters.fromTimestamp(valueOf2);
                if (fromTimestamp != null) {
                    // Update time follows the same rule and is read only after create time
                    // converted.
                    if (!prepare.isNull(indexOfColumnName12)) {
                        l = Long.valueOf(prepare.getLong(indexOfColumnName12));
                    }
                    Date fromTimestamp2 = Converters.fromTimestamp(l);
                    if (fromTimestamp2 != null) {
                        arrayList.add(new NoteSyncRecord(text, version, text2, text3, z, i, z2, z3, text4, i2, fromTimestamp, fromTimestamp2));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            // The list is empty when no row matches.
            return arrayList;
        } finally {
            prepare.close();
        }
    }
}
