/*
 * Defines the Room migration from schema version 11 to 12, run as raw SQL on the open connection.
 * It adds columns to existing tables and creates a new document table. Existing rows are kept. The
 * statements run in the order written, and the result has to match the schema Room expects for
 * version 12.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class AppMigrations {

    /**
     * Shared instance to hand to Room; Room calls migrate when a version 11 database has to reach
     * version 12.
     */
    public static final Migration MIGRATION_11_12 = new Migration11To12();

    private static final class Migration11To12 extends Migration {

        Migration11To12() {
            super(11, 12);
        }

        @Override
        public final void migrate(SQLiteConnection db) {
            // SQLite only accepts an added NOT NULL column if it has a non-null default, so
            // existing notes get is_starred 0. The TEXT columns here stay nullable and read as
            // NULL for old rows.
            SQLite.execSQL(db, "ALTER TABLE `note` ADD COLUMN `is_starred` INTEGER NOT NULL DEFAULT 0;");
            SQLite.execSQL(db, "ALTER TABLE `note` ADD COLUMN `events` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `note` ADD COLUMN `parent_id` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `note` ADD COLUMN `documents` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `note` ADD COLUMN `publish_url` TEXT;");

            SQLite.execSQL(db, "ALTER TABLE `chat` ADD COLUMN `source` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `chat` ADD COLUMN `attachment` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `chat` ADD COLUMN `publish_url` TEXT;");

            // The table name is quoted with backticks because LIKE is an SQL keyword and is not
            // valid as a bare identifier.
            SQLite.execSQL(db, "ALTER TABLE `like` ADD COLUMN `attachment` TEXT;");

            SQLite.execSQL(db, "ALTER TABLE `contact` ADD COLUMN `email` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `contact` ADD COLUMN `phone` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `contact` ADD COLUMN `remark` TEXT;");
            
            SQLite.execSQL(db, "ALTER TABLE `topic` ADD COLUMN `type` INTEGER NOT NULL DEFAULT 0;");
            // Rows that existed before the upgrade read type as 0 and display_notes and
            // display_weblinks as 1.
            SQLite.execSQL(db, "ALTER TABLE `topic` ADD COLUMN `display_notes` INTEGER NOT NULL DEFAULT 1;");
            SQLite.execSQL(db, "ALTER TABLE `topic` ADD COLUMN `display_weblinks` INTEGER NOT NULL DEFAULT 1;");

            // IF NOT EXISTS lets this statement pass when a document table is already present. The
            // table is keyed on the TEXT id, and only id, uid and version are NOT NULL.
            SQLite.execSQL(db, """
                CREATE TABLE IF NOT EXISTS `document` (
                    `id` TEXT NOT NULL,
                    `note_id` TEXT,
                    `uid` TEXT NOT NULL,
                    `name` TEXT,
                    `type` TEXT,
                    `title` TEXT,
                    `author` TEXT,
                    `summary` TEXT,
                    `content` TEXT,
                    `size` INTEGER,
                    `path` TEXT,
                    `hash` TEXT,
                    `metadata` TEXT,
                    `remark` TEXT,
                    `create_time` INTEGER,
                    `update_time` INTEGER,
                    `version` INTEGER NOT NULL,
                    PRIMARY KEY(`id`)
                )""");

            SQLite.execSQL(db, "ALTER TABLE `audio` ADD COLUMN `remark` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `audio` ADD COLUMN `summary_prompt_id` TEXT;");

            SQLite.execSQL(db, "ALTER TABLE `image` ADD COLUMN `text` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `image` ADD COLUMN `summary` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `image` ADD COLUMN `remark` TEXT;");

            SQLite.execSQL(db, "ALTER TABLE `memo` ADD COLUMN `remark` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `memo` ADD COLUMN `summary_prompt_id` TEXT;");

            SQLite.execSQL(db, "ALTER TABLE `link` ADD COLUMN `remark` TEXT;");
            SQLite.execSQL(db, "ALTER TABLE `link` ADD COLUMN `summary_prompt_id` TEXT;");
        }
    }
}
