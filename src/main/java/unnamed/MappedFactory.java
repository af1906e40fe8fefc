/*
 * Abstract coroutine context key that holds a base key and a function mapping a context element to
 * type E.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public abstract class MappedFactory<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> baseBuilder;
    public final Function1<CoroutineContext.Element, E> mapper;

    public MappedFactory(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> mapper) {
        // The unchecked cast narrows the wildcard type so the stored mapper can be called with any
        // element and return E.
        this.mapper = (Function1<CoroutineContext.Element, E>) mapper;
        // A key built on another mapped key shares that key's base.
        this.baseBuilder = baseKey instanceof MappedFactory ? ((MappedFactory) baseKey).baseBuilder : baseKey;
    }
}
