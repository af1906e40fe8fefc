/*
 * Component registrar that ignores the container and returns ExecutorsRegistrar.b as a scheduled
 * executor; fail always throws ProviderException.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider2 implements ComponentRegistrar2 {
    @Override
    public Object provide(ComponentContainer componentContainer) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    public static void fail(String str) {
        throw new ProviderException(str);
    }
}
