package unnamed;

/**
 * Database schema migrations.
 */
public final class Migrations3 {
    public static final DatabaseMigration MIGRATION_16_17 = new DatabaseMigration(16, 17) {
        @Override
        public final void migrate(DatabaseConnection connection) {
            connection.getClass();
            // DEFAULT 0 lets existing contact rows satisfy NOT NULL when the column is added.
            SqlStatements.exec(connection, "ALTER TABLE `contact` ADD COLUMN `num` INTEGER NOT NULL DEFAULT 0;");
            // Nullable column, so existing chat rows get NULL.
            SqlStatements.exec(connection, "ALTER TABLE `chat` ADD COLUMN `parts` TEXT");
        }
    };

}
