/*
 * Keeps this device's push registration with the server in step with sign-in state and
 * notification permission, and turns push callbacks into badge writes, sync requests and
 * status-center dismissals. One application-wide instance starts three coroutines on an IO
 * supervisor scope. One handles login changes from an unbounded channel, one forwards conflated
 * refresh signals to the status center, and one maps event-bus events onto those channels.
 * Registration runs under a mutex that first settles any unregister left pending in preferences,
 * and a failed registration is retried a bounded number of times. Badge state sits behind its own
 * lock, and per-session sync times are deduplicated in a bounded map.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import cn.jpush.android.api.JPushInterface
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import androidx.core.app.NotificationManagerCompat
import unnamed.ApiClientHolder2 as ApiClient
import unnamed.DeepLinkHelper as IdResolver
import unnamed.EventBus3 as EventBus

/**
 * The class is its own CoroutineScope, so every launch here runs on the SupervisorJob with
 * Dispatchers.IO. A failing child does not cancel the other collectors, and no shown code cancels
 * the job.
 */
class PushManager(val context: Context) : CoroutineScope {

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Taken once at construction and reused by registerDevice and unregisterDevice.
     */
    private val apiClient = ApiClient.getInstance(context)

    /**
     * Serializes registration with the permission re-check in syncNotificationEnabledIfChanged.
     * Without it, a login registration and a permission re-register could send overlapping
     * requests and race on the pending-unregister flag.
     */
    private val mutex = Mutex()

    /**
     * UNLIMITED capacity means trySend from the event collector never fails, so no login change is
     * dropped. Each change is handled in arrival order.
     */
    private val loginChannel = Channel<Boolean>(Channel.UNLIMITED)

    /**
     * CONFLATED: refresh requests that pile up while one is being forwarded collapse into a single
     * signal, and trySend never suspends the caller.
     */
    private val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    private val tagSetRecovery = AtomicBoolean(false)

    // Guards badgeCount and lastServerBadge
    private val badgeLock = Any()

    // Last askai sync time per session, used to drop duplicate pushes
    private val recentSyncTimes = LinkedHashMap<String, Long>()

    /**
     * Assigned from outside. Every use goes through ?., so calls made before it is set simply skip
     * the status-center part.
     */
    @Volatile
    var pushStatusCenter: PushStatusCenterRepository? = null

    @Volatile
    private var tagVersion = 0

    /**
     * Consecutive failed registrations. It is reset to 0 on success, on each sign-in and on each
     * permission-driven re-register, and it is also exposed as tokenRetryCount.
     */
    @Volatile
    private var registerRetries = 0

    /**
     * The permission value the server last accepted. Null (before the first success, or after
     * sign-out) never equals a Boolean, so the next permission check always re-registers.
     */
    @Volatile
    private var reportedNotificationEnabled: Boolean? = null

    /**
     * The last count chosen by decideBadgeWrite. It is written under badgeLock but read without it
     * by defaultBadge.
     */
    @Volatile
    private var badgeCount = 0

    /**
     * The last non-negative server badge. Once set, it takes precedence over push-supplied badges
     * until a reset clears it.
     */
    @Volatile
    private var lastServerBadge: Int? = null

    /**
     * elapsedRealtime of the last full sync sent, with 0 meaning none yet. It is read and written
     * under synchronized(this).
     */
    @Volatile
    private var lastAskAiSyncTime = 0L

    init {
        launch {
            // Each login change is handled to completion before the next one, so a quick sign-out
            // then sign-in cannot interleave tag deletion with registration.
            for (loggedIn in loginChannel) {
                try {
                    handleLoginStatus(loggedIn)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the loop stops with the job; any other exception
                    // is only logged, so one bad event does not end the collector.
                    throw e
                } catch (e: Exception) {
                    DebugLog.logMessage("push login status handling error ${e.message}", tag = "OnPrireLia")
                }
            }
        }

        launch {
            for (ignored in refreshChannel) {
                try {
                    // trySend does not suspend, so this loop never waits on the status center.
                    pushStatusCenter?.refreshSignal?.trySend(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DebugLog.logMessage("push status center refresh error ${e.message}", tag = "OnPrireLia")
                }
            }
        }

        launch {
            // Only two event kinds are acted on. A login event is just queued, so this collector
            // is not held up by network registration.
            EventBus.getInstance().events.collect { event ->
                try {
                    when (event) {
                        is SyncEvent.LoginStatus -> loginChannel.trySend(event.isLoggedIn)
                        is SyncEvent.NotificationEnabled -> {
                            // Only a switch to enabled triggers the permission check and the
                            // status-center refresh.
                            if (event.enabled) {
                                syncNotificationEnabledIfChanged()
                                refreshChannel.trySend(Unit)
                            }
                        }

                        else -> Unit
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DebugLog.logMessage("push event handling error ${e.message}", tag = "OnPrireLia")
                }
            }
        }
    }

    /**
     * Sign-out clears the reported state, the search cache, the badge and the tags. Sign-in resets
     * the tags, waits for a token, then registers. With no provider bound via bindStore, only the
     * generation bump runs.
     */
    private suspend fun handleLoginStatus(isLoggedIn: Boolean) {
        // A sign-in change ends the sessions of the one before (markSessionsDismissed).
        sessionGeneration++
        val provider = PushProviderRegistry.provider ?: return
        if (!isLoggedIn) {
            // Forgetting the reported value makes the first permission check after the next
            // sign-in count as a change.
            reportedNotificationEnabled = null
            // Both maps are cleared while holding the cache's lock, so code synchronizing on the
            // same object never sees one map cleared and the other not.
            synchronized(RecentSearchDeleteResolver.cache) {
                RecentSearchDeleteResolver.cache.pending.clear()
                RecentSearchDeleteResolver.cache.resolved.clear()
            }
            // A reset always yields count 0 with shouldEmit true, so a zero badge is written even
            // if the badge was already 0.
            updateBadge(reset = true)
            val tags = listOf("all", "cn", "cn_android")
            if (tags.isNotEmpty()) {
                // Removes the same three tags that resetTags sets on sign-in.
                JPushInterface.deleteTags(provider.context, 2, tags.toSet())
            }
            return
        }
        tagSetRecovery.set(false)
        resetTags(provider)
        // A token that does not arrive within 15000 ms becomes null and is treated like an empty
        // one. Registration then waits for a later login event or a permission re-check.
        val token = withTimeoutOrNull(15000L) { provider.awaitToken() }
        if (token.isNullOrEmpty()) {
            DebugLog.logMessage("push token not ready on login, provider: JPUSH", tag = "OnPrireLia")
            return
        }
        // The retry budget starts again for every sign-in.
        registerRetries = 0
        registerPush(provider, token)
    }

    private fun updateBadge(
        serverBadge: Int? = null,
        pushBadge: Int? = null,
        clearedMessageIds: List<String> = emptyList(),
        reset: Boolean = false,
    ) {
        // The decision and both stored fields change together under badgeLock, so two concurrent
        // updates cannot mix one's server badge with the other's count.
        val decision = synchronized(badgeLock) {
            val result = decideBadgeWrite(badgeCount, lastServerBadge, serverBadge, pushBadge, clearedMessageIds, reset)
            lastServerBadge = result.lastServerBadge
            badgeCount = result.badgeCount
            result
        }
        if (decision.shouldEmit) {
            // Read after the lock is released, so it holds whatever the latest update stored.
            val count = badgeCount
            // The write runs on the IO scope, so callers on the main thread do not block on it.
            launch {
                PushBadgeWriter.write(count, clearedMessageIds)
            }
        }
    }

    /**
     * Example: the pending flag is true, the compensating unregister returns CODE_104 and
     * registration succeeds, so the flag is cleared. If the unregister threw (null), registration
     * still proceeds, but the flag stays set for the next attempt.
     */
    private suspend fun registerPush(provider: JPushTokenProvider, token: String) {
        val registerSuccess = mutex.withLock {
            val configManager = ConfigManager.getInstance(context)
            val needUnregisterCompensation = configManager.prefs.getBoolean(KEY_PENDING_UNREGISTER, false)
            val unregisterCompensated = this@PushManager.run {
                if (!needUnregisterCompensation) {
                    true
                } else {
                    val compensateCode = unregisterDevice("pending compensation")
                    // A code outside unregisteredCodes, or an exception (null), counts as not
                    // compensated.
                    compensateCode != null && compensateCode in unregisteredCodes
                }
            }

            val success = registerDevice(token)
            if (success && unregisterCompensated && needUnregisterCompensation) {
                configManager.prefs.edit().putBoolean(KEY_PENDING_UNREGISTER, false).apply()
            }
            success
        }
        // The retry is decided outside the mutex, so the lock is not held while the next token is
        // awaited.
        if (!registerSuccess) {
            // With a limit of 3, failures move the count 0→1→2→3 and the fourth failure stops,
            // giving up to four attempts per sign-in.
            if (registerRetries >= MAX_REGISTER_RETRIES) {
                DebugLog.logMessage("push register retry exhausted", tag = "OnPrireLia")
            } else {
                registerRetries++
                DebugLog.logMessage("push register failed, retry $registerRetries/$MAX_REGISTER_RETRIES", tag = "OnPrireLia")
                launch {
                    // This await has no timeout; a null token ends the retries without logging.
                    provider.awaitToken()?.let { registerPush(provider, it) }
                }
            }
        }
    }

    /**
     * Permission is read at request time and recorded as reported only when the server returns
     * code 0. That recorded value is what syncNotificationEnabledIfChanged compares against. Any
     * other code, or an exception, returns false and leaves it unchanged.
     */
    private suspend fun registerDevice(token: String): Boolean {
        return try {
            val notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            val clientInfo = apiClient.getClientInfo()
            // The channel "cn" and provider "JPUSH" are fixed here; buildRegistrationRequest
            // places them in market and providerCode.
            val request = buildRegistrationRequest(
                clientInfo = clientInfo,
                channel = "cn",
                provider = "JPUSH",
                token = token,
                notificationEnabled = notificationEnabled,
            )
            val response = apiClient.getConfigStore().registerPushDevice(request)
            if (response.code == StatusCode.CODE_0.code) {
                DebugLog.logMessage(
                    "push device registered, provider: JPUSH, tokenLength: ${token.length}, notificationEnabled: $notificationEnabled",
                    tag = "OnPrireLia",
                )
                registerRetries = 0
                reportedNotificationEnabled = notificationEnabled
                true
            } else {
                DebugLog.logMessage("push device register failed, code: ${response.code}, desc: ${response.desc}", tag = "OnPrireLia")
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.logMessage("push device register error ${e.message}", tag = "OnPrireLia")
            false
        }
    }

    private fun resetTags(provider: JPushTokenProvider) {
        tagVersion = 0
        val recoverTags = listOf("all", "cn", "cn_android")
        // The same fixed list that sign-out deletes.
        provider.setTags(recoverTags)
    }

    /**
     * The cheap checks run on the caller's thread: no provider, no access token, or an unchanged
     * permission all return at once. The permission is read again under the mutex, so a
     * registration that already reported the new value stops a duplicate.
     */
    fun syncNotificationEnabledIfChanged() {
        val provider = PushProviderRegistry.provider ?: return
        val configManager = ConfigManager.getInstance(context)
        if (configManager.getAccessToken().isEmpty()) return

        val notificationEnabled1 = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (notificationEnabled1 == reportedNotificationEnabled) return

        launch {
            val token = withTimeoutOrNull(15000L) { provider.awaitToken() }
            if (token.isNullOrEmpty()) return@launch

            // The lock covers only this comparison. registerPush is called after the block because
            // a kotlinx Mutex is not reentrant, and registerPush takes the same lock.
            val changed = mutex.withLock {
                val latest = NotificationManagerCompat.from(context).areNotificationsEnabled()
                latest != reportedNotificationEnabled
            }
            if (!changed) return@launch

            DebugLog.logMessage(
                "push notification enabled changed: reported=$reportedNotificationEnabled, re-register",
                tag = "OnPrireLia",
            )
            registerRetries = 0
            registerPush(provider, token)
        }
    }

    /**
     * A status-center refresh is always signalled first, even when everything after it is skipped.
     * Full syncs are throttled to one per 1500 ms across all sessions. Example: one sent at 10000
     * ms, a request at 11200 is dropped, and one at 11600 is sent.
     */
    fun requestAskAiSync(sessionId: String?, data: Map<String, String>, fullDataSync: Boolean) {
        refreshChannel.trySend(Unit)
        val finalSessionId = IdResolver.resolveBizId(sessionId, data)
        // elapsedRealtime is monotonic, so wall-clock changes do not affect either throttle.
        val now = SystemClock.elapsedRealtime()

        if (fullDataSync) {
            val shouldRunFullSync = synchronized(this) {
                val lastRun = lastAskAiSyncTime
                if (lastRun != 0L && now - lastRun < 1500L) {
                    false
                } else {
                    lastAskAiSyncTime = now
                    true
                }
            }
            if (shouldRunFullSync) {
                launch {
                    EventBus.getInstance().send(SyncEvent.FullSync)
                }
            }
        }

        // The full sync above can still go out when no session id resolves, because this check
        // comes after it.
        if (finalSessionId == null) {
            DebugLog.logMessage("push askai sync without sessionId, fullDataSync=$fullDataSync", tag = "OnPrireLia")
            return
        }

        // The map is locked here because tryAcquireSync both reads it and changes it.
        val canSync = synchronized(recentSyncTimes) {
            tryAcquireSync(finalSessionId, now, recentSyncTimes)
        }
        if (!canSync) {
            DebugLog.logMessage("push askai sync skipped duplicate, sessionId=$finalSessionId", tag = "OnPrireLia")
            return
        }
        DebugLog.logMessage("push askai sync requested, sessionId=$finalSessionId, fullDataSync=$fullDataSync", tag = "OnPrireLia")

        launch {
            EventBus.getInstance().send(
                SyncEvent.AskAi(sessionId = finalSessionId),
            )
        }
    }

    /**
     * Returns the server's code unchanged, or null on any non-cancellation exception. Callers
     * judge success against unregisteredCodes.
     */
    private suspend fun unregisterDevice(reason: String): Int? {
        return try {
            val request = DeviceViewModel(
                apiClient.getClientInfo(),
                apiClient.getClientInfo().deviceId,
            )
            val response = apiClient.getConfigStore().unregisterPushDevice(request)
            DebugLog.logMessage("push device unregister, reason: $reason, code: ${response.code}", tag = "OnPrireLia")
            response.code
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.logMessage("push device unregister error, reason: $reason, message: ${e.message}", tag = "OnPrireLia")
            null
        }
    }

    suspend fun compensatePendingUnregister() {
        // The flag is written every time: it ends up false only when the call returns within 3000
        // ms with a code in unregisteredCodes. A timeout gives null, which leaves registerPush to
        // compensate later.
        val unregisterCode = withTimeoutOrNull(3000L) { unregisterDevice("startup compensation") }
        val configManager = ConfigManager.getInstance(context)
        val cleared = unregisterCode != null && unregisterCode in unregisteredCodes
        configManager.prefs.edit().putBoolean(KEY_PENDING_UNREGISTER, !cleared).apply()
    }

    fun onPushDismiss(messageId: String?, sessionId: String?, data: Map<String, String>) {
        // A blank or null message id yields an empty list rather than a list holding a blank id.
        val dismissMessageIds = messageId?.takeIf { it.isNotBlank() }?.let { listOf(it) }.orEmpty()
        // Only data["event"] equal to "done", ignoring case, leads to marking a session read. Any
        // other push only dismisses its message, directly on the caller's thread.
        val dismissActions = if ((data["event"] ?: "").equals("done", ignoreCase = true)) {
            val resolvedSessionId = IdResolver.resolveBizId(sessionId, data)?.takeIf { it.isNotBlank() }
            AskAiDismissActions(dismissMessageIds, resolvedSessionId)
        } else {
            AskAiDismissActions(dismissMessageIds, null)
        }
        dismissActions.readSessionId?.let { doneSessionId ->
            launch {
                val configManager = ConfigManager.getInstance(context)
                // The uid is read before the database query and again after it. If the signed-in
                // user changed in between, the result is dropped.
                val uid = configManager.uid() ?: return@launch
                val dao = AppDatabase.getInstance(context).sessionDao()
                val sessionState = dao.fetchSession(doneSessionId, uid)?.state
                val currentScope = configManager.uid()
                if (uid != currentScope) return@launch
                // State 4 marks a deleted session
                if (sessionState == 4) return@launch
                // If the visible list already shows this session in state 4, nothing is dismissed
                // or marked.
                val inCurrentPage = pushStatusCenter?.visibleListState?.flow?.value
                    .orEmpty()
                    .any {
                        it.sessionId == doneSessionId &&
                            it.sessionState == 4
                    }
                if (inCurrentPage) return@launch
                // On the done path, dismissal waits until every check passes, so a skipped
                // session's message is not dismissed either.
                if (dismissActions.dismissMessageIds.isNotEmpty()) {
                    pushStatusCenter?.dismissMessages(dismissActions.dismissMessageIds)
                }
                pushStatusCenter?.markSessionReadAfterPresence(doneSessionId)
            }
        } ?: run {
            if (dismissActions.dismissMessageIds.isNotEmpty()) {
                pushStatusCenter?.dismissMessages(dismissActions.dismissMessageIds)
            }
        }
    }

    // Called by the push receiver (PushMessageReceiver); written from its calls.

    /** A silent chat message that names no session link: the chats are to be read again. */
    val askAiEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The badge of a notification shown here when the push gives none. */
    val defaultBadge: Int get() = badgeCount

    @Volatile
    var topicRetryCount = 0

    /**
     * Reads and writes registerRetries directly, so setting it changes how many retries
     * registerPush has left.
     */
    var tokenRetryCount: Int
        get() = registerRetries
        set(value) {
            registerRetries = value
        }

    /** The store is the token provider that registration waits on. */
    fun bindStore(store: JPushTokenProvider) {
        // Later logins and permission checks use this provider; coroutines already awaiting a
        // token keep the one they captured.
        PushProviderRegistry.provider = store
    }

    /**
     * Does not reset registerRetries, so it shares whatever retry budget remains.
     */
    suspend fun registerToken(store: JPushTokenProvider, token: String) = registerPush(store, token)

    /** The paid store's version changed: a sync is asked for. */
    suspend fun triggerConfigRefresh() = EventBus.getInstance().send(SyncEvent())

    /** A push's badge is written; sessions read elsewhere leave the status center. */
    fun syncBadge(badge: Int?, readSessionIds: List<String> = emptyList()) {
        // A push badge counts only while no server badge has been seen since the last reset.
        updateBadge(pushBadge = badge)
        readSessionIds.forEach { pushStatusCenter?.dismissSession(it) }
    }

    /** A message of the session on screen is seen there: it leaves the status center. */
    fun recordMessage(messageId: String?, deeplink: String?, data: Map<String, String>) =
        onPushDismiss(messageId, deeplink, data)

    // Called by the push status center (PushStatusCenterRepository); written from its calls.

    /** Counts the sign-in changes; a dismissal carries the value of its time. */
    @Volatile
    var sessionGeneration = 0
        /**
         * Only handleLoginStatus increments it.
         */
        private set

    /**
     * The status center dismissed these sessions: their notifications leave the tray, the push
     * SDK's by the id it gave and the app's own by the session's tag (NotificationHelper), unless
     * the sign-in changed since the dismissal.
     */
    fun markSessionsDismissed(generation: Int, sessionIds: List<String>) {
        // Example: a dismissal made at generation 2 that arrives after a sign-in change moved the
        // value to 3 is ignored.
        if (generation != sessionGeneration) return
        val manager = SystemNotificationManager(context).manager
        val registry = SessionNotificationRegistry.registry
        for (sessionId in sessionIds) {
            // Both entries are removed under the registry's lock; only the notificationIds removal
            // supplies the push id to clear.
            val pushId = synchronized(registry) {
                registry.postedTags.remove(sessionId)
                registry.notificationIds.remove(sessionId)
            }
            if (pushId != null) JPushInterface.clearNotificationById(context, pushId)
            // The app's own notification is cancelled by the session id as tag with id 0.
            manager.cancel(sessionId, 0)
        }
    }

    /** A handled push of a chat asks for its session's sync, and a full sync in the foreground. */
    fun markHandled(deeplink: String?, data: Map<String, String>, foreground: Boolean) =
        requestAskAiSync(deeplink, data, foreground)

    companion object {
        private const val MAX_REGISTER_RETRIES = 3
        private const val KEY_PENDING_UNREGISTER = "pending_push_unregister"

        // Codes that both registerPush and compensatePendingUnregister accept as a completed
        // unregister.
        val unregisteredCodes = setOf(
            StatusCode.CODE_0.code,
            StatusCode.CODE_103.code,
            StatusCode.CODE_104.code,
            StatusCode.CODE_108.code,
            StatusCode.CODE_110.code,
        )

        @Volatile
        private var instance: PushManager? = null

        // Double-checked locking on a volatile field. Only the application context is kept, so no
        // activity is retained.
        fun getInstance(context: Context): PushManager {
            return instance ?: synchronized(this) {
                instance ?: PushManager(context.getApplicationContext()).also {
                    instance = it
                }
            }
        }

        internal fun buildRegistrationRequest(
            clientInfo: ClientInfo,
            channel: String,
            provider: String,
            token: String,
            notificationEnabled: Boolean?,
        ): DeviceRegistrationRequest {
            // Country is used when it is not blank; otherwise region is used, which may itself be
            // blank.
            val configuredRegion = clientInfo.country.takeIf { it.isNotBlank() } ?: clientInfo.region
            return DeviceRegistrationRequest(
                clientInfo = clientInfo,
                deviceId = clientInfo.deviceId,
                market = channel,
                providerCode = provider,
                providerToken = token,
                country = configuredRegion,
                notificationEnabled = notificationEnabled,
            )
        }

        // Examples: (current 5, last null, server -2) gives count 0, server 0, emit true. (current
        // 3, last 7, push 9) gives count 7. (push -1, no server) gives 0. With no badge inputs,
        // the count stays and emits only if ids were cleared or the count was negative.
        fun decideBadgeWrite(
            currentBadge: Int,
            lastServerBadge: Int?,
            serverBadge: Int?,
            pushBadge: Int?,
            clearedMessageIds: List<String>,
            reset: Boolean,
        ): BadgeWriteDecision {
            if (reset) return BadgeWriteDecision(null, 0, true)
            val normalizedServerBadge = serverBadge?.coerceAtLeast(0)
            val nextServerBadge = normalizedServerBadge ?: lastServerBadge
            val count = when {
                normalizedServerBadge != null -> normalizedServerBadge
                pushBadge != null -> nextServerBadge ?: pushBadge.coerceAtLeast(0)
                else -> currentBadge.coerceAtLeast(0)
            }
            val shouldEmit = count != currentBadge || clearedMessageIds.isNotEmpty()
            return BadgeWriteDecision(nextServerBadge, count, shouldEmit)
        }

        // A repeat of the same id within 5000 ms is refused without updating its time, so a steady
        // stream passes once every 5 s. Beyond 32 entries, the entry with the smallest time is
        // removed, found by a linear scan.
        fun tryAcquireSync(sessionId: String, now: Long, recent: LinkedHashMap<String, Long>): Boolean {
            if (sessionId.isBlank()) return false
            val lastTime = recent[sessionId]
            if (lastTime != null && now - lastTime < 5000L) return false
            recent[sessionId] = now
            if (recent.size > 32) {
                val oldestKey = recent.minByOrNull { it.value }?.key
                if (oldestKey != null) recent.remove(oldestKey)
            }
            return true
        }

        // readSessionId is non-null only for a done event whose session id resolves to a non-blank
        // value.
        data class AskAiDismissActions(
            val dismissMessageIds: List<String>,
            val readSessionId: String?,
        )

        // Holds the two values updateBadge stores and whether a badge write should be issued.
        data class BadgeWriteDecision(
            val lastServerBadge: Int?,
            val badgeCount: Int,
            val shouldEmit: Boolean,
        )
    }
}
