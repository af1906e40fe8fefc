package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SignalCleaner implements rbh {
    public final c5m owner;

    /**
     * The continuation argument is not stored.
     */
    public SignalCleaner(c5m mutex, c5m.a continuation) {
        this.owner = mutex;
    }

    @Override
    public final Object invoke(Object causeArg, Object valueArg, Object contextArg) {
        Throwable cause = (Throwable)causeArg;
        jvx value = (jvx)valueArg;
        cgd context = (cgd)contextArg;
        AtomicReferenceFieldUpdater updater = c5m.h;
        c5m mutex = this.owner;
        // The field behind c5m.h is cleared before d(null) is called. The three arguments are only
        // cast.
        updater.set(mutex, null);
        mutex.d(null);
        return jvx.a;
    }
}
