/*
 * Room migration from schema version 10 to 11 that adds a nullable TEXT column meta_data to the
 * note table; existing rows get NULL in the new column.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


public final class Migrations {
    public static final MIGRATION_10_11 MIGRATION_10_11 = new MIGRATION_10_11(10, 11);

    public static final class MIGRATION_10_11
    extends Migration {
        public MIGRATION_10_11(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public final void migrate(SQLiteConnection connection) {
            // Null check: a null connection throws before any SQL runs.
            connection.getClass();
            SQLite.execSQL(connection, "ALTER TABLE `note` ADD COLUMN `meta_data` TEXT;");
        }
    }
}
