/*
 * Job child node that disposes its Disposable whenever it is invoked, with or without a throwable,
 * and returns false from childCancelled.
 */
package unnamed;

public final class DisposeOnErrorObserver extends JobChildNode {
    public final Disposable scope;

    public DisposeOnErrorObserver(Disposable disposable) {
        this.scope = disposable;
    }

    @Override
    public final boolean childCancelled() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        this.scope.dispose();
    }
}
