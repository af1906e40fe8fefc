package unnamed

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import com.lorleto.prirelia.MainApplication
import com.lorleto.prirelia.common.ui.main.root.KeyboardQuickPhrasesActivity
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsActivity
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import io.sentry.android.core.SentryAndroid
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers

/**
 * Application root and also the coroutine scope for the whole process: a bare launch in this class
 * runs in MainScope.
 *
 * Lines marked //w wait for classes not in the build yet: the fields the component does not
 * inject yet (tag loader, push status, widget runtime), the note repository's collectors and its
 * transcription sync, the widget sync entry points, the
 * screen tracker's work observer, the privacy-gated diagnostics, and the event cache.
 */
open class BaseApplication : Application(), CoroutineScope,
    ErrorReporter,
    KeyboardNavigator, GeneratedComponentManager<Any> {

    /**
     * The application's component (AppComponent), built on first use; Hilt's managers
     * (BroadcastReceiverComponentManager, ActivityComponentManager) reach it through
     * generatedComponent.
     */
    val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    lateinit var noteRepository: NoteRepository2

    lateinit var tagLoader: TagLoader

    lateinit var loginManager: LoginManager

    lateinit var pushStatusCenterRepository: PushStatusCenterRepository

    lateinit var calendarRepository: CalendarRepository

    lateinit var todoDao: TodoDao2

//w     lateinit var favRuntime: FavRuntime

    /**
     * Volatile so that a write on one thread is visible to readers on other threads.
     */
    @Volatile
    var initialized: Boolean = false

    /**
     * MainScope uses a SupervisorJob on the main dispatcher, so one failed child leaves the other
     * launched jobs running.
     */
    val scope = MainScope()
    val launchTracker = ActivityScreenTracker()
    val sessionState = SessionState2()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        fun logStartupStep(step: String) {
            IncidentDiagnostics.startOperation("startup", "base_application", emptyMap()).recordEvent(step, emptyMap())
        }
    }

    /**
     * The FLAG_ACTIVITY_NEW_TASK flag is needed because the activity is started from the
     * application context, not from an activity.
     */
    override fun openVoiceKeyboardSettings() {
        val intent = Intent(this, VoiceKeyboardSettingsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun openQuickPhrases() {
        val intent = Intent(this, KeyboardQuickPhrasesActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * The token is the session of the user errorUrl names (the keyboard's clip save hands its
     * uid): when that user is not the signed-in one, onComplete gets false at once and no request
     * is made.
     */
    override fun report(title: String, message: String, errorUrl: String, onComplete: SaveStatusCallback) {
        val token = ConfigManager.getInstance(this).createSession(errorUrl)

        if (token == null) {
            onComplete.invoke(false)
            return
        }

        launch(Dispatchers.IO) {
            loginManager.reportError(title, message, token, onComplete)
        }
    }

    /**
     * The session id is read under the same lock that ON_START uses. The reporter is then bound to
     * the session that was current when the foreground check passed.
     */
    fun maybeReportNoFirstLaunch() {
        val state = sessionState
        val sessionId: Long? = synchronized(state) {
            if (state.inForeground) state.sessionId else null
        }
        if (sessionId == null) return

        // 启动门控未就绪或 Firebase 未初始化时跳过
        val gate = startupGate
        // With the gate enabled, the report waits for the Ready phase. Without the gate, a
        // Firebase app must already exist.
        if (gate.enabled) {
            if (gate.enabled && gate.state.value.phase != StartupGate.Phase.Ready) {
                return
            }
        } else if (FirebaseRuntime.apps().isEmpty()) {
            DebugLog.logMessage(
                "maybeReportNoFirstLaunch skipped: FirebaseApp not initialized",
                "OnPrireLia"
            )
            return
        }

//w         launch(Dispatchers.IO) {
//w             loginManager.maybeReportNoFirstLaunch(FlagLatchTask(this@BaseApplication, sessionId))
//w         }
    }

    /**
     * The tracker observes only once, because enabled is set before launching. sentryReady is set
     * only after SentryAndroid.init returns.
     */
    fun initSentry() {
        IncidentDiagnostics.initialize(this)

//w         val tracker = launchTracker
//w         if (!tracker.enabled) {
//w             tracker.enabled = true
//w             launch(Dispatchers.IO) {
//w                 IncidentWorkObserver(this@BaseApplication, this@BaseApplication, tracker).observeWork()
//w             }
//w         }

        val root = IncidentDiagnostics.startOperation("startup", "sentry_init", emptyMap())
        logStartupStep("sentry_init_begin")
        // This cast throws unless the runtime instance is a MainApplication.
        val configuration = SentryOptionsConfigurator(this as MainApplication)
        SentryAndroid.init(this, configuration)
        IncidentDiagnostics.sentryReady.set(true)
        root.recordEvent("returned", emptyMap())
        logStartupStep("sentry_init_end")
    }

    override fun onCreate() {
        // The component fills the fields above before anything reads them.
        (generatedComponent() as ComponentBase).injectMainApplication(this as MainApplication)
        super.onCreate()
        // QueuedWork 兜底修复
        try {
            // This reflects into a hidden framework class. A missing class, method or field, or an
            // access block, lands in the catch and startup continues.
            val handlerClass = Class.forName("android.app.QueuedWork")

            val getHandlerMethod = handlerClass.getDeclaredMethod("getHandler")
            getHandlerMethod.isAccessible = true
            val originalHandler = getHandlerMethod.invoke(null) as Handler

            val handlerField = Handler::class.java.getDeclaredField("mCallback")
            handlerField.isAccessible = true

            // 包一层兜底 Callback，不替换原 Handler
            if (handlerField.get(originalHandler) !is SafeHandlerCallback) {
                val currentCallback = handlerField.get(originalHandler) as? Handler.Callback
                handlerField.set(originalHandler, SafeHandlerCallback(originalHandler, currentCallback))
            }
        } catch (e: Throwable) {
            DebugLog.logMessage(
                "queued-work broadcast guard skipped: ${e::class.java.simpleName}",
                "OnPrireLia"
            )
        }

        // The QueuedWork guard above runs in every process. Everything below this point runs only
        // in the main process.
        if (packageName != Application.getProcessName()) {
            DebugLog.logMessage("${this.javaClass.simpleName} onCreate skipped in non-main process", "OnPrireLia")
            return
        }

        AudioPlayer.appContext = applicationContext.applicationContext
        logStartupStep("base_on_create_begin")

        try {
            registerActivityLifecycleCallbacks(ActivityTracker(launchTracker))
            registerComponentCallbacks(TrimMemoryTracker())
        } catch (e: Exception) {
        }

        launch(Dispatchers.IO) {
            try {
                // 大陆地区需等待隐私同意后再启动诊断
                if (ServerRegionProvider.current() == ServerRegion.Mainland) {
                    PrivacyConsent.consentFlow(this@BaseApplication)
                        .first { it == true }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }

            try {
                IncidentDiagnostics.initialize(this@BaseApplication)
                ProcessResponsivenessDiagnostics.startAfterInitialization(false)
                logStartupStep("post_consent_diagnostics_requested")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }

        logStartupStep("locale_migration_begin")
        // This blocks the main thread until the locale is synced, so it is applied before onCreate
        // returns.
        runBlocking {
            this@BaseApplication.syncAppLocale()
        }
        logStartupStep("locale_migration_end")

        // The server's app configuration (its remote configuration, prompts, products and cards),
        // loaded at every start; a failed load is logged and what was kept before stays.
        launch(Dispatchers.IO) {
            try {
                ConfigSetupCoroutine(this@BaseApplication).invoke(this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage("ConfigManager setup failed: ${e.message}", "OnPrireLia")
            }
        }

//w         // distinctUntilChanged ignores repeats of the same uid. collectLatest cancels the running
//w         // sync and poll when the uid changes. A null or blank uid starts nothing.
//w         launch(Dispatchers.IO) {
//w             UidFlow(ConfigManager.getInstance(this@BaseApplication).profileFlow)
//w                 .distinctUntilChanged()
//w                 .collectLatest { uid ->
//w                     if (uid != null && !uid.isBlank()) {
//w                         val repository = noteRepository
//w                         if (!uid.isBlank()) {
//w                             // Falls back to an interval of 5 when no value is stored.
//w                             val interval = ConfigManager.getInstance(repository.application)
//w                                 .getIntLimit(RemoteConfigKey.TRANSCRIPTION_QUERY_INTERVAL, 5)
//w                             // coroutineScope keeps the sync and poll jobs inside this emission, so
//w                             // collectLatest cancels both together.
//w                             coroutineScope {
//w                                 launch { repository.syncTranscriptions(uid, interval) }
//w                                 launch { repository.pollTranscriptions(uid, interval) }
//w                             }
//w                         }
//w                     }
//w                 }
//w         }

        logStartupStep("widget_runtime_begin")
//w         // The started flag is checked and set under the lock, so repeated runs do nothing. The
//w         // store is restored before its change observer is launched.
//w         synchronized(favRuntime) {
//w             if (favRuntime.started) return@synchronized
//w             favRuntime.started = true

//w             val store = favRuntime.store
//w             synchronized(store) {
//w                 if (!store.started) {
//w                     store.started = true
//w                     store.restore()
//w                     store.scope.launch {
//w                         store.observeChanges()
//w                     }
//w                 }
//w             }
//w             val runtime = favRuntime
//w             runtime.scope.launch {
//w                 runtime.syncWidgets()
//w             }
//w             favRuntime.observer.start()
//w             favRuntime.store.setActive(false)
//w         }
        // compareAndSet lets exactly one caller per process start the widget sync.
        if (WidgetSyncGuard.started.compareAndSet(false, true)) {
            val appContext = applicationContext
            launch(Dispatchers.IO) {
                startWidgetSync(appContext)
            }
        }
//w         val runtimeDiagnostics = IncidentRuntimeDiagnostics
//w         val dao = todoDao
//w         val eventRepository = calendarRepository
//w         synchronized(runtimeDiagnostics) {
//w             if (IncidentRuntimeDiagnostics.started) return@synchronized
//w             IncidentRuntimeDiagnostics.started = true

//w             val appContext = applicationContext
//w             val widgetScope = IncidentRuntimeDiagnostics.scope
//w             widgetScope.launch {
//w                 startCalendarWidgetSync(appContext)
//w             }
//w             widgetScope.launch {
//w                 startTodoWidgetSync(appContext, dao, eventRepository)
//w             }
//w         }
        logStartupStep("widget_runtime_end")

        launch(Dispatchers.IO) {
            try {
                // conflate keeps only the newest signal while a refresh is running, so a burst of
                // changes collapses into one more refresh. A non-cancellation failure ends this
                // observer after it is logged.
                TodoWidgetSignals.changes(this@BaseApplication)
                    .conflate()
                    .collect(TodoWidgetCollector(this@BaseApplication))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DebugLog.logMessage(
                    "TodoWidget observer failed: ${e.message}",
                    "OnPrireLia"
                )
            }
        }

        DebugLog.logMessage(
            this.javaClass.simpleName + " onCreate" +
                    ", channel: " + getChannel(this) +
                    ", url: " + getAppUrl(this),
            "OnPrireLia"
        )

        CustomPoitlConfig.assets = applicationContext.applicationContext.assets
        // These point the StAX factory lookups named by the POI property keys at the Aalto
        // implementations. They must be set before any such parsing starts.
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLInputFactory",
            "com.fasterxml.aalto.stax.InputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLOutputFactory",
            "com.fasterxml.aalto.stax.OutputFactoryImpl"
        )
        System.setProperty(
            "org.apache.poi.javax.xml.stream.XMLEventFactory",
            "com.fasterxml.aalto.stax.EventFactoryImpl"
        )

        // 应用前后台观察
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // The session id grows on every real foreground entry. A session counts as new
                    // on the first start, or after a background stay of at least 30000 ms.
                    // Example: stopped at 100000 and started at 125000 gives 25000, so the session
                    // continues. Started at 131000 instead, it is a new session.
                    Lifecycle.Event.ON_START -> {
                        IncidentDiagnostics.startOperation("application", "foreground", emptyMap()).recordEvent("entered", emptyMap())
                        ProcessResponsivenessDiagnostics.onForegroundChanged(true)
                        val state = sessionState
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        synchronized(state) {
                            // A duplicate ON_START while already in the foreground changes
                            // nothing.
                            if (!state.inForeground) {
                                state.sessionId = state.sessionId + 1L
                                // 后台超过 30 秒后回到前台视为新会话
                                state.isNewSession = if (state.hasStarted) {
                                    val backgroundedAt = state.backgroundedAt
                                    backgroundedAt != null && elapsedRealtime - backgroundedAt >= 30000L
                                } else {
                                    true
                                }
                                state.hasStarted = true
                                state.inForeground = true
                                state.backgroundedAt = null
                                state.reported = false
                            }
                        }
                        this@BaseApplication.launch {
                            this@BaseApplication.syncLocaleWithPreferences()
                        }
                        AiUtils.contextProvider = tagLoader
                        appForegroundState.value = true
                        IncidentRuntimeDiagnostics.onAppStateChanged(this@BaseApplication)
                        VisibilityState.visible = true
                        this@BaseApplication.launch {
                            EventBus3.getInstance().emit(SyncEvent.AppForegroundChanged(true))
                        }
                        // This runs after inForeground and sessionId are updated, so it sees the
                        // new session.
                        maybeReportNoFirstLaunch()
                        DebugLog.logMessage("onStateChanged ON_START", "OnPrireLia")
                    }

                    Lifecycle.Event.ON_STOP -> {
                        IncidentDiagnostics.startOperation("application", "background", emptyMap()).recordEvent("entered", emptyMap())
                        ProcessResponsivenessDiagnostics.onForegroundChanged(false)
                        val state = sessionState
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        synchronized(state) {
                            // Only the first ON_STOP records when the app went to the background.
                            if (state.inForeground) {
                                state.inForeground = false
                                state.backgroundedAt = elapsedRealtime
                            }
                        }
                        appForegroundState.value = false
                        IncidentRuntimeDiagnostics.onAppStateChanged(this@BaseApplication)
                        VisibilityState.visible = false
                        this@BaseApplication.launch {
                            EventBus3.getInstance().emit(SyncEvent.AppForegroundChanged(false))
                        }
                        DebugLog.logMessage("onStateChanged ON_STOP", "OnPrireLia")
                    }

                    else -> {}
                }
            }
        })

//w         launch(Dispatchers.IO) {
//w             noteRepository.noteSummaryEvents.collect(NoteSummaryCollector(this@BaseApplication))
//w         }
//w         launch(Dispatchers.IO) {
//w             noteRepository.memoSummaryEvents.collect(MemoSummaryCollector(this@BaseApplication))
//w         }

//w         // With no context given, this runs on the scope's main dispatcher, which the collector's
//w         // toasts use.
//w         launch {
//w             noteRepository.audioFileStateHolder().statusFlow.collect(ToastMessageCollector(this@BaseApplication))
//w         }
        logStartupStep("event_cache_begin")
//w         // This blocks until the event cache is loaded, before onCreate returns.
//w         runBlocking {
//w             EventCache.load(this@BaseApplication)
//w         }

        logStartupStep("base_on_create_end")
    }
}
