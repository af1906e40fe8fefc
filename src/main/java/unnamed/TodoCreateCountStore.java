package unnamed;

public final class TodoCreateCountStore {
    private static final ScopedTaskRunner todoCreateCountStoreState = new ScopedTaskRunner("TODO_CREATE_COUNT");

    public static final ScopedTaskRunner getTodoCreateCountStoreState() {
        return todoCreateCountStoreState;
    }
}
