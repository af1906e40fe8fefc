package unnamed;

import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import kotlin.text.StringsKt;

public final class ChatReasoningMigration {
  /**
   * Adds nullable reasoning and reasoning_content TEXT columns to the chat table.
   */
  public static final gwl reasoningMigration = new gwl(6, 7) {
    @Override
    public final void a(SQLiteConnection database) {
      // Split the script into single statements and run each non-empty one.
      Iterable<String> iterable = (Iterable<String>) njv.V("ALTER TABLE `chat` ADD COLUMN `reasoning` TEXT;\nALTER TABLE `chat` ADD COLUMN `reasoning_content` TEXT;", new String[]{";"}, 6);
      ArrayList<String> list = new ArrayList<>(ebc.n(iterable, 10));
      for (String item : iterable) {
         list.add(StringsKt.trim(item).toString());
      }
      ArrayList<String> destination = new ArrayList<>();
      for (String item : list) {
         // Blank pieces are dropped so that no empty statement is ever executed.
         if (item.length() > 0) {
            destination.add(item);
         }
      }
      for (String statement : destination) {
         xxr.a(database, StringsKt.trim(statement).toString());
      }
    }
  };
}
