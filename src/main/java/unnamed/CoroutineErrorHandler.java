/*
 * A coroutine exception handler element registered under whatever key the constructor receives, so
 * it can be placed in a coroutine context.
 */
package unnamed;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Exceptions reaching this handler are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
