/*
 * A Runnable that looks up a value in the holder's context store, stores it in a shared
 * AtomicReference and wakes one thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class NotifyingReferenceSetter implements Runnable {
    public final AtomicReference reference;
    public final ServiceHolder holder;

    public NotifyingReferenceSetter(ServiceHolder serviceHolder, AtomicReference atomicReference) {
        this.reference = atomicReference;
        // A null holder is rejected at construction.
        serviceHolder.getClass();
        this.holder = serviceHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtomicReference atomicReference = this.reference;
        // notify needs this monitor, so waiters must wait on the same reference.
        synchronized (atomicReference) {
            try {
                ServiceContext context = this.holder.context;
                atomicReference.set(context.store.lookup(context.source().key(), ResultKeys.DEFAULT));
            } finally {
                // In finally, a waiter wakes even if the lookup throws, and the reference then
                // keeps its earlier value.
                atomicReference.notify();
            }
        }
    }
}
