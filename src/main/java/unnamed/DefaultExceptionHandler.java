/*
 * Coroutine context element registered under ExceptionHandler.Key.KEY whose handleException does
 * nothing, so errors passed to it are dropped.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultExceptionHandler extends ContextElement implements ExceptionHandler {
    private volatile Object _preHandler;

    public DefaultExceptionHandler(){
        super(ExceptionHandler.Key.KEY);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext collector, Throwable error){
    }
}
