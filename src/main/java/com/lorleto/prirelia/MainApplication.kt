package com.lorleto.prirelia

import monitoring.TextJoiner

import cooldown.cooldownTimer

import dictionary.dictionaryRepository
import dictionary.dictionaryServer

import playback.halfShowingTimer

import translation.UiTranslator

import com.google.android.gms.internal.measurement.I0_2
import com.google.firebase.analytics.FirebaseAnalytics

import io.sentry.F1_2
import io.sentry.Z0_2
import io.sentry.android.core.J_2
import io.sentry.android.core.e0_2
import io.sentry.android.core.f0_2
import io.sentry.android.core.g0_2
import io.sentry.android.core.i0_2
import io.sentry.android.core.r_2
import io.sentry.u2_2

import j8.e_2
import j8.f_2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicBoolean

import base.BaseApplication

import edition.AppEdition
import edition.Market

import defaults.DictionaryRepositoryImpl
import defaults.DictionaryServerImpl
import defaults.HalfShowingTimerAction

import timers.CooldownTimerAction

class MainApplication : BaseApplication() {
    override fun onCreate() {
        // This call and the one at the end of onCreate bracket all start-up work, so new setup
        // belongs between them.
        io.sentry.android.core.performance.h_2.c(this)
        super.onCreate()

        AppEdition.market = Market.Mainland
        AppEdition.uiTranslator = UiTranslator(2)

        // Sentry start-up, run under the SDK's init lock
        val textJoiner = TextJoiner()
        val logger = r_2()
        // The four reflection failures are logged as FATAL and rethrown wrapped, so start-up stops
        // here; other exceptions pass through unwrapped.
        try {
            g0_2.b.a().use {
                F1_2.d(Z0_2(), e0_2(logger, this, textJoiner))
                val hub = F1_2.b()
                if (J_2.a.a()) {
                    if (hub.h().isEnableAutoSessionTracking) {
                        // The flag stays false unless f0_2 sets it while hub.t runs; only then
                        // does hub.p() get called.
                        val sessionStarted = AtomicBoolean(false)
                        hub.t(f0_2(sessionStarted))
                        if (!sessionStarted.get()) {
                            hub.p()
                        }
                    }
                    hub.h().replayController.k()
                }
            }
        } catch (e: IllegalAccessException) {
            logger.b(u2_2.FATAL, "Fatal error during SentryAndroid.init(...)", e)
            throw RuntimeException("Failed to initialize Sentry's SDK", e)
        } catch (e: InstantiationException) {
            logger.b(u2_2.FATAL, "Fatal error during SentryAndroid.init(...)", e)
            throw RuntimeException("Failed to initialize Sentry's SDK", e)
        } catch (e: NoSuchMethodException) {
            logger.b(u2_2.FATAL, "Fatal error during SentryAndroid.init(...)", e)
            throw RuntimeException("Failed to initialize Sentry's SDK", e)
        } catch (e: InvocationTargetException) {
            logger.b(u2_2.FATAL, "Fatal error during SentryAndroid.init(...)", e)
            throw RuntimeException("Failed to initialize Sentry's SDK", e)
        }

        // Set up the default FirebaseApp unless it already exists
        synchronized(e_2.k) {
            if (e_2.l.containsKey("[DEFAULT]")) {
                e_2.c()
            } else {
                val options = f_2.a(this)
                // Missing options are only logged, and start-up goes on without creating the
                // default app.
                if (options == null) {
                    i0_2.d(
                        "FirebaseApp",
                        "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                    )
                } else {
                    e_2.f(this, options)
                }
            }
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A null component lookup throws here and ends onCreate, so the timers and dictionary
        // objects below are never assigned.
        val firebaseCrashlytics = e_2.c().b(q8.f_2::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        // When analytics is disabled no tracker is registered, so nothing below ever switches
        // collection on or off.
        if (!AppEdition.settings().analyticsDisabled) {
            registerActivityLifecycleCallbacks(
                ActivityLifecycleTracker(firebaseAnalytics, firebaseCrashlytics)
            )
        }

        halfShowingTimer = HalfShowingTimerAction(3, null)
        cooldownTimer = CooldownTimerAction(3, null)

        dictionaryServer = DictionaryServerImpl()
        dictionaryRepository = DictionaryRepositoryImpl()

        io.sentry.android.core.performance.h_2.d(this)
    }

    // Collection is switched on only while at least one activity is started
    class ActivityLifecycleTracker(
        private val analytics: FirebaseAnalytics,
        private val crashlytics: q8.f_2,
    ) : Application.ActivityLifecycleCallbacks {
        /**
         * Lifecycle callbacks arrive on the main thread, so a plain counter is enough. Moving from
         * one activity to another starts the new one before stopping the old (count 1, 2, 1), so
         * collection is not toggled between screens.
         */
        private var startedActivityCount = 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            if (startedActivityCount == 0) {
                val measurement = analytics.a
                measurement.b(I0_2(measurement, true))
                crashlytics.a(true)
            }
            startedActivityCount++
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount == 0) {
                val measurement = analytics.a
                measurement.b(I0_2(measurement, false))
                crashlytics.a(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val defaultValue = 0
    }
}
