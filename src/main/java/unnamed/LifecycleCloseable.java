/*
 * Marks close() as the handler for the lifecycle ON_DESTROY event, so an observed component closes
 * on destroy.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, ObservedComponent, ModuleApi {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
