/*
 * Room migration from schema 17 to 18 that adds a file_version column to eight tables.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;

public final class FileVersionMigration {
    public static final Migration fileVersionMigration = new Migration(17, 18) {
        @Override
        public final void migrate(SQLiteConnection connection) {
            // Each of the seven listed tables gets a NOT NULL column defaulting to 0, so existing
            // rows read 0 after the upgrade.
            Iterator it = ((Iterable) CollectionsKt.listOf(new String[]{"image", "audio", "memo", "link", "like", "document", "chat"})).iterator();
            while (it.hasNext()) {
                SQLite.execSQL(connection, "ALTER TABLE `" + ((String) it.next()) + "` ADD COLUMN `file_version` INTEGER NOT NULL DEFAULT 0;");
            }
            // file_sync gets the same column, but nullable and with no default, so its existing
            // rows hold NULL.
            SQLite.execSQL(connection, "ALTER TABLE `file_sync` ADD COLUMN `file_version` INTEGER");
        }
    };
}
