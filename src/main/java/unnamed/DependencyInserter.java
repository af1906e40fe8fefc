/*
 * Room insert adapter that writes rows into the Dependency table; OR IGNORE makes SQLite skip a
 * row that would break a constraint instead of failing the insert.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

public final class DependencyInserter extends EntityInsertAdapter {
   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
   }

   @Override
   public final void d(ypv statement, Object entity) {
      zke dependency = (zke) entity;
      String value = dependency.a;
      if (value == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value);
      }

      value = dependency.b;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }
   }

   public DependencyInserter(RoomDatabase database) {
      super(database);
   }
}
