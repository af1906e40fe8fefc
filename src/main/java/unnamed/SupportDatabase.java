package unnamed;

public interface SupportDatabase extends AutoCloseable {
    default boolean inTransaction() {
        throw new ofm(this + " does not implement inTransaction().");
    }

    lyr compileStatement(String sql);
}
