/*
 * Maintains the list of push status-center items shown for the signed-in user and exposes it as a
 * StateFlow. A conflated refresh channel drives a loop that fetches messages from the API; each
 * fetch, dismissal or user change rebuilds the visible list by filtering the fetched messages
 * against locally persisted dismissed ids. A user-flow collector resets all state per uid, and
 * chat-done events are queued in pendingState and applied by a second channel loop. Generation
 * counters let launchers detect a concurrent cancel and drop their jobs.
 */
package unnamed

import android.app.Application
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class PushStatusCenterRepository(private val application: Application) : CoroutineScope {

    /**
     * Supervisor job, so a failing child coroutine does not cancel the refresh, uid and chat-done
     * loops launched in init.
     */
    private val coroutineScope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope + Dispatchers.IO

    private val visibleListFlow = MutableStateFlow<List<PushStatusCenterItem>>(emptyList())
    val visibleListState: StateFlow<List<PushStatusCenterItem>> = visibleListFlow.asStateFlow()
    @Volatile
    private var refreshJob: Job? = null
    /**
     * Conflated, so any number of sends before the loop receives collapse into one pending
     * refresh.
     */
    val refreshSignal = Channel<Unit>(Channel.CONFLATED)
    private val chatDoneSignal = Channel<Unit>(Channel.CONFLATED)
    private val pendingState = PendingState()
    private val limitedDispatcher = Semaphore(4)
    private val sessionJobs = ConcurrentHashMap<String, Job>()
    /**
     * Incremented by cancelSessionJobs; a launcher that read an older value knows its job may have
     * missed the cancel sweep.
     */
    private val sessionJobsGeneration = AtomicInteger()
    private val activeJobs: MutableSet<Job> = ConcurrentHashMap.newKeySet()
    private val activeJobsGeneration = AtomicInteger()

    @Volatile
    private var messages: List<PushMessage> = emptyList()
    @Volatile
    private var dismissedIdSet: Set<String> = emptySet()
    @Volatile
    private var dismissedIds: List<String> = emptyList()

    /**
     * The three loops run for the lifetime of coroutineScope; each receive loop ends only when its
     * channel closes or the scope is cancelled.
     */
    init {
        launch {
            for (msg in refreshSignal) {
                try {
                    // Refetch while further refresh requests arrived during the pause.
                    do {
                        fetchMessages()
                        delay(1000)
                    } while (refreshSignal.tryReceive().isSuccess)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the loop stops with the scope; other failures
                    // are only logged and the loop waits for the next signal.
                    if (e is CancellationException) throw e
                    log("PushStatusCenter refresh loop error ${e.message}", TAG)
                }
            }
        }
        // A null user maps to "", and collectLatest cancels the previous onUidChanged, which never
        // returns on its own, whenever the uid changes.
        launch {
            ConfigManager.getInstance(application).userFlow
                .map { user -> user?.uid ?: "" }
                .distinctUntilChanged()
                .collectLatest { uid ->
                    onUidChanged(uid)
                }
        }
        launch {
            for (msg in chatDoneSignal) {
                try {
                    flushPending()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    log("PushStatusCenter agent chat done handling error ${e.message}", TAG)
                }
            }
        }
    }

    /**
     * Applies queued chat-done work: dismissals first, then at most one immediate refresh plus one
     * delayed follow-up.
     */
    private fun flushPending() {
        // Only the snapshot taken here is removed, so ids added by onChatDone during the flush
        // stay queued for the next signal.
        val ids = pendingState.ids.toList()
        pendingState.ids.removeAll(ids.toSet())
        val refresh = pendingState.refreshRequested
        pendingState.refreshRequested = false
        val delayMs = pendingState.delayMillis
        // delayMillis is kept when no refresh was requested; it is then read again at the next
        // flush.
        if (refresh) {
            pendingState.delayMillis = null
        }
        ids.forEach { dismissSession(it) }
        if (refresh) {
            refreshSignal.trySend(Unit)
            if (delayMs != null) {
                // Cancelling the previous delayed job keeps a single pending follow-up; with
                // IDEA_SYNC_DELAY_MS a flush at t=0 refreshes now and again at t=3000 ms, and a
                // later flush restarts that timer.
                refreshJob?.cancel()
                refreshJob = launch {
                    delay(delayMs)
                    refreshSignal.trySend(Unit)
                }
            }
        }
    }

    private suspend fun fetchMessages() {
        val sessionManager = ConfigManager.getInstance(application)
        val uid = sessionManager.currentUid()
        // No signed-in uid: drop every job, queued event, message and dismissed id so nothing from
        // the previous user stays visible.
        if (uid.isNullOrBlank()) {
            refreshJob?.cancel()
            refreshJob = null
            cancelSessionJobs()
            cancelActiveJobs()
            pendingState.ids.clear()
            pendingState.refreshRequested = false
            pendingState.delayMillis = null
            messages = emptyList()
            dismissedIdSet = emptySet()
            dismissedIds = emptyList()
            updateVisibleList()
            return
        }
        // A blank token is only reported; the request is still attempted.
        if (sessionManager.accessToken().isBlank()) {
            sessionManager.reportIssue("PushStatusCenter fetchList with profile but empty token")
        }
        try {
            val appClient = ApiClientHolder2.getInstance(application)
            val api = appClient.api()
            val request = SceneQueryRequest(appClient.clientInfo(), "askai", 20, 7)
            val response = api.listMessages(request)
            val payload = ResponseDecoder.decode(response, PushMessageList::class.java, appClient.decryptKey)
            // On a failed decode the previous messages and visible list are left unchanged.
            if (payload == null) {
                log("PushStatusCenter list failed, code=${response.getCode()}, desc=${response.getDesc()}", TAG)
                return
            }
            messages = payload.getMessages().orEmpty()
            updateVisibleList()
            log("PushStatusCenter list ok, raw=${messages.size}, visible=${visibleListFlow.value.size}", TAG)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            log("PushStatusCenter list error ${e.message}", TAG)
        }
    }

    /**
     * Returns null for a non-zero status code, an HTTP error or any other failure; only
     * cancellation propagates to the caller.
     */
    private suspend fun readSession(session: String): AgentSessionReadResponse? {
        return try {
            val appClient = ApiClientHolder2.getInstance(application)
            val api = appClient.api()
            val request = SessionReadRequest(appClient.clientInfo(), session)
            val response = api.readAgentSession(request)
            if (response.getCode() != StatusCode.CODE_0.code) {
                log(
                    "PushStatusCenter session read failed session=$session code=${response.getCode()}",
                    TAG
                )
                return null
            }
            ResponseDecoder.decode(response, AgentSessionReadResponse::class.java, appClient.decryptKey)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiHttpException) {
            log("PushStatusCenter session read http ${e.code} session=$session", TAG)
            null
        } catch (e: Exception) {
            log(
                "PushStatusCenter session read error session=$session ${e.message}",
                TAG
            )
            null
        }
    }

    private suspend fun onUidChanged(uid: String) {
        refreshJob?.cancel()
        refreshJob = null
        cancelSessionJobs()
        cancelActiveJobs()
        pendingState.ids.clear()
        pendingState.refreshRequested = false
        pendingState.delayMillis = null
        // For a blank uid the reset is repeated and the cached messages and dismissed ids are also
        // cleared before returning.
        if (uid.isBlank()) {
            refreshJob?.cancel()
            refreshJob = null
            cancelSessionJobs()
            cancelActiveJobs()
            pendingState.ids.clear()
            pendingState.refreshRequested = false
            pendingState.delayMillis = null
            messages = emptyList()
            dismissedIdSet = emptySet()
            dismissedIds = emptyList()
            updateVisibleList()
            return
        }
        // Messages from the previous uid are dropped before the new user's dismissed ids are
        // loaded, so the list is empty until the first fetch.
        messages = emptyList()
        dismissedIds = DismissStore.loadDismissedStatusCenterMessageIds(application)
        dismissedIdSet = dismissedIds.toSet()
        updateVisibleList()
        // Runs until the next uid replaces this collection.
        kotlinx.coroutines.coroutineScope {
            refreshSignal.trySend(Unit)
            awaitCancellation()
        }
    }

    /**
     * True when the uid changed since the caller read it, when the database row for this session
     * and uid has state 4, or when a visible item with this bizId has sessionState 4.
     */
    private suspend fun isSessionFinished(
        sessionId: String,
        uid: String,
    ): Boolean {
        val dbState = AppDatabase.getInstance(application).agentSessionDao()
            .findSession(sessionId, uid)
            ?.state
        if (uid != ConfigManager.getInstance(application).currentUid() ||
            (dbState != null && dbState == 4)
        ) {
            return true
        }
        val visible = visibleListState.value
        if (visible.isNotEmpty() &&
            visible.any { it.bizId == sessionId && it.sessionState == 4 }
        ) {
            return true
        }
        return false
    }

    /**
     * The generation is bumped before the sweep, and each entry is removed before its job is
     * cancelled, so the job's completion handler finds nothing to remove.
     */
    private fun cancelSessionJobs() {
        sessionJobsGeneration.incrementAndGet()
        val iterator = sessionJobs.entries.iterator()
        while (iterator.hasNext()) {
            val job = iterator.next().value
            iterator.remove()
            job.cancel()
        }
    }

    private fun cancelActiveJobs() {
        activeJobsGeneration.incrementAndGet()
        val iterator = activeJobs.iterator()
        while (iterator.hasNext()) {
            val job = iterator.next()
            iterator.remove()
            job.cancel()
        }
    }

    fun dismissMessages(ids: Collection<String>) {
        // Synchronized so two concurrent calls cannot both merge against the same old list and
        // lose one set of ids.
        synchronized(this) {
            dismissedIds = DismissedIds.merge(dismissedIds, ids)
            dismissedIdSet = dismissedIds.toSet()
            updateVisibleList()
        }
        // The visible list is updated immediately; persisting the ids happens afterwards on the IO
        // dispatcher.
        launch {
            DismissStore.dismissStatusCenterMessages(application, ids)
        }
    }

    /**
     * Dismisses the visible message whose bizId matches the trimmed id, marks the session
     * dismissed in PushManager, and requests a refresh in every case, including a blank id.
     */
    fun dismissSession(sessionId: String) {
        val sid = sessionId.trim().takeIf { it.isNotEmpty() }
        sid?.let { id ->
            visibleListState.value.firstOrNull { it.bizId == id }?.messageId
        }?.let {
            dismissMessages(listOf(it))
        }
        if (sid?.isNotEmpty() == true) {
            val pushManager = PushManager.getInstance(application)
            val ids = listOf(sid).mapNotNull { id -> id.trim().takeIf { it.isNotEmpty() } }.distinct()
            if (ids.isNotEmpty()) {
                // The generation is read before launching so markSessionsDismissed receives the
                // value current at call time.
                val generation = pushManager.sessionGeneration
                pushManager.launch {
                    pushManager.markSessionsDismissed(generation, ids)
                }
            }
        }
        refreshSignal.trySend(Unit)
    }

    /**
     * Only acts when the user is still signed in, the session is not finished and a first read
     * reports state 1; then a second read is launched and tracked in sessionJobs under the session
     * id.
     */
    fun markSessionReadAfterPresence(bizId: String) {
        val sid = bizId.takeIf { it.isNotBlank() }.orEmpty()
        if (sid.isNotEmpty()) {
            val generation = activeJobsGeneration.get()
            val job = launch job@{
                val uid = ConfigManager.getInstance(application).currentUid() ?: return@job
                if (isSessionFinished(sid, uid)) return@job
                val session = readSession(sid) ?: return@job
                if (session.getState() != 1) return@job
                sid.takeIf { it.isNotBlank() }
                    ?.let { key ->
                        val currentGeneration = sessionJobsGeneration.get()
                        val refreshJob = this@PushStatusCenterRepository.launch {
                            readSession(sid)
                        }
                        // At most one tracked job per session: a newer one replaces and cancels
                        // the older.
                        val previous = sessionJobs.put(key, refreshJob)
                        previous?.cancel()
                        refreshJob.invokeOnCompletion {
                            // Two-argument remove deletes the entry only if it still maps to this
                            // job, so a replacement is not removed.
                            sessionJobs.remove(key, refreshJob)
                        }
                        // If cancelSessionJobs ran after the generation was read, its sweep may
                        // have missed this job, so it is removed and cancelled here.
                        if (sessionJobsGeneration.get() != currentGeneration) {
                            sessionJobs.remove(key, refreshJob)
                            refreshJob.cancel()
                        }
                    }
            }
            // Same registration pattern as sessionJobs: add, self-remove on completion, then
            // cancel if a sweep happened meanwhile.
            activeJobs += job
            job.invokeOnCompletion { activeJobs.remove(job) }
            if (activeJobsGeneration.get() != generation) {
                activeJobs.remove(job)
                job.cancel()
            }
        }
    }

    /**
     * Events with a blank session id or a state other than 2, 3 or 4 are dropped without
     * signalling; states 2 and 4 queue a refresh with a delayed follow-up, state 3 queues a
     * dismissal.
     */
    fun onChatDone(state: Int, sessionId: String) {
        if (sessionId.isBlank()) return
        when (state) {
            2 -> {
                pendingState.refreshRequested = true
                pendingState.delayMillis = IDEA_SYNC_DELAY_MS
            }
            3 -> pendingState.ids += sessionId
            4 -> {
                pendingState.refreshRequested = true
                pendingState.delayMillis = IDEA_SYNC_DELAY_MS
            }
            else -> return
        }
        val reason = when (state) {
            2 -> "refresh"
            3 -> "dismiss"
            4 -> "refresh"
            else -> "unknown"
        }
        log(
            "PushStatusCenter chat-done inbox $reason sessionId=$sessionId state=$state reason=PUSH_DONE",
            TAG
        )
        // The signal is conflated, so several events before a flush are handled by one
        // flushPending call that sees all queued state.
        chatDoneSignal.trySend(Unit)
    }

    /**
     * A message is skipped when its id is blank, it was dismissed, its sessionState is in
     * HIDDEN_SESSION_STATES, its scene is present and not "askai", or its route is invalid; a
     * missing scene is kept.
     */
    private fun updateVisibleList() {
        val items = messages.mapNotNull { msg ->
            val messageId = msg.messageId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            if (messageId in dismissedIdSet) return@mapNotNull null
            val sessionState = msg.sessionState
            if (sessionState != null && sessionState in PushStatusCenterStates.HIDDEN_SESSION_STATES) {
                return@mapNotNull null
            }
            val data = msg.data.orEmpty()
            if (data["scene"]?.let { it != "askai" } == true) {
                return@mapNotNull null
            }
            if (DeepLinkHelper.isInvalidRoute(data)) return@mapNotNull null
            val url = DeepLinkHelper.buildRedirectUrl(msg.deeplink, data).orEmpty()
            // A non-blank biz_id in the data wins; otherwise it is resolved from the redirect URL,
            // falling back to "".
            val bizId = data["biz_id"]?.takeIf { it.isNotBlank() }
                ?: DeepLinkHelper.resolveBizId(url, data).orEmpty()
            PushStatusCenterItem(
                sessionId = bizId,
                createTime = msg.createTime ?: 0L,
                sessionState = msg.sessionState,
                messageId = messageId,
                bizId = bizId,
                event = data["event"].orEmpty(),
                title = msg.title.orEmpty(),
                body = msg.body.orEmpty(),
                deeplink = url,
                route = data["route"],
                rawBizId = data["biz_id"],
                noteId = data["note_id"]?.takeIf { it.isNotBlank() }
                    ?: (DeepLinkTarget.resolveAppScheme(url) as? DeepLinkTarget.NoteDetail)
                        ?.noteId
            )
        }
        visibleListFlow.value = items
//w         val pushManager = PushManager.getInstance(application)
        val visible = visibleListFlow.value
        // Number of distinct non-empty session ids currently shown.
        val unfinishedCount = if (visible.isEmpty()) {
            0
        } else {
            // Blank and whitespace-padded ids are trimmed and deduplicated, e.g. bizIds "a", " a "
            // and "" count as 1.
            visible.mapNotNullTo(LinkedHashSet()) { item ->
                item.bizId?.trim()?.takeIf { it.isNotEmpty() }
            }.size
        }
//w         // The count is pushed on every update, including 0 when nothing is visible.
//w         pushManager.syncUnfinishedAskAiIdsToNotification(unfinishedCount = unfinishedCount)
    }

    private companion object {
        /**
         * Log tag passed to every log call in this class.
         */
        const val TAG = "OnPrireLia"
        const val IDEA_SYNC_DELAY_MS = 3000L
    }

}
