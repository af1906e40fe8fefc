/*
 * Callback that, when invoked, removes its listener from the owner's listener collection under the
 * owner's lock; the Throwable it receives is not used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerRemover implements Function1 {
    public final ListenerHolder owner;
    public final CancellableContinuation3 listener;

    public ListenerRemover(ListenerHolder listenerHolder, CancellableContinuation3 cancellableContinuation3) {
        this.owner = listenerHolder;
        this.listener = cancellableContinuation3;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        ListenerHolder listenerHolder = this.owner;
        Object object = listenerHolder.lock;
        CancellableContinuation3 cancellableContinuation3 = this.listener;
        // Holding the owner's lock keeps this removal from racing with any other code that guards
        // listeners with the same lock.
        synchronized (object) {
            listenerHolder.listeners.remove(cancellableContinuation3);
        }
        return Unit.INSTANCE;
    }
}
