/*
 * Defines the Room migration from schema version 7 to 8, which adds a pre_session_id text column
 * and a pre_state integer column with default 0 to the chat table. The script is one string:
 * migrate splits it on semicolons, trims each piece, drops the empty ones and runs the rest one at
 * a time.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ChatMigrationHolder {
   /**
    * trimIndent strips the shared leading indentation and the blank first and last lines.
    */
   public static final String migrationSql = StringsKt.trimIndent("\n         ALTER TABLE `chat` ADD COLUMN `pre_session_id` TEXT;\n         ALTER TABLE `chat` ADD COLUMN `pre_state` INTEGER default '0';\n    ");
   public static final Migration migration = new Migration(7, 8) {
      // Runs every non-empty statement of the script separately.
      @Override
      public final void migrate(SQLiteConnection db) {
         // The final semicolon leaves an empty last piece: two statements split into three pieces,
         // and the empty-length filter below removes the third.
         Iterable statements = (Iterable)StringsKt.split(ChatMigrationHolder.migrationSql, new String[]{";"}, false, 0);
         ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(statements, 10));
         for(String statement : (Iterable<String>)statements) {
            trimmed.add(StringsKt.trim((CharSequence) statement).toString());
         }

         ArrayList nonEmpty = new ArrayList();
         for(Object statement : trimmed) {
            if(((String)statement).length() > 0) {
               nonEmpty.add(statement);
            }
         }

         for(String statement : (ArrayList<String>)nonEmpty) {
            SQLite.execSQL(db, StringsKt.trim((CharSequence) statement).toString());
         }
      }
   };
}
