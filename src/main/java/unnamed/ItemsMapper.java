/*
 * Function object that, given a database connection, passes the stored item list to the dao's
 * update adapter and returns whatever that call returns.
 */
package unnamed;

import java.util.List;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ItemsMapper implements Function1 {
   public final ChatDaoImpl dao;
   public final List items;

   public ItemsMapper(ChatDaoImpl dao, List items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object invoke(Object connectionArg) {
      SQLiteConnection connection = (SQLiteConnection)connectionArg;
      // Calling getClass() throws NullPointerException for a null connection before any update is
      // attempted.
      connection.getClass();
      return this.dao.updateAdapter.d(connection, (Iterable)this.items);
   }
}
