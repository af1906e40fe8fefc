/*
 * Holds the Room migration from schema 5 to 6. It creates the link and like tables with their
 * (uid, note_id) indexes, adds memo.is_long and backfills it from duration, adds note.links, then
 * adds a url column to image, audio and memo by running a semicolon-separated script one statement
 * at a time.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class NoteDatabaseMigrations {
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public final void migrate(SQLiteConnection supportDatabase) {
            // Kotlin null check: a null connection throws NullPointerException before any SQL
            // runs.
            supportDatabase.getClass();
            // IF NOT EXISTS lets table and index creation pass when they already exist; the ALTER
            // statements below have no such guard and require their columns to be absent.
            SQLite.execSQL(supportDatabase, "CREATE TABLE IF NOT EXISTS `link` (\n    `id` TEXT NOT NULL, \n    `uid` TEXT NOT NULL, \n    `version` INTEGER NOT NULL DEFAULT 1, \n    `note_id` TEXT DEFAULT '', \n    `state` INTEGER NOT NULL, \n    `type` TEXT NOT NULL DEFAULT 'article', \n    `link` TEXT NOT NULL, \n    `author` TEXT, \n    `reader` TEXT, \n    `subtitle` TEXT, \n    `url` TEXT, \n    `name` TEXT, \n    `path` TEXT, \n    `size` INTEGER, \n    `hash` TEXT, \n    `text` TEXT, \n    `duration` REAL, \n    `title` TEXT, \n    `summary` TEXT, \n    `images` TEXT, \n    `is_long` INTEGER NOT NULL DEFAULT 0, \n    `is_compressed` INTEGER NOT NULL DEFAULT 0, \n    `markers` TEXT, \n    `create_time` INTEGER, \n    `update_time` INTEGER, \n    `modified_text` TEXT, \n    `sentences` TEXT, \n    `modified_sentences` TEXT, \n    `speakers` TEXT, \n    `translated_sentences` TEXT, \n    `translate_language` TEXT, \n    `translate_status` TEXT, \n    `play_position` REAL, \n    PRIMARY KEY(`id`)\n)");
            SQLite.execSQL(supportDatabase, "CREATE INDEX IF NOT EXISTS `index_link_uid_note_id` ON `link` (`uid`, `note_id`)");
            SQLite.execSQL(supportDatabase, "CREATE TABLE IF NOT EXISTS `like` (\n    `id` TEXT NOT NULL, \n    `uid` TEXT NOT NULL, \n    `version` INTEGER NOT NULL DEFAULT 1, \n    `note_id` TEXT DEFAULT '', \n    `chat_id` TEXT NOT NULL DEFAULT '', \n    `session_id` TEXT NOT NULL, \n    `type` TEXT NOT NULL, \n    `sender` TEXT NOT NULL, \n    `card` TEXT, \n    `card_type` TEXT NOT NULL, \n    `content` TEXT NOT NULL, \n    `prompt` TEXT, \n    `prompt_id` TEXT, \n    `file_name` TEXT, \n    `file_path` TEXT, \n    `file_size` INTEGER, \n    `file_hash` TEXT, \n    `duration` REAL, \n    `state` INTEGER DEFAULT 0, \n    `todos` TEXT, \n    `todo_notification` INTEGER NOT NULL DEFAULT 0, \n    `create_time` INTEGER, \n    `update_time` INTEGER, \n    PRIMARY KEY(`id`)\n)");
            SQLite.execSQL(supportDatabase, "CREATE INDEX IF NOT EXISTS `index_like_uid_note_id` ON `like` (`uid`, `note_id`)");
            // Existing memo rows get is_long 0 from the default before the update below marks the
            // long ones.
            SQLite.execSQL(supportDatabase, "ALTER TABLE `memo` ADD COLUMN `is_long` INTEGER NOT NULL DEFAULT 0");
            // A duration of 600.0 or more becomes long, 599.9 stays 0, and a NULL duration fails
            // the comparison and stays 0; SQLite's integer affinity stores the text '1' as integer
            // 1.
            SQLite.execSQL(supportDatabase, "UPDATE `memo` SET `is_long` = '1' WHERE `duration` >= 600.0");
            SQLite.execSQL(supportDatabase, "ALTER TABLE `note` ADD COLUMN `links` TEXT");
            // Because the script ends with ';', splitting yields four pieces: three ALTER
            // statements, two of them starting with a newline, and a trailing empty string.
            Iterable split = (Iterable) StringsKt.split("ALTER TABLE `image` ADD COLUMN `url` TEXT;\nALTER TABLE `audio` ADD COLUMN `url` TEXT;\nALTER TABLE `memo` ADD COLUMN `url` TEXT;", new String[]{";"}, false, 0);
            // Presized from the split collection, falling back to 10 if its size is not known.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
            Iterator it = split.iterator();
            while (it.hasNext()) {
                arrayList.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                // Drops the empty trailing piece so only the three real statements reach execSQL.
                if (((String) next).length() > 0) {
                    arrayList2.add(next);
                }
            }
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                SQLite.execSQL(supportDatabase, StringsKt.trim((CharSequence) (String) it3.next()).toString());
            }
        }
    };
}
