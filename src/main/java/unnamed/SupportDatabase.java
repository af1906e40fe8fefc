package unnamed;

import androidx.sqlite.SQLiteStatement;

public interface SupportDatabase extends AutoCloseable {
    default boolean inTransaction() {
        throw new ofm(this + " does not implement inTransaction().");
    }

    SQLiteStatement compileStatement(String sql);
}
