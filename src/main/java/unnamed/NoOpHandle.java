/*
 * A shared job handle that does nothing: dispose has no effect, there is no parent job, and
 * childCancelled returns false, so a child's cancellation is not taken up.
 */
package unnamed;

public final class NoOpHandle implements DisposableHandle, ChildHandle {
    public static final NoOpHandle INSTANCE = new NoOpHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
