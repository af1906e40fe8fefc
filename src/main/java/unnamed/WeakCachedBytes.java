/*
 * Caches the bytes from computeBytes behind a weak reference, so the garbage collector may drop
 * them and getBytes computes them again when needed; subclasses supply the computation.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakCachedBytes extends ByteHolder {

    /**
     * A shared reference to null, so a new instance starts with nothing cached and the first get
     * returns null.
     */
    public static final WeakReference emptyRef = new WeakReference(null);
    public WeakReference cachedBytes;

    public WeakCachedBytes(byte[] bytes) {
        super(bytes);
        cachedBytes = emptyRef;
    }

    public abstract byte[] computeBytes();

    // Recomputes the bytes once the weakly held copy has been collected
    @Override
    public final byte[] getBytes() {
        byte[] cached;
        // Locking on the instance makes check, compute and store one step, so two threads do not
        // compute at the same time.
        synchronized (this) {
            cached = (byte[]) cachedBytes.get();
            if (cached == null) {
                cached = computeBytes();
                cachedBytes = new WeakReference(cached);
            }
        }
        // The local strong reference keeps the array reachable until the caller holds it.
        return cached;
    }

}
