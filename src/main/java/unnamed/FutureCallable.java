/*
 * A Callable that, when run, loads the request held by its PendingLoad through
 * LoaderRegistry.DEFAULT and returns the loaded result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FutureCallable implements Callable {
    public final PendingLoad source;

    public FutureCallable(PendingLoad source) {
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return LoaderRegistry.DEFAULT.load(this.source.request);
    }
}
