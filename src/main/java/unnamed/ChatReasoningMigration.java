/*
 * Defines the Room migration from schema version 6 to 7, which adds two nullable TEXT columns,
 * reasoning and reasoning_content, to the chat table.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class ChatReasoningMigration {
  public static final Migration reasoningMigration = new Migration(6, 7) {
    @Override
    public final void migrate(SQLiteConnection database) {
      // Split the script into single statements and run each non-empty one.
      Iterable<String> iterable = (Iterable<String>) StringsKt.split("ALTER TABLE `chat` ADD COLUMN `reasoning` TEXT;\nALTER TABLE `chat` ADD COLUMN `reasoning_content` TEXT;", new String[]{";"}, false, 0);
      // Presizes the list from the split result, falling back to 10 when the size is unknown.
      ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (String item : iterable) {
         list.add(StringsKt.trim((CharSequence) item).toString());
      }
      ArrayList<String> destination = new ArrayList<>();
      for (String item : list) {
         // Splitting on ";" leaves an empty piece after the final semicolon, and dropping blank
         // pieces keeps execSQL from receiving an empty statement.
         if (item.length() > 0) {
            destination.add(item);
         }
      }
      for (String statement : destination) {
         // Statements run one at a time in script order on the connection Room supplies.
         SQLite.execSQL(database, StringsKt.trim((CharSequence) statement).toString());
      }
    }
  };
}
