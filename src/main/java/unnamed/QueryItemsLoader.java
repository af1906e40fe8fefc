/*
 * Runs one prepared SQL query on the connection it is invoked with and turns each result row into
 * a FavLocalObject. The intent is bound first and then each child id, so the SQL expects one text
 * parameter for the intent followed by one per child id. The statement is closed in a finally
 * block whether binding, stepping or reading fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QueryItemsLoader implements Function1 {
   public final String sql;
   public final String intent;
   public final List childIds;

   public QueryItemsLoader(String sql, String intent, List childIds) {
      this.sql = sql;
      this.intent = intent;
      this.childIds = childIds;
   }

   @Override
   public final Object invoke(Object database) {
      String intent = this.intent;
      List childIds = this.childIds;
      SQLiteConnection db = (SQLiteConnection) database;
      SQLiteStatement statement = db.prepare(this.sql);

      ArrayList list;
      try {
         statement.bindText(1, intent);
         Iterator iterator = childIds.iterator();
         // Child ids are bound after the intent, starting at parameter 2.
         int index = 2;
         // With two child ids, the values are bound to parameters 1, 2 and 3.
         while (iterator.hasNext()) {
            statement.bindText(index, (String)iterator.next());
            index++;
         }

         list = new ArrayList();
         while (statement.step()) {
            String id = statement.getText(0);
            String description = statement.isNull(1) ? null : statement.getText(1);
            // Columns 2 to 4 hold integers, and any nonzero low 32 bits read as true, e.g. 1 gives
            // true and 0 gives false.
            boolean firstFlag = (int)statement.getLong(2) != 0;
            boolean secondFlag = (int)statement.getLong(3) != 0;
            boolean thirdFlag = (int)statement.getLong(4) != 0;
            // Columns 1, 5 and 6 may be NULL and map to null, while column 0 is read without a
            // null check.
            Integer position = statement.isNull(5) ? null : Integer.valueOf((int)statement.getLong(5));
            String extra = statement.isNull(6) ? null : statement.getText(6);
            list.add(new FavLocalObject(id, description, firstFlag, secondFlag, thirdFlag, position, extra));
         }
      } finally {
         statement.close();
      }

      // A query with no rows returns an empty list, not null.
      return list;
   }
}
