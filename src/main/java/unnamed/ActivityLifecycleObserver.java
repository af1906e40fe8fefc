/*
 * Forwards activity resume and pause callbacks for every activity in the application to a
 * ForegroundTracker; the other lifecycle callbacks only null-check their arguments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    public final ForegroundTracker observer;

    public ActivityLifecycleObserver(ForegroundTracker observer) {
        // getClass throws NullPointerException on null, rejecting a missing tracker at
        // construction rather than at the first callback.
        observer.getClass();
        this.observer = observer;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        // On a switch between activities, the outgoing activity's pause arrives before the
        // incoming one's resume.
        observer.onPaused();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        observer.onResumed();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }
}
