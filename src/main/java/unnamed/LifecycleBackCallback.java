/*
 * Lifecycle observer that keeps one back-press registration's enabled state in step with its
 * lifecycle and with the callback's own enabled flag. It tears the registration down on ON_DESTROY
 * or on close.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBackCallback implements LifecycleEventObserver, AutoCloseable {
    public final BackPressCallback callbacks;
    public final Lifecycle lifecycle;
    public final BackPressCallback.Registration registration;

    public LifecycleBackCallback(BackPressCallback.Registration registration, BackPressCallback callback, BackCallbackRegistry backCallbackRegistry, Lifecycle lifecycle) {
        this.registration = registration;
        this.callbacks = callback;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ((BackEventCallback) this.registration).setEnabled(event.a().compareTo(Lifecycle.State.STARTED) >= 0 && this.callbacks.enabled);
        if (event == Lifecycle.Event.ON_DESTROY) {
            ((BackEventCallback) this.registration).remove();
            this.lifecycle.d(this);
        }
    }

    /**
     * Stops observing and removes the registration.
     */
    @Override
    public final void close() {
        this.lifecycle.d(this);
        ((BackEventCallback) this.registration).remove();
    }
}
