/*
 * Shared through INSTANCE, it wraps each runnable in a new, unstarted thread named
 * ProcessStablePhenotypeFlag.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ProcessThreadFactory implements ThreadFactory {
    public static final ProcessThreadFactory INSTANCE = new ProcessThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        Object obj = dl30.j;
        return new Thread(runnable, "ProcessStablePhenotypeFlag");
    }
}
