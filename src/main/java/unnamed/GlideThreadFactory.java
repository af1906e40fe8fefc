/*
 * Creates threads named "glide-active-resources", each running its task wrapped in an
 * ActiveResourcesRunnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(new ActiveResourcesRunnable(r), "glide-active-resources");
    }
}
