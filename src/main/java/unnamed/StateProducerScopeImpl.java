/*
 * Pairs a value holder with a coroutine context so producer code can read and write the value
 * while running in that context; getValue and setValue pass straight to the delegate and keep no
 * copy of their own.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class StateProducerScopeImpl<T> implements StateProducerScope<T>, ValueHolder<T> {
    public final CoroutineContext coroutineContext;
    public final ValueHolder<T> delegate;

    public StateProducerScopeImpl(ValueHolder<T> delegate, CoroutineContext coroutineContext) {
        this.delegate = delegate;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(T t) {
        this.delegate.setValue(t);
    }
}
