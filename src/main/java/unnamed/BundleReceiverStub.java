/*
 * Passes one Bundle from a binder callback to a blocked caller. receiveBundle stores the bundle
 * and sets received while holding the bundleRef monitor, and awaitBundle waits on that same
 * monitor. received is never cleared, so after the first delivery every later wait returns the
 * stored bundle at once.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiverStub extends BinderStub {
    public boolean received;
    public final AtomicReference bundleRef = new AtomicReference<>();

    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Returns null for a null bundle or for one with nothing under the fixed key. A value of
     * another type is passed to an external call with both type names, and the ClassCastException
     * is then rethrown.
     */
    public static final Object castBundleValue(Bundle bundle, Class cls) {
        Object obj;
        if (bundle != null && (obj = bundle.get("")) != null) {
            try {
                return cls.cast(obj);
            } catch (ClassCastException e) {
                io.sentry.android.core.l2.g("",
                        Strings.concat("Unexpected object type. Expected, Received: ", cls.getCanonicalName(), ", ",
                                obj.getClass().getCanonicalName()), e);
                throw e;
            }
        }
        return null;
    }

    @Override // unnamed.BinderStub
    public final void receiveBundle(Bundle bundle) {
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.received = true;
            } finally {
                atomicReference.notify();
            }
        }
    }

    public final String awaitString(long j) {
        return (String) castBundleValue(awaitBundle(j), String.class);
    }

    public final Bundle awaitBundle(long j) {
        Bundle bundle;
        AtomicReference atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            // The received check runs under the lock, so it catches a bundle that arrived before
            // the wait began. A single wait(j) then returns on notify or on timeout, and a j of 0
            // waits without limit.
            if (!this.received) {
                try {
                    atomicReference.wait(j);
                } catch (InterruptedException unused) {
                    // An interrupt yields null instead of propagating.
                    return null;
                }
            }
            // After a timeout with nothing delivered, this still reads the initial null.
            bundle = (Bundle) atomicReference.get();
        }
        return bundle;
    }
}
