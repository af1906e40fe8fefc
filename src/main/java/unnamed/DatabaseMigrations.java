/*
 * Room migration from schema version 3 to 4. It creates a contact table with an index on uid, then
 * adds the same ten nullable columns to the audio table and to the memo table. Statements run in a
 * fixed order on one connection: the table, the index, the audio columns, then the memo columns.
 * Each column script is split on semicolons, trimmed and cleared of empty pieces, then run with
 * one execSQL call per statement.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class DatabaseMigrations {

    /**
     * Room calls migrate when it upgrades a database from version 3 to version 4.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {

        @Override
        public final void migrate(SQLiteConnection supportDatabase) {
            // IF NOT EXISTS leaves an existing contact table untouched; version, the text fields
            // and both flags get defaults, while the three time columns may be null.
            SQLite.execSQL(supportDatabase, "CREATE TABLE IF NOT EXISTS `contact` (\n"
                    + "    `id` TEXT NOT NULL,\n"
                    + "    `uid` TEXT NOT NULL,\n"
                    + "    `version` INTEGER NOT NULL DEFAULT 1,\n"
                    + "    `name` TEXT NOT NULL DEFAULT '',\n"
                    + "    `photo` TEXT NOT NULL DEFAULT '',\n"
                    + "    `is_pinned` INTEGER NOT NULL DEFAULT 0,\n"
                    + "    `is_archived` INTEGER NOT NULL DEFAULT 0,\n"
                    + "    `pin_time` INTEGER,\n"
                    + "    `create_time` INTEGER,\n"
                    + "    `update_time` INTEGER,\n"
                    + "    PRIMARY KEY(`id`)\n"
                    + ")");
            // The uid index is not unique, so several rows may share a uid.
            SQLite.execSQL(supportDatabase, "CREATE INDEX IF NOT EXISTS `index_contact_uid` ON `contact` (`uid`)");
            // Each script is split on ';' and its non-empty statements are run one by one.
            Iterable audioStatements = (Iterable) StringsKt.split("ALTER TABLE `audio` ADD COLUMN `title` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `markers` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `modified_text` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `sentences` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `modified_sentences` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `speakers` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `translated_sentences` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `translate_language` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `translate_status` TEXT;\n"
                    + "ALTER TABLE `audio` ADD COLUMN `play_position` REAL;", new String[]{";"}, false, 0);
            // The list is sized from the split result, with 10 as the size used when the result is
            // not a collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(audioStatements, 10));
            for (String str : (Iterable<String>) audioStatements) {
                arrayList.add(StringsKt.trim((CharSequence) str).toString());
            }
            // The ten statements each end in ';', so the split yields eleven pieces with an empty
            // last one; only the ten non-empty ones are kept here.
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator = arrayList.iterator();
            // The loop exits only through the branch below: once the audio pieces are filtered, it
            // runs them, handles the whole memo script and returns.
            while (true) {
                if (!iterator.hasNext()) {
                    // Runs the audio ALTER statements in script order; each needs the audio table
                    // to exist without that column already present.
                    for (String str2 : (ArrayList<String>) arrayList2) {
                        SQLite.execSQL(supportDatabase, StringsKt.trim((CharSequence) str2).toString());
                    }
                    // The memo table gets the same ten columns through the same split, trim and
                    // filter steps, with the same precondition on the memo table.
                    Iterable memoStatements = (Iterable) StringsKt.split("ALTER TABLE `memo` ADD COLUMN `title` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `markers` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `modified_text` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `sentences` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `modified_sentences` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `speakers` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `translated_sentences` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `translate_language` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `translate_status` TEXT;\n"
                            + "ALTER TABLE `memo` ADD COLUMN `play_position` REAL;", new String[]{";"}, false, 0);
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(memoStatements, 10));
                    Iterator iterator2 = memoStatements.iterator();
                    while (iterator2.hasNext()) {
                        arrayList3.add(StringsKt.trim((CharSequence) (String) iterator2.next()).toString());
                    }
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj : arrayList3) {
                        // As with audio, this drops the empty piece after the final semicolon.
                        if (((String) obj).length() > 0) {
                            arrayList4.add(obj);
                        }
                    }
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        SQLite.execSQL(supportDatabase, (String) it2.next());
                    }
                    // Without this return, the enclosing while (true) would call next on an
                    // exhausted iterator and throw NoSuchElementException.
                    return;
                }
                Object next = iterator.next();
                // A piece that trimmed down to nothing is not kept, so execSQL never receives an
                // empty statement.
                if (((String) next).length() > 0) {
                    arrayList2.add(next);
                }
            }
        }
    };
}
