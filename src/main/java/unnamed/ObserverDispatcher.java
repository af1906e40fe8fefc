/*
 * Runnable that attaches an observer holder to a lifecycle. Unless the holder's c flag is set, it
 * stores the lifecycle in the holder's d field and then calls the lifecycle's a method with the
 * holder.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class ObserverDispatcher implements Runnable {
    public final n1z observerHolder;
    public final Lifecycle lifecycle;

    public ObserverDispatcher(n1z holder, Lifecycle lifecycle) {
        this.observerHolder = holder;
        this.lifecycle = lifecycle;
    }

    @Override
    public void run() {
        n1z holder = this.observerHolder;
        // When c is already set, run leaves both the holder and the lifecycle untouched.
        if (!holder.c) {
            Lifecycle lifecycle = this.lifecycle;
            holder.d = lifecycle;
            lifecycle.a(holder);
        }
    }
}
