/*
 * A Runnable that delivers one event to each live listener in a copy-on-write set by passing the
 * listener object to the given callback. Iteration runs over the set's snapshot, so listeners
 * added or removed during dispatch do not change the current pass.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatchTask implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventId;
    public final EventHub.Callback2 invoker;


    public EventDispatchTask(final CopyOnWriteArraySet listeners, final int invokeEventFlag, final EventHub.Callback2 invoker) {
        super();
        this.listeners = listeners;
        this.eventId = invokeEventFlag;
        this.invoker = invoker;
    }

    @Override
    public final void run() {
        final Iterator<EventHub.ListenerHolder> listenerIterator = listeners.iterator();
        while (listenerIterator.hasNext() != false) {
            final EventHub.ListenerHolder listenerHolder = listenerIterator.next();
            if (listenerHolder.released) {
                continue;
            }
            final int eventId = this.eventId;

            // An eventId of -1 records no flag, but the holder is still marked as needing the
            // iteration-finished event and is still invoked.
            if (eventId != -1) {
                listenerHolder.flags.add(eventId);
            }
            listenerHolder.needsIterationFinishedEvent = true;

            final Object listener = listenerHolder.listener;

            invoker.invoke(listener);
        }
    }
}
