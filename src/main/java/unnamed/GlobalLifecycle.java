/*
 * Singleton lifecycle pinned at RESUMED, plus an owner whose getLifecycle returns that singleton.
 * Adding an observer replays create, start and resume on it at once. Removing an observer does
 * nothing, because no observers are stored.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

/** A [Lifecycle] that is always resumed. */
public final class GlobalLifecycle extends Lifecycle {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final LifecycleHost OWNER = new LifecycleHost() {
        @Override
        public final Lifecycle getLifecycle() {
            return INSTANCE;
        }
    };
    @Override
    public final void a(LifecycleListener observer) {
        // The callbacks below are invoked through DefaultLifecycleObserver, so any other listener
        // type throws IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
        // The calls follow lifecycle order, so the observer sees the same sequence as a real
        // lifecycle that reaches RESUMED.
        defaultLifecycleObserver.onCreate(OWNER);
        defaultLifecycleObserver.onStart(OWNER);
        defaultLifecycleObserver.onResume(OWNER);
    }

    @Override
    public final void d(LifecycleListener observer) {
        // Do nothing.
    }

    @Override
    public final Lifecycle.State b() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
