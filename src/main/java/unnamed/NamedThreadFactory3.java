/*
 * ThreadFactory that lets Executors.defaultThreadFactory create each thread, then renames it, so
 * every thread it makes carries the same fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public NamedThreadFactory3(FrontendService service) {}

    @Override
    public final Thread newThread(Runnable target) {
        Thread newThread = this.defaultFactory.newThread(target);
        newThread.setName("ScionFrontendApi");
        return newThread;
    }
}
