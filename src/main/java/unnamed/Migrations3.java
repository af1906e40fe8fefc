/*
 * Holds Room migration steps; the one shown moves the schema from version 16 to 17.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Database schema migrations.
 */
public final class Migrations3 {
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public final void migrate(SQLiteConnection connection) {
            connection.getClass();
            // The new contact column is NOT NULL, so the default 0 fills existing rows; the chat
            // column is nullable and starts as null.
            SQLite.execSQL(connection, "ALTER TABLE `contact` ADD COLUMN `num` INTEGER NOT NULL DEFAULT 0;");
            SQLite.execSQL(connection, "ALTER TABLE `chat` ADD COLUMN `parts` TEXT");
        }
    };

}
