/*
 * Compiles the shared statement's query against the writable database on each invoke, after the
 * database's main-thread and suspending-transaction checks.
 */
package unnamed;

public final class CompileStatementSupplier implements NoParamCallback {
    public final SharedStatement holder;

    public CompileStatementSupplier(SharedStatement delegateHolder) {
        this.holder = delegateHolder;
    }

    @Override
    public final java.lang.Object invoke() {
        SharedStatement statement = holder;
        String query = statement.createQuery();
        LocalDatabase database = statement.database;
        database.getClass();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        // A new compiled statement is returned per call; none is cached here.
        return database.openHelper().getWritableDatabase().compileStatement(query);
    }
}
