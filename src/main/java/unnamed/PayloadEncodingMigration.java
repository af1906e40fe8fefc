/*
 * A migration step that adds a payload_encoding TEXT column to events; existing rows get NULL
 * there.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements oes.a {
    @Override
    public final void a(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
