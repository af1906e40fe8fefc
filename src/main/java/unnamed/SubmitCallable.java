/*
 * Callable that, when called, wraps the delegate and listener in a TaskWrapper and submits it to
 * the holder's service. The result of submit is returned as is.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SubmitCallable implements Callable {
    public final ExecutorHolder executorHolder;
    public final Callable delegate;
    public final Listener listener;

    public SubmitCallable(ExecutorHolder executorHolder, Callable callable, Listener listener) {
        this.executorHolder = executorHolder;
        this.delegate = callable;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        return this.executorHolder.service.submit(new TaskWrapper(this.delegate, this.listener));
    }
}
