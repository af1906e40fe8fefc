package unnamed;

public final class LifecycleBackCallback implements androidx.lifecycle.l, AutoCloseable {
    public final BackPressCallback callbacks;
    public final androidx.lifecycle.h lifecycle;
    public final BackPressCallback.Registration registration;

    public LifecycleBackCallback(BackPressCallback.Registration registration, BackPressCallback callback, BackCallbackRegistry backCallbackRegistry, androidx.lifecycle.h lifecycle) {
        this.registration = registration;
        this.callbacks = callback;
        this.lifecycle = lifecycle;
    }

    /**
     * The registration is enabled only at STARTED or later, and only while the callback itself is
     * enabled. ON_DESTROY also removes it and stops observing.
     */
    @Override
    public final void D(LifecycleHost source, androidx.lifecycle.h.a event) {
        ((BackEventCallback) this.registration).setEnabled(event.a().compareTo(androidx.lifecycle.h.b.STARTED) >= 0 && this.callbacks.enabled);
        if (event == androidx.lifecycle.h.a.ON_DESTROY) {
            ((BackEventCallback) this.registration).remove();
            this.lifecycle.d(this);
        }
    }

    /**
     * Only stops observing; the registration stays.
     */
    @Override
    public final void close() {
        this.lifecycle.d(this);
    }
}
