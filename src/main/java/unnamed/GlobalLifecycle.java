package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/** A [Lifecycle] that is always resumed. */
public final class GlobalLifecycle extends androidx.lifecycle.h {

    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * OWNER is what observer callbacks receive; its getLifecycle always returns this same
     * instance.
     */
    public static final LifecycleHost OWNER = new LifecycleHost() {
        @Override
        public final androidx.lifecycle.h getLifecycle() {
            return INSTANCE;
        }
    };
    @Override
    public final void a(LifecycleListener observer) {
        // Only DefaultLifecycleObserver is accepted, because its callbacks are called directly;
        // any other observer throws.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
        // An observer gets create, start and resume at once, in that order. No later events ever
        // follow.
        defaultLifecycleObserver.onCreate(OWNER);
        defaultLifecycleObserver.onStart(OWNER);
        defaultLifecycleObserver.onResume(OWNER);
    }

    /**
     * Nothing is held, so there is nothing to remove.
     */
    @Override
    public final void d(LifecycleListener observer) {
        // Do nothing.
    }

    @Override
    public final androidx.lifecycle.h.b b() {
        return androidx.lifecycle.h.b.RESUMED;
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
