package unnamed;

public final class Migrations2 {
    public static final gwl MIGRATION_13_14 = new gwl(13, 14) {
        @Override
        public final void a(SupportDatabase db) {
            xxr.a(db, "ALTER TABLE `chat` ADD COLUMN `metadata` TEXT");
        }
    };
}
