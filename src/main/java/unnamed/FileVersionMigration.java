package unnamed;

import java.util.Iterator;

public final class FileVersionMigration {
    public static final SchemaMigration fileVersionMigration = new SchemaMigration(17, 18) {
        @Override
        public final void migrate(SupportDatabase connection) {
            Iterator it = ((Iterable) ListFactory.listOf(new String[]{"image", "audio", "memo", "link", "like", "document", "chat"})).iterator();
            while (it.hasNext()) {
                SqlExec.execute(connection, "ALTER TABLE `" + ((String) it.next()) + "` ADD COLUMN `file_version` INTEGER NOT NULL DEFAULT 0;");
            }
            SqlExec.execute(connection, "ALTER TABLE `file_sync` ADD COLUMN `file_version` INTEGER");
        }
    };
}
