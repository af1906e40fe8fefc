package unnamed;

import java.util.List;

public final class ItemsMapper implements bbh {
   public final ChatDaoImpl dao;
   public final List items;

   public ItemsMapper(ChatDaoImpl dao, List items) {
      this.dao = dao;
      this.items = items;
   }

   @Override
   public final Object invoke(Object connectionArg) {
      yxr connection = (yxr)connectionArg;
      connection.getClass();
      // Runs the update adapter over all items on this connection and returns its result.
      return this.dao.updateAdapter.d(connection, (Iterable)this.items);
   }
}
