/*
 * Holds a canceled flag and a list of callbacks. cancel sets the flag, runs the registered
 * callbacks in list order and empties the list, all while holding one lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancellationSignal2 {
    public boolean canceled;
    public final Object lock;
    public final ArrayList listeners;

    public CancellationSignal2(ActivityEvent.Context2 context, Options options) {
        context.getClass();
        this.lock = new Object();
        this.listeners = new ArrayList();
    }

    public final void cancel() {
        synchronized (this.lock) {
            this.canceled = true;
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Function0) it.next()).invoke();
            }
            // Clearing drops the callbacks, so a later cancel with no new registrations runs none
            // of them again.
            this.listeners.clear();
            Unit unitValue = Unit.INSTANCE;
        }
    }
}
