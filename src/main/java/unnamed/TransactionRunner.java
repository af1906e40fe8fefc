package unnamed;

public interface TransactionRunner extends AutoCloseable {
    Object runInTransaction(boolean readOnly, Function2 block, Continuation2 continuation);

    final class RollbackSignal extends Throwable {
    }
}
