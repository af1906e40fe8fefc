/*
 * Coroutine context element stored under the key that its constructor passes on to p6.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerElement extends p6 implements jgd {
    // Exceptions are ignored.
    @Override
    public final void A(CoroutineContext context, Throwable throwable) {
    }

    public ExceptionHandlerElement(CoroutineContext.Key key) {
        super(key);
    }
}
