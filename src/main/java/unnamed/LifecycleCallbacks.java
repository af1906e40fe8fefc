/*
 * Adds three optional no-op hooks to DefaultLifecycleObserver.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleCallbacks extends DefaultLifecycleObserver {
    default void start() {}
    default void onEnter() {}
    default void onExit() {}
}
