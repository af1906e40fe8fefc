/*
 * Activity lifecycle callbacks whose methods here default to doing nothing, so an implementer
 * overrides only the events it needs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * onActivityStarted gets no default here, so every implementer must still supply it itself.
 */
public interface DefaultActivityLifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
    public default void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public default void onActivityDestroyed(Activity activity) {
    }

    public default void onActivityPaused(Activity activity) {
    }

    public default void onActivityResumed(Activity activity) {
    }

    public default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public default void onActivityStopped(Activity activity) {
    }
}
