/*
 * A failure wrapper that carries a resumed flag, changed atomically through a field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumableException extends FailureWrapper {
    /**
     * The updater finds the field by this exact name, so renaming the field makes class
     * initialisation fail.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumableException.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    // Always fails; instances are only created with a cause
    public ResumableException() {
        super((Throwable) null, false);
        throw null;
    }

    public ResumableException(Throwable th, boolean z) {
        super(th, z);
    }
}
