/*
 * Static holder for a shared FlagsContext instance, a monitor object and an atomic counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedLocks {
    /**
     * volatile makes an instance published by one thread visible to others.
     */
    public static volatile FlagsContext sharedInstance;

    public static final Object lock = new Object();

    public static final AtomicInteger counter;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
