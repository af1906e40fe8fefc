/*
 * Watches the source activity of one share attempt and logs when it pauses, resumes after a pause,
 * or is destroyed. Each log gives the milliseconds elapsed since startTimeMillis and goes to
 * Timber.Forest after the ShareLink string. Application lifecycle callbacks arrive for every
 * activity, so each handler first matches the stored activity by reference. A destroy, or a resume
 * after a pause, ends observation through detach; a pause alone keeps observing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import timber.log.Timber;

public final class ShareSourceLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    public final Handler handler;
    public final String shareAttemptId;
    public final long startTimeMillis;
    public final ActivityObservationTimeoutLogger timeoutRunnable;
    /**
     * Set by a matching pause; a resume only counts after it, so a resume seen before any pause
     * leaves the observer attached.
     */
    public boolean wasPaused;

    /**
     * startTimeMillis is subtracted from SystemClock.elapsedRealtime, so it must come from that
     * same clock; a null shareAttemptId throws at the getClass check.
     */
    public ShareSourceLifecycleObserver(Activity activity, String shareAttemptId, long j, Handler handler) {
        shareAttemptId.getClass();
        this.activity = activity;
        this.shareAttemptId = shareAttemptId;
        this.startTimeMillis = j;
        this.handler = handler;
        // The timeout runnable receives this observer, and detach later cancels it through the
        // same handler.
        this.timeoutRunnable = new ActivityObservationTimeoutLogger(this);
    }

    /**
     * Reached from the destroy handler and the resume-after-pause handler. It cancels the timeout
     * runnable on the handler and stops further lifecycle callbacks to this observer.
     */
    public final void detach() {
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        if (activity != this.activity) {
            return;
        }
        // For example, a start of 10000 and an elapsedRealtime of 12500 give elapsedMs=2500 in the
        // message.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMillis;
        String message = "attempt=" + this.shareAttemptId + " event=source_activity_destroyed elapsedMs=" + elapsedRealtime;
        Timber.Forest forest = Timber.Forest;
        forest.k("ShareLink");
        forest.d(message);
        detach();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        if (activity != this.activity) {
            return;
        }
        // Pausing logs but does not detach, so the observer keeps waiting for a resume or a
        // destroy.
        this.wasPaused = true;
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMillis;
        String message = "attempt=" + this.shareAttemptId + " event=source_activity_paused elapsedMs=" + elapsedRealtime;
        Timber.Forest forest = Timber.Forest;
        forest.k("ShareLink");
        forest.d(message);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        // Both the identity match and an earlier pause are required before logging and detaching.
        if (activity == this.activity && this.wasPaused) {
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTimeMillis;
            String message = "attempt=" + this.shareAttemptId + " event=source_activity_resumed elapsedMs=" + elapsedRealtime;
            Timber.Forest forest = Timber.Forest;
            forest.k("ShareLink");
            forest.d(message);
            detach();
        }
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
