/*
 * Calls remove() on CallbackThreadLocals.callbacks and then on CallbackThreadLocals.handlers when
 * run.
 */
package unnamed;

public final class ClearCallbacksRunnable implements Runnable {

    @Override
    public final void run() {
        CallbackThreadLocals.callbacks.remove();
        CallbackThreadLocals.handlers.remove();
    }
}
