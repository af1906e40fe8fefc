/*
 * Defines the Room migration from schema version 13 to 14, which adds a nullable metadata text
 * column to the chat table; existing rows get null.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class Migrations2 {
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public final void migrate(SQLiteConnection db) {
            SQLite.execSQL(db, "ALTER TABLE `chat` ADD COLUMN `metadata` TEXT");
        }
    };
}
