/*
 * Switches analytics and crash reporting collection on while at least one activity is started and
 * off otherwise, by counting start and stop callbacks; the other callbacks do nothing.
 */
package com.lorleto.prirelia

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.android.gms.internal.measurement.B0_2
import com.google.android.gms.internal.measurement.I0_2
import com.google.firebase.analytics.FirebaseAnalytics

import reporting.CrashReporter

class AnalyticsLifecycleCallbacks(
    private val analytics: FirebaseAnalytics,
    private val crashlytics: CrashReporter,
): Application.ActivityLifecycleCallbacks {
    /**
     * Starts minus stops; e.g. A starts (0 to 1, enable), B starts (1 to 2), A stops (1), B stops
     * (0, disable).
     */
    private var startedActivityCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount == 0) {
            // Enable analytics collection while an activity is visible
            val measurement: B0_2 = analytics.a
            measurement.b(I0_2(measurement, true))
            crashlytics.setCrashlyticsCollectionEnabled(true)
        }
        // Incremented after the check, so only the start that leaves the count at zero beforehand
        // enables collection.
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Decremented before the check, so the stop that brings the count to zero disables
        // collection.
        startedActivityCount--
        if (startedActivityCount == 0) {
            // Disable analytics collection once no activity is visible
            val measurement: B0_2 = analytics.a
            measurement.b(I0_2(measurement, false))
            crashlytics.setCrashlyticsCollectionEnabled(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
