/*
 * Completes the given deferred when an activity whose runtime class name equals the stored name is
 * created, letting a coroutine awaiting it resume; the other lifecycle callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CompletableDeferred

internal class ActivityCallbacks(
    private val activityClassName: String,
    private val resumeSignal: CompletableDeferred<Unit>,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The exact class name is compared, so a subclass of the target does not match; later
        // matching creations leave the already completed deferred unchanged.
        if (activity::class.java.name == activityClassName) {
            resumeSignal.complete(Unit)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
