/*
 * Keeps the quick-open widgets in step with their data by calling refreshWidgets whenever a
 * watched source changes, until the calling coroutine is cancelled. Preference listeners, a
 * broadcast receiver, configuration callbacks and several flows each push a Unit signal into a
 * shared refresh flow. That flow is debounced and forwarded to a channel, whose single collector
 * runs the refresh, while profile switches bypass the debounce and go straight to the channel.
 * Every registration made inside the scope is undone in a finally block, and the outer finally
 * resets refreshing however run ends.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import com.lorleto.prirelia.common.data.db.AppDatabase
//w import dagger.hilt.android.EntryPointAccessors
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

/**
 * Holds only the context; all listener and flow state is local to one run call, so each call
 * builds and tears down its own set.
 */
class QuickOpenWidgetUpdateJob(
    private val context: Context
) {
    /**
     * Suspends until cancelled or until observeWithRetry gives up, so callers launch it in a
     * coroutine rather than awaiting a result.
     */
    suspend fun run() {
        try {
            observeWithRetry {
                // Every launchInScope(this) below starts a child of this scope, so cancelling it
                // stops all watchers together before the finally block unregisters the callbacks.
                coroutineScope {
                    // With DROP_OLDEST, tryEmit never fails or suspends, so callbacks on the main
                    // thread can signal freely. With replay of 1, a signal sent before the
                    // debounce collector subscribes is still delivered to it.
                    val refreshEvents = MutableSharedFlow<Unit>(
                        replay = 1,
                        extraBufferCapacity = 1,
                        onBufferOverflow = BufferOverflow.DROP_OLDEST
                    )
                    // Both the debounced path and the profile path send into this object's
                    // channel, and the collector launched at the next step is its only consumer.
                    val refreshJob = ChannelCollector()
                    // These flags let the finally block undo only what succeeded; if a
                    // registration throws, its flag stays false and the matching unregister is
                    // skipped.
                    var componentCallbacksRegistered = false
                    var timeZoneReceiverRegistered = false
                    val appPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                    val widgetTagBindingsPreferences =
                        context.applicationContext.getSharedPreferences(
                            "quick_open_widget_tag_bindings",
                            Context.MODE_PRIVATE
                        )
                    // Any key change in either preferences file triggers a refresh, whichever key
                    // it is. Android holds these listeners only weakly, so this local keeps the
                    // listener alive while the scope runs.
                    val preferenceChangeListener =
                        SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> refreshEvents.tryEmit(Unit) }
                    // Clock, date, time-zone and locale changes all trigger a refresh.
                    val timeZoneReceiver = object : BroadcastReceiver() {
                        override fun onReceive(receiverContext: Context, intent: Intent) {
                            refreshEvents.tryEmit(Unit)
                        }
                    }
                    // Any configuration change triggers a refresh, for example switching between
                    // light and dark mode.
                    val uiModeCallbacks = object : ComponentCallbacks {
                        override fun onConfigurationChanged(newConfig: Configuration) {
                            refreshEvents.tryEmit(Unit)
                        }

                        // Required by ComponentCallbacks; low-memory events do not affect the
                        // widgets.
                        override fun onLowMemory() = Unit
                    }

                    try {
                        // The consumer starts first so that signals from the sources registered
                        // below have somewhere to go.
                        launchInScope(this) {
                            refreshJob.collectChannel {
                                refreshWidgets(context)
                            }
                        }

                        appPreferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
                        widgetTagBindingsPreferences.registerOnSharedPreferenceChangeListener(
                            preferenceChangeListener
                        )
                        context.registerComponentCallbacks(uiModeCallbacks)
                        componentCallbacksRegistered = true

                        val timeZoneFilter = IntentFilter().apply {
                            addAction(Intent.ACTION_TIME_CHANGED)
                            addAction(Intent.ACTION_DATE_CHANGED)
                            addAction(Intent.ACTION_TIMEZONE_CHANGED)
                            addAction(Intent.ACTION_LOCALE_CHANGED)
                        }
                        // RECEIVER_NOT_EXPORTED still receives these system broadcasts but keeps
                        // other apps from sending to this receiver.
                        ContextCompat.registerReceiver(
                            context,
                            timeZoneReceiver,
                            timeZoneFilter,
                            ContextCompat.RECEIVER_NOT_EXPORTED
                        )
                        timeZoneReceiverRegistered = true

                        launchInScope(this) {
                            // A burst collapses to one send 400 ms after its last signal. For
                            // example, signals at 0, 100 and 300 ms produce a single send at about
                            // 700 ms. The result of trySend is ignored.
                            refreshEvents.debounce(400L).collect {
//w                                 trackSourceActivity()
                                refreshJob.channel.trySend(Unit)
                            }
                        }

                        launchInScope(this) {
                            // Room reports an invalidation whenever the note, memo or topic table
                            // is written. Each report becomes one refresh signal, which the
                            // debounce then merges.
                            AppDatabase.getInstance(context).invalidationTracker
                                .createFlow("note", "memo", "topic")
                                .retryWhen { cause, _ ->
                                    if (cause is CancellationException) throw cause
                                    // Cancellation and non-Exception throwables propagate. Any
                                    // other failure is logged, then the flow is collected again
                                    // after one second, with no limit on attempts.
                                    if (cause !is Exception) throw cause
                                    DebugLog.logMessage(
                                        "QuickOpenWidget Room observer retry: ${cause.javaClass.simpleName}",
                                        "OnPrireLia"
                                    )
                                    delay(1000L)
                                    true
                                }
                                .collect {
                                    refreshEvents.tryEmit(Unit)
                                }
                        }

                        launchInScope(this) {
                            // Only a change of profile uid counts, including the first uid
                            // collected. It is sent straight to the channel, skipping the 400 ms
                            // debounce.
                            ConfigManager.getInstance(context).profileFlow.map { it?.uid }.distinctUntilChanged()
                                .retryWhen { cause, _ ->
                                    if (cause is CancellationException) throw cause
                                    // Same retry rule as the Room observer, but without logging.
                                    if (cause !is Exception) throw cause
                                    delay(1000L)
                                    true
                                }
                                .collect {
//w                                 trackSourceActivity()
                                    refreshJob.channel.trySend(Unit)
                                }
                        }

                        launchInScope(this) {
                            // A refresh fires when the stored note-list sort mode changes to a
                            // different integer.
                            DataStoreKeys.intFlow(MediaFiles.getDataStore2(context), "NOTE_LIST_SORT_MODE").distinctUntilChanged()
                                .retryWhen { cause, _ ->
                                    if (cause is CancellationException) throw cause
                                    if (cause !is Exception) throw cause
                                    delay(1000L)
                                    true
                                }
                                .collect {
                                    refreshEvents.tryEmit(Unit)
                                }
                        }

                        // The cast lets distinctUntilChanged compare whole settings values by
                        // equals, so re-emitting an equal settings object causes no refresh.
                        launchInScope(this) {
                            (ConfigManager.getInstance(context).settingsFlow as Flow<*>).distinctUntilChanged()
                                .retryWhen { cause, _ ->
                                    if (cause is CancellationException) throw cause
                                    if (cause !is Exception) throw cause
                                    delay(1000L)
                                    true
                                }
                                .collect {
                                    refreshEvents.tryEmit(Unit)
                                }
                        }

                        launchInScope(this) {
                            // currentStateFlow emits the current lifecycle state on collection,
                            // then each transition, so this signals once at start and again on
                            // each move between foreground and background.
                            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect {
                                refreshEvents.tryEmit(Unit)
                            }
                        }

//w                         launchInScope(this) {
//w                             val appState =
//w                                 EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java)
//w                                     .appState()
//w                             val syncRunning = appState.syncRunningFlow
//w                             val status = appState.noteState
//w                             // True while sync is idle and the status stage is not METADATA
//w                             syncRunning
//w                                 .combine(status) { isRunning, syncStatus ->
//w                                     !isRunning && syncStatus.stage != SyncStage.METADATA
//w                         }
//w                                 .distinctUntilChanged()
//w                                 .collect { shouldRefresh ->
//w                                     if (shouldRefresh) {
//w                             refreshEvents.tryEmit(Unit)
//w                         }
//w                         }
//w                         }

                        awaitCancellation()
                    } finally {
                        // The channel is cancelled first so no refresh starts while the callbacks
                        // are being removed.
                        refreshJob.channel.cancel()
                        appPreferences.unregisterOnSharedPreferenceChangeListener(
                            preferenceChangeListener
                        )
                        widgetTagBindingsPreferences.unregisterOnSharedPreferenceChangeListener(
                            preferenceChangeListener
                        )
                        if (componentCallbacksRegistered) {
                            context.unregisterComponentCallbacks(uiModeCallbacks)
                        }
                        if (timeZoneReceiverRegistered) {
                            // unregisterReceiver throws if the receiver was never registered,
                            // which is why the flag guards it.
                            context.unregisterReceiver(timeZoneReceiver)
                        }
                    }
                }
            }
        } finally {
            // Runs on every exit, including cancellation and exceptions escaping observeWithRetry.
            refreshing.set(false)
        }
    }
}

/**
 * The quick-open widgets' refresh for the life of the process (the application starts it once; the
 * first commit lacks it, written from that call): redraws them as their sources change.
 */
suspend fun startWidgetSync(context: Context) = QuickOpenWidgetUpdateJob(context).run()
