/*
 * Prepares app-wide services when the process starts, setting the market and UI translator and
 * then starting Sentry and Firebase. It also assigns the shared timer, dictionary and push
 * instances. Unless the settings disable analytics, a lifecycle tracker is registered that counts
 * started activities and turns Analytics and Crashlytics collection on or off as that count moves
 * between zero and one. Start-up timing markers bracket all of this work.
 */
package com.lorleto.prirelia

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import unnamed.AppEdition
import unnamed.BaseApplication
import unnamed.CooldownTimerAction
import unnamed.DictionaryRepositoryImpl
import unnamed.DictionaryServerImpl
import unnamed.HalfShowingTimerAction
import unnamed.Market
import unnamed.PushTagSetter
import unnamed.PushSharedInstances
import unnamed.UiTranslator
import unnamed.cooldownTimer
import unnamed.dictionaryRepository
import unnamed.dictionaryServer
import unnamed.halfShowingTimer

class MainApplication : BaseApplication() {
    override fun onCreate() {
        // The start marker is recorded before super.onCreate(), so whatever BaseApplication does
        // there falls inside the measured start-up span.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        AppEdition.market = Market.Mainland
        AppEdition.uiTranslator = UiTranslator(2)

        // Sentry start-up
        SentryAndroid.init(this, AndroidLogger())

        // Set up the default FirebaseApp unless it already exists; missing options are only
        // logged, and start-up goes on without the default app.
        FirebaseApp.initializeApp(this)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        // When analytics is disabled no tracker is registered, so this class never toggles either
        // collection flag.
        if (!AppEdition.settings().analyticsDisabled) {
            registerActivityLifecycleCallbacks(
                ActivityLifecycleTracker(firebaseAnalytics, firebaseCrashlytics)
            )
        }

        halfShowingTimer = HalfShowingTimerAction()
        cooldownTimer = CooldownTimerAction()

        dictionaryServer = DictionaryServerImpl()
        dictionaryRepository = DictionaryRepositoryImpl()

        // The push tag setter, which the push receiver registers the push token and the topics with
        PushSharedInstances.primaryStore = PushTagSetter(this)

        // Kept last so that every assignment above is inside the measured span.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    // Collection is switched on only while at least one activity is started
    class ActivityLifecycleTracker(
        private val analytics: FirebaseAnalytics,
        private val crashlytics: FirebaseCrashlytics,
    ) : Application.ActivityLifecycleCallbacks {
        /**
         * Activities started but not yet stopped. For example, A starts (0 to 1, collection on), B
         * starts (1 to 2), A stops (2 to 1) and B stops (1 to 0, collection off).
         */
        private var startedActivityCount = 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // Checked before the increment, so only the first started activity enables collection.
            if (startedActivityCount == 0) {
                analytics.setAnalyticsCollectionEnabled(true)
                crashlytics.setCrashlyticsCollectionEnabled(true)
            }
            startedActivityCount++
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // Decremented before the check, so the last stop reaches zero and disables collection.
            startedActivityCount--
            if (startedActivityCount == 0) {
                analytics.setAnalyticsCollectionEnabled(false)
                crashlytics.setCrashlyticsCollectionEnabled(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val defaultValue = 0
    }
}
