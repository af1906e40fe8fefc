package com.lorleto.prirelia

import androidx.glance.state.GlanceState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.lorleto.prirelia.common.data.db.AppDatabase
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import unnamed.ApiClientHolder2
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ConfigManager
import unnamed.KeyboardHistoryStore
import unnamed.MediaFiles
import unnamed.ProcessResponsivenessDiagnostics
import unnamed.PushManager
import unnamed.RateLimiter
import unnamed.WidgetSyncGuard

/**
 * Each test's application is a new process start: the app's preferences DataStore (one per
 * process, held by MediaFiles' delegate) is made anew for it. Kept, a DataStore edit whose change
 * a previous test's application had posted to the main looper (the locale sync on resume and on
 * foreground) was dropped with that looper's queue at the test's end, and the store stayed locked,
 * so the next application's `runBlocking { syncAppLocale() }` waited for ever. So is the app's
 * database (one per process, which the application's component opens as it starts): kept, it
 * would be a previous test's, which Robolectric closed at that test's end. And so is the session
 * store (ConfigManager), and the previous application's push status center is stopped, as a
 * process's end stops it: kept, it would still follow its user and read the preferences store,
 * made anew for the next test, beside that test's own.
 */
class FreshProcessSingletons : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        endPreviousScreens()
        // AndroidViewModelFactory keeps the first Application it is given for the process: kept, a
        // view model that the app's own factory map doesn't make (AssistantViewModel,
        // SearchChatViewModel) got a previous test's application, so it read that application's
        // component, database and session, and the page never showed what its test had stored.
        FreshViewModelFactory.reset()
        // The previous application's process-wide jobs end with its process: its push status
        // center would otherwise still follow its user and read its store after the test's end.
        val sessionStore = ConfigManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val previous = (sessionStore.get(null) as ConfigManager?)?.context as? BaseApplication
        try {
            previous?.pushStatusCenterRepository?.cancel()
        } catch (notInjected: UninitializedPropertyAccessException) {
        }
        sessionStore.set(null, null)
        // Its widget sync too (started once a process): kept, it would still redraw from the previous
        // test's database and stores, and the next application would start none.
        previous?.cancel()
        // Its realtime socket too (its component makes it as it starts): kept, it would still retry
        // and reach the session store through the previous application.
        (previous?.generatedComponent() as? AppComponent)?.webSocketManagerProvider?.get()?.apply { disconnect(); job.cancel() }
        // Its notes' sync too (its component makes it as it starts): a run still going would reach
        // the session store and the database through the previous application.
        (previous?.generatedComponent() as? AppComponent)?.syncManagerProvider?.get()?.let { sync ->
            sync.cancel()
            awaitEnd(listOfNotNull(sync.coroutineContext[Job]))
        }
        // Its jobs end with it (a call still in flight, the start's configuration load, would
        // otherwise make the next test's session store on this application): awaited, then the
        // store is made anew.
        awaitEnd(listOfNotNull(previous?.coroutineContext?.get(Job)))
        endPreviousCalls()
        sessionStore.set(null, null)
        WidgetSyncGuard.started.set(false)
        val delegate = MediaFiles::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        // The previous store ends with its process, which frees its file: kept, a coroutine of the
        // previous application still running would open a second store on that file and fail.
        val scope = delegate.javaClass.getDeclaredField("scope").apply { isAccessible = true }
        val previousStore = scope.get(delegate) as CoroutineScope
        previousStore.cancel()
        awaitEnd(listOfNotNull(previousStore.coroutineContext[Job]))
        scope.set(delegate, CoroutineScope(Dispatchers.IO + SupervisorJob()))
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // A new process has no network client: a new session, with no payload key agreed yet.
        ApiClientHolder2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // So does the push manager's: it would still follow the previous application's events.
        val pushManager = PushManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (pushManager.get(null) as PushManager?)?.cancel()
        pushManager.set(null, null)
        // So are the widgets' Glance state stores (one a widget, kept by GlanceState): kept, a
        // widget would read a previous test's state; their scope ends with the process, freeing their files.
        (GlanceState::class.java.getDeclaredField("dataStores").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val glanceScope = PreferencesGlanceStateDefinition::class.java.getDeclaredField("coroutineScope").apply { isAccessible = true }
        (glanceScope.get(null) as CoroutineScope?)?.cancel()
        PreferencesGlanceStateDefinition.setCoroutineScope(CoroutineScope(Dispatchers.IO + SupervisorJob()))
        // The file provider's roots (kept per process) would be the previous test's folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // So is WorkManager (one a process, which the startup provider makes as the application
        // starts): kept, the new application's start would find it made, on the previous test's files.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        // and so is androidx.startup's record of what it started (kept, it would start nothing anew).
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // So are the responsiveness diagnostics (started once a process, after the privacy consent):
        // kept, the next application would start no window; the previous one ends with its process.
        val responsiveness = ProcessResponsivenessDiagnostics::class.java
        (responsiveness.getDeclaredField("windowJob").apply { isAccessible = true }.get(null) as Job?)?.cancel()
        (responsiveness.getDeclaredField("initialized").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
        (responsiveness.getDeclaredField("rateLimiter").apply { isAccessible = true }.get(null) as RateLimiter).nextAllowedMs = 0L
        // So is the keyboard history's last sync: kept, a sync of an account that a previous test had
        // synced skipped its settings refresh and its pull.
        KeyboardHistoryStore.lastSyncState = null
    }

    /**
     * The screens a test left open end with its process, and so do the jobs they started (their
     * own scope, their lifecycle's, their view models'): kept running, a job of a previous test's
     * screen (the main screen's upgrade check on the IO pool) would open the preferences store
     * again, on that test's files, in place of the next application's. Ended before the stores are
     * made anew; a job on the main thread ends there, so the main looper runs while they end. A
     * job left waiting on a test's own main dispatcher (a Compose rule's), which ended with that
     * test, never ends and runs nothing more: the wait gives up after two seconds.
     */
    private fun endPreviousScreens() {
        val monitor = try {
            ActivityLifecycleMonitorRegistry.getInstance()
        } catch (firstTest: IllegalStateException) {
            return
        }
        val screens = Stage.values().filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }
        val jobs = screens.flatMap { screen ->
            val viewModels = (screen as? ViewModelStoreOwner)?.viewModelStore?.let { store -> store.keys().mapNotNull { store[it] } }.orEmpty()
            listOfNotNull((screen as? CoroutineScope), (screen as? LifecycleOwner)?.lifecycleScope) + viewModels.map { it.viewModelScope }
        }.mapNotNull { it.coroutineContext[Job] }
        jobs.forEach { it.cancel() }
        awaitEnd(jobs)
    }

    /**
     * The previous network client's calls end with its process too. A call whose coroutine was
     * cancelled still runs its interceptors on OkHttp's threads until it sees the cancel, and they
     * reach the session store and the network client through the previous application: run after
     * the stores were emptied, such a call made them anew on that application, so the next test's
     * application (and the session its test sets) read and wrote the previous test's preferences,
     * and its launcher found no token. Cancelled and awaited (two seconds at most) before the
     * stores are made anew.
     */
    private fun endPreviousCalls() {
        val holder = ApiClientHolder2::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) ?: return
        val dispatchers = ApiClientHolder2::class.java.declaredFields.filter { it.type == OkHttpClient::class.java }
            .map { (it.apply { isAccessible = true }.get(holder) as OkHttpClient).dispatcher }
        dispatchers.forEach { it.cancelAll() }
        val end = System.currentTimeMillis() + 10_000
        while (dispatchers.any { it.runningCallsCount() > 0 } && System.currentTimeMillis() < end) Thread.sleep(5)
    }

    private fun awaitEnd(jobs: List<Job>) {
        val end = System.currentTimeMillis() + 10_000
        while (jobs.any { !it.isCompleted } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
    }
}
