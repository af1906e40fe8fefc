package unnamed;

import java.util.ArrayList;

public final class ChatMigrationHolder {
   public static final String migrationSql = StringUtils2.trimIndent("\n         ALTER TABLE `chat` ADD COLUMN `pre_session_id` TEXT;\n         ALTER TABLE `chat` ADD COLUMN `pre_state` INTEGER default '0';\n    ");
   public static final Migration migration = new Migration(7, 8) {
      // Runs every non-empty statement of the script separately.
      @Override
      public final void migrate(SupportDatabase db) {
         Iterable statements = (Iterable)StringOps.split(ChatMigrationHolder.migrationSql, new String[]{";"}, 6);
         ArrayList trimmed = new ArrayList(CollectionUtils.collectionSizeOrDefault(statements, 10));
         for(String statement : (Iterable<String>)statements) {
            trimmed.add(StringOps.trim(statement).toString());
         }

         ArrayList nonEmpty = new ArrayList();
         for(Object statement : trimmed) {
            if(((String)statement).length() > 0) {
               nonEmpty.add(statement);
            }
         }

         for(String statement : (ArrayList<String>)nonEmpty) {
            SqlExecutor.execute(db, StringOps.trim(statement).toString());
         }
      }
   };
}
