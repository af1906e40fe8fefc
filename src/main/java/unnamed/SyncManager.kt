/*
 * Coordinates note synchronization for one signed-in session. Account session events become staged
 * per-note operations and queue messages, and the actor passes each message to drainNote, which
 * turns it into incremental or whole-note pushes on the note store. Full syncs from syncNow and
 * retry passes from syncPendingNotes both go through the same transaction runner's runExclusive. A
 * shared epoch counter stamps every queued message, so work from before a logout is skipped.
 * stateLock guards the active run, its job and the starting flag, while the staged-ops store has
 * its own lock.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.lorleto.prirelia.common.data.db.AppDatabase
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.Dispatchers

/**
 * 同步管理器
 */
class SyncManager(
    val context: Context,
    private val accountSession: AgentSessionSyncManager,
    private val sessionRepository: PushStatusCenterRepository,
): CoroutineScope, PendingIdSink {

//w     private val lazyNoteRepository = lazy { NoteRepositoryProvider() }
//w     private val lazyContactRepository = lazy { ContactSyncProvider() }
//w     private val lazyNoteSyncer = lazy { NoteSyncerProvider() }
    private val lazyNoteStore = lazy(NoteSyncManagerFactory(this))
//w     private val lazyTodoRepository = lazy { TodoRepositoryProvider() }
//w     private val lazyTopicRepository = lazy { TopicRepositoryProvider() }
//w     private val lazyTopicSyncer = lazy { TopicSyncerProvider() }
//w     private val lazyTodoStore = lazy { TodoStoreProvider() }
//w     private val lazyContactStore = lazy { ContactStoreProvider() }

    private val job = SupervisorJob()

    /**
     * Children run on the default dispatcher under a SupervisorJob, so one failed launch does not
     * cancel the init collector or the other launched sends.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    private val mPushedChannel = Channel<Any>()

    /** 同步状态 */
    private val _syncRunningState = MutableStateFlow(false)
    /**
     * Read-only view for observers. It is cleared when progress reaches the total, when
     * addPendingNoteIds finds nothing pending, and on logout.
     */
    val syncRunningState: StateFlow<Boolean> = _syncRunningState.asStateFlow()

    // 进度状态
    private val _syncProgressState = MutableStateFlow(SyncProgress(0, 0))

    /** 记录上次打开时间 */
    private val lastOpenedTimes = LinkedHashMap<String, Long>()

    // 进度跟踪数据
    private val pendingNoteIds = ConcurrentHashMap.newKeySet<String>()

    // 笔记同步队列
    private val noteOpTracker = StagedOpsStore()
    /**
     * The actor hands every message it receives to drainNote together with its note id. Messages
     * come from the event handlers, from enqueueNoteUpdate and from drainNote's own requeue.
     */
    private val syncQueue = MessageActor<SyncMessage>(this) { msg ->
        drainNote(msg.noteId, msg)
    }

    // 防止重复启动同步
    private val isStarting = AtomicBoolean(false)

    // 状态同步块
    private val stateLock = Any()

    /**
     * Cleared by onLogout; syncPendingNotes re-arms itself only while this is true.
     */
    val sessionValid = AtomicBoolean(true)
    // 会话代次：登出时递增。带上旧代次的任务全部丢弃、不推送。
    private val sessionEpochRef = sessionEpochCounter

    init {
//w         launch {
//w             sessionRepository.chatReadStates.collect { throttleChatRead(it.sessionId, it.state) }
//w         }
        launch {
            // Handlers run inside the collector one after another. The suspending ones, for remote
            // delete and update messages, hold back the next event until they return, and event
            // types not listed are ignored.
            accountSession.events.collect { event ->
                when (event) {
//w                     is SyncEvent.ContactChanged -> handleContactChanged(event)
//w                     is SyncEvent.ContactDeleteMessage -> handleContactDeleteMessage(event)
//w                     is SyncEvent.ContactDeleted -> handleContactDeleted(event)
//w                     is SyncEvent.ContactUpdateMessage -> handleContactUpdateMessage(event)
                    is SyncEvent.NoteChanged -> handleNoteChanged(event)
                    is SyncEvent.NoteDeleteMessage -> handleNoteDeleteMessage(event)
                    is SyncEvent.NoteDeleted -> handleNoteDeleted(event)
                    is SyncEvent.NoteItemChanged -> handleNoteItemChanged(event)
                    is SyncEvent.NoteItemsDeleted -> handleNoteItemsDeleted(event)
                    is SyncEvent.NoteUpdateMessage -> handleNoteUpdateMessage(event)
//w                     is SyncEvent.TodoChanged -> handleTodoChanged(event)
//w                     is SyncEvent.TodoDeleteMessage -> handleTodoDeleteMessage(event)
//w                     is SyncEvent.TodoDeleted -> handleTodoDeleted(event)
//w                     is SyncEvent.TodoUpdateMessage -> handleTodoUpdateMessage(event)
//w                     is SyncEvent.TopicChanged -> handleTopicChanged(event)
//w                     is SyncEvent.TopicDeleteMessage -> handleTopicDeleteMessage(event)
//w                     is SyncEvent.TopicDeleted -> handleTopicDeleted(event)
//w                     is SyncEvent.TopicUpdateMessage -> handleTopicUpdateMessage(event)
//w                     is SyncEvent.TranscriptionUpdate -> handleTranscriptionUpdate(event)
                    else -> Unit
                }
            }
        }
    }

    private val inFlightNoteIds = Collections.newSetFromMap<String>(ConcurrentHashMap())

    // 同步事务互斥执行器
    private val lazyTransactionRunner = lazy { TransactionRunnerProvider() }
    /**
     * Set by every syncPendingNotes call and consumed in runExclusivePending, so a request that
     * lands during a pass causes one more pass.
     */
    private val syncPendingRequested = AtomicBoolean(false)
    /**
     * True while a pending-sync loop coroutine exists, so at most one such loop runs at a time.
     */
    private val syncPendingRunning = AtomicBoolean(false)
    private var pendingSyncJob: Job? = null

    // 同步数据依赖
    var syncJob: Job? = null
    @JvmField
    var itemSyncer: NoteRepository2? = null
//w     lateinit var transcriptionRepository: TranscriptionUpdater
    var contactSyncer: SettingsStore? = null
    // The realtime socket the note store sends over (the app's WebSocketManager).
    @JvmField
    var messageSender: MessageSender? = null

    // The note store's file queue, its notes' sync records and its file rows (NoteSyncManagerFactory).
    val fileSyncHelperLazy = lazy { FileSyncQueue(AppDatabase.getInstance(context).profileRepository()) }
    val batchTranslatorLazy = lazy { AppDatabase.getInstance(context).batchTranslationDao() }
    val profileRepositoryLazy = lazy { AppDatabase.getInstance(context).profileRepository() }

    /**
     * Total from the last addPendingNoteIds call and the denominator of progress; it is not
     * decremented as notes finish.
     */
    var pendingNoteIdsCount = 0

    // 当前同步运行状态
    private var activeRunState: SyncRunState? = null

    // 当前同步令牌
    private var activeToken: TimedToken? = null

    class TimedToken(val session: SessionHandle, val timestamp: Long)

    /**
     * One instance is created per launchSync call. job carries the token passed in, which is null
     * from syncNow. isDone is set on completion only if this state is still the active one.
     */
    class SyncRunState {
        var job: TimedToken? = null
        var isDone: Boolean = false
    }

    companion object {
        /**
         * Because it lives in the companion, every SyncManager instance shares one epoch, and an
         * increment from any instance's onLogout makes all instances' earlier messages stale.
         */
        val sessionEpochCounter = AtomicLong(0)
    }

    /**
     * 全量同步
     */
    fun syncNow(force: Boolean, manual: Boolean) {
        // The job is created under stateLock but started only after the lock is released.
        // launchSync has already stored it in syncJob and set activeRunState, so cancelSync and
        // onLogout can see it before startSync begins. A null result means a run is already
        // starting or running, and the call does nothing.
        val tokenJob: Job?
        synchronized(stateLock) {
            tokenJob = launchSync(force, manual, null)
        }
        tokenJob?.start()
    }

    /** A sync the user asked for (the account page's sync card, AccountComposeSync): a run as syncNow's manual one; source is logged. */
    fun sync(source: String) {
        Timber.tag("sync").d("sync: source=$source")
        syncNow(false, true)
    }

    /**
     * 登出：递增 epoch，使所有在途 enqueue 变为 stale-skip，防止旧会话数据污染新会话。
     */
    suspend fun onLogout(uid: String?) {
        Timber.tag("sync").d("onLogout: uid=$uid, cleaning sync state")
        // 1. 递增 epoch + 设 invalid：在途 drain / 新 enqueue 看到后跳过
        sessionEpochRef.incrementAndGet()
        // The epoch is bumped before anything is cancelled, so a drain already past its first
        // check fails its next isStaleEpoch test and stops before pushing.
        sessionValid.set(false)

        // 2. 复位同步状态并取出当前同步任务
        var syncJobToCancel: Job?
        synchronized(stateLock) {
            // Run state is reset under stateLock, so launchSync and cancelSync see either the old
            // run or none. isStarting is cleared here as well as in the cancelled job's completion
            // handler.
            activeToken = null
            activeRunState = null
            isStarting.set(false)
            _syncRunningState.value = false
            pendingNoteIds.clear()
            pendingNoteIdsCount = 0
            syncJobToCancel = syncJob
            syncJob = null
        }
        // Cancelled outside the lock, since the job's completion handler itself takes stateLock.
        syncJobToCancel?.cancel(null)

        // 3. 停止待同步列表的处理
        syncPendingRequested.set(false)
        // The request flag is cleared before the loop is cancelled, so the loop's final re-arm
        // check finds nothing to rerun.
        pendingSyncJob?.cancel(null)
        pendingSyncJob = null
        syncPendingRunning.set(false)
        // Cancels every job the actor holds and empties its map, so no queued drain runs after
        // logout.
        val queueJobs = syncQueue.jobs
        for ((_, queueJob) in queueJobs) {
            queueJob.cancel(null)
        }
        queueJobs.clear()
        // 4. 清空笔记合并队列
        synchronized(noteOpTracker.lock) {
            // Staged item ops and change flags are discarded under the tracker's own lock, the
            // same lock drainPendingOps and handleNoteChanged take.
            noteOpTracker.states.clear()
        }
        pendingNoteIds.clear()
        lastOpenedTimes.clear()

        // 5. 按 uid 处理账号数据
//w         if (uid != null) {
//w             lazyContactRepository.value.fetchProfile(uid)
//w             lazyNoteRepository.value.fetchSettings(uid)
//w         }
        // 6. 重置笔记同步器状态
//w         getNoteRepository().let {
//w             it.noteCache.clear()
//w             it.itemCache.clear()
//w             it.versionCache.clear()
//w             it.syncState.value = NoteSyncState.IDLE
//w         }

        Timber.tag("sync").d("onLogout: sync state cleared")
    }

    override suspend fun onNoteSyncFinish(type: NoteSyncType, noteId: String, result: SyncResultType) {
        Timber.tag("sync").d("onNoteSyncFinish: type=$type, noteId=$noteId, result=$result")
        // Progress example: after addPendingNoteIds added 5 ids, the first finish leaves 4 in the
        // set, so current is 5 - 4 = 1 and progress becomes (5, 1). When the last id is removed,
        // current reaches 5 and the running flag clears.
        pendingNoteIds.remove(noteId)
        if (_syncRunningState.value) {
            val completed = pendingNoteIds.size
            val total = pendingNoteIdsCount
            val current = total - completed
            _syncProgressState.value = SyncProgress(total, current)
            Timber.tag("sync").d("progress: ($current/$pendingNoteIdsCount)")
            if (current >= pendingNoteIdsCount) {
                _syncRunningState.value = false
            }
        }
        val success = result != SyncResultType.FAILURE
        val config = ConfigManager.getInstance(context)
        when (type) {
            NoteSyncType.NOTE -> if (success) config.removeRetryNoteId(noteId) else config.addRetryNoteIds(listOf(noteId))
            NoteSyncType.TODO_TYPE_NOTE -> if (success) config.getRetryTodoNoteIds()?.let { existing ->
                config.setRetryTodoNoteIds(existing - noteId)
            } else config.addRetryTodoNoteIds(listOf(noteId))
            NoteSyncType.TAG_NOTE -> if (success) config.getRetryTagNoteIds()?.let { existing ->
                config.setRetryTagNoteIds(existing - noteId)
            } else config.addRetryTagNoteIds(listOf(noteId))
        }
    }

    /**
     * Same removal as a successful onNoteSyncFinish, without touching the pending set or progress.
     */
    override fun onNoteSynced(type: NoteSyncType, id: String) {
        val config = ConfigManager.getInstance(context)
        when (type) {
            NoteSyncType.NOTE -> config.removeRetryNoteId(id)
            NoteSyncType.TODO_TYPE_NOTE -> config.getRetryTodoNoteIds()?.let { existing ->
                config.setRetryTodoNoteIds(existing - id)
            }
            NoteSyncType.TAG_NOTE -> config.getRetryTagNoteIds()?.let { existing ->
                config.setRetryTagNoteIds(existing - id)
            }
        }
    }

    override fun addPendingNoteIds(ids: ArrayList<String>) {
        // The set collapses duplicates, so the count is the number of distinct ids pending,
        // including any left from earlier calls. An empty set clears the running flag at once.
        pendingNoteIds.addAll(ids)
        pendingNoteIdsCount = pendingNoteIds.size
        if (pendingNoteIdsCount == 0) {
            _syncRunningState.value = false
        }
    }

    /**
     * 取消当前同步
     */
    fun cancelSync() {
        // Only a run given a TimedToken and not yet done is cancelled. syncNow passes null, so its
        // runs are left to finish. activeToken is cleared either way.
        val jobToCancel: Job?
        synchronized(stateLock) {
            activeToken = null
            val state = activeRunState
            val shouldCancel = state != null && state.job != null && !state.isDone
            jobToCancel = if (shouldCancel) syncJob else null
        }
        jobToCancel?.cancel(null)
    }

    /**
     * The note store is built lazily by NoteSyncManagerFactory with this manager; handlers call
     * this first to force its creation.
     */
    fun getNoteRepository() = lazyNoteStore.value

//w     fun getTodoRepository() = lazyTodoStore.value

    fun isStaleEpoch(epoch: Long): Boolean = epoch != sessionEpochRef.get()

    /**
     * Runs syncAll under the same runExclusive as runExclusivePending. An
     * AccountSessionChangedException ends the run with only a log line, while any other exception
     * propagates to the job.
     */
    suspend fun startSync(state: SyncRunState, force: Boolean, manualSync: Boolean) {
        try {
            lazyTransactionRunner.value.runExclusive {
                getNoteRepository().syncAll(force, manualSync)
            }
        } catch (e: AccountSessionChangedException) {
            Timber.tag("sync").d("startSync aborted: account session changed")
        }
    }

    private suspend fun drainNote(noteId: String, msg: SyncMessage) {
        // Messages stamped before the latest logout are dropped without touching the staged ops.
        if (isStaleEpoch(msg.epoch)) {
            Timber.tag("sync").d("drain skipped (stale session): noteId=$noteId, msgEpoch=${msg.epoch}, curEpoch=${sessionEpochRef.get()}")
            return
        }
        // Taking the snapshot also marks the note in flight, so a NoteChanged arriving while this
        // drain runs sets the note's requeue flag.
        val drainResult = drainPendingOps(noteId)
        Timber.tag("sync").d("drain start: noteId=$noteId, action=${msg.action}, hasNoteChanged=${drainResult.hasNoteChanged}, ops=${drainResult.ops.size}")
        val capturedEpoch = msg.epoch
        try {
            // A whole-note change wins over item ops, and item ops take the incremental path. Only
            // when neither is staged does the message's action decide. The epoch is checked again
            // before each push because a logout may happen while the drain is waiting.
            when {
                drainResult.hasNoteChanged -> {
                    if (!isStaleEpoch(capturedEpoch)) {
                        getNoteRepository().syncLocalNoteChanged(noteId, capturedEpoch)
                    } else {
                        Timber.tag("sync").d("drain aborted before syncLocalNoteChanged (stale session): noteId=$noteId")
                    }
                }
                drainResult.ops.isNotEmpty() -> {
                    syncNoteItems(noteId, capturedEpoch, drainResult.ops)
                }
                else -> {
                    if (isStaleEpoch(capturedEpoch)) {
                        Timber.tag("sync").d("drain aborted before fallback (stale session): noteId=$noteId")
                    } else {
                        when (msg.action) {
                            SyncAction.UPDATE, SyncAction.DELETE -> getNoteRepository().syncLocalNoteChanged(
                                noteId,
                                capturedEpoch
                            )

                            SyncAction.FLUSH -> getNoteRepository().flushLocalChanges(capturedEpoch)
                            // A SYNC message starts a full sync, which does nothing if one is
                            // already starting.
                            SyncAction.SYNC -> syncNow(false, false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation, such as onLogout cancelling the actor's jobs, is rethrown so the
            // coroutine stops. Other failures are only logged, at Android's warn level (5) for
            // ProbeException and error level (6) otherwise.
            if (e is CancellationException) throw e
            Timber.tag("sync").log(if (e is ProbeException) 5 else 6, e, "drain failed: noteId=$noteId")
        } finally {
            // Runs on every exit, including stale and failed ones. When tryRemove returns true,
            // the note goes back into the queue as a fresh UPDATE carrying the current epoch.
            if (noteOpTracker.tryRemove(noteId)) {
                Timber.tag("sync").d("drain requeue: noteId=$noteId")
                enqueueNoteUpdate(noteId)
            }
        }
    }

    private fun drainPendingOps(noteId: String): PendingOpsSnapshot = synchronized(noteOpTracker.lock) {
        // A note with no staged state yields an empty snapshot, which sends drainNote to its
        // action fallback.
        val op = noteOpTracker.states[noteId] ?: return PendingOpsSnapshot(emptyList(), false)
        // The ops are copied before the clear so the snapshot is not emptied with them. The state
        // object stays in the map, now empty, marked in flight and without requeue.
        val snapshot = PendingOpsSnapshot(op.ops.toList(), op.hasNoteChanged)
        op.hasNoteChanged = false
        op.ops.clear()
        op.updateIdx.clear()
        op.inflight = true
        op.requeue = false
        snapshot
    }

    private suspend fun syncNoteItems(noteId: String, epoch: Long, ops: List<NoteItemOp>) {
        val noteStore = getNoteRepository()
        var failedOp: NoteItemOp? = null
        // Ops are pushed in staged order, and the loop stops at the first one that reports false.
        // Example: for Add, Update, Delete where Update fails, Delete is never sent and the whole
        // note is pushed instead.
        for (op in ops) {
            if (isStaleEpoch(epoch)) {
                Timber.tag("sync").d("incremental op aborted (stale session): noteId=$noteId")
                return
            }
            val success = when (op) {
                is NoteItemOp.Add -> noteStore.pushItemChange("incrementalItemAdd", noteId, op.item.id, op.version, op.files, epoch) { api, body, uploads ->
                    api.addNoteItem(body, uploads)
                }
                is NoteItemOp.Update -> noteStore.pushItemChange("incrementalItemUpdate", noteId, op.item.id, op.version, op.files, epoch) { api, body, uploads ->
                    api.updateNoteItem(body, uploads)
                }
                is NoteItemOp.Delete -> noteStore.deleteItemsIncremental(noteId, op.ids, op.map.mapValues { it.value.id }, epoch)
            }
            if (!success) {
                failedOp = op
                break
            }
        }
        // Only a stale epoch returns from inside the loop, so a null failedOp here means every op
        // succeeded.
        if (failedOp == null) return
        Timber.tag("sync").w("incremental op failed, falling back to full push: noteId=$noteId, op=${failedOp::class.simpleName}")
        if (isStaleEpoch(epoch)) {
            Timber.tag("sync").d("incremental fallback aborted (stale session): noteId=$noteId")
            return
        }
        getNoteRepository().syncLocalNoteChanged(noteId, epoch)
    }

    /** 创建延迟启动的同步任务；已有同步在启动中时返回 null。 */
    private fun launchSync(force: Boolean, manual: Boolean, token: TimedToken?): Job? {
        // The flag is taken atomically, so two concurrent calls cannot both create a run. The
        // completion handler releases it whether the job finished, failed or was cancelled, and
        // onLogout releases it too.
        if (!isStarting.compareAndSet(false, true)) return null
        val state = SyncRunState()
        state.job = token
        activeRunState = state
        val job = launch(start = CoroutineStart.LAZY) {
            startSync(state, force, manual)
        }
        syncJob = job
        // isDone is set only while this state is still active, so a completion arriving after
        // onLogout or after a newer run does not mark the wrong state.
        job.invokeOnCompletion {
            isStarting.set(false)
            synchronized(stateLock) {
                if (activeRunState === state) {
                    state.isDone = true
                }
            }
        }
        return job
    }

    fun enqueueNoteUpdate(noteId: String) {
        // The epoch is captured now rather than at drain time, so a logout between this call and
        // the drain makes the message stale. The send is launched so callers, including
        // drainNote's finally block, do not wait on the queue.
        val now = System.currentTimeMillis()
        val epoch = sessionEpochRef.get()
        val msg = SyncMessage(SyncAction.UPDATE, noteId, now, epoch)
        launch {
            syncQueue.send(msg)
        }
    }

    private fun handleNoteChanged(event: SyncEvent.NoteChanged) {
        Timber.tag("sync").i("NoteChanged, noteId: ${event.note.id}")
        val noteId = event.note.id
        synchronized(noteOpTracker.lock) {
            // A whole-note change makes the staged item ops and their index moot, so both are
            // cleared. If a drain of this note is in flight, requeue asks for another pass after
            // it.
            val state = noteOpTracker.states.getOrPut(noteId) { StagedOpsStore.StagedState() }
            state.hasNoteChanged = true
            state.ops.clear()
            state.updateIdx.clear()
            if (state.inflight) {
                state.requeue = true
            }
        }
        val msg = SyncMessage(SyncAction.UPDATE, event.note.id, System.currentTimeMillis(), sessionEpochRef.get())
        launch {
            syncQueue.send(msg)
        }
    }

    private fun handleNoteDeleted(event: SyncEvent.NoteDeleted) {
        Timber.tag("sync").i("NoteDeleted, noteId: ${event.note.id}")
        val msg = SyncMessage(SyncAction.DELETE, "", System.currentTimeMillis(), sessionEpochRef.get())
        launch {
            syncQueue.send(msg)
        }
    }

    private fun handleNoteItemChanged(event: SyncEvent.NoteItemChanged) {
        // 确保笔记同步器已创建
        getNoteRepository()
        val op = event.op
        Timber.tag("sync").i("NoteItemChanged, noteId=${event.noteId}, action=${event.action}, op=${op::class.simpleName}")
        val noteId = event.noteId
        // The op is staged before the message is sent, so the drain that takes this message can
        // find it. A later message for the same note may find its ops already drained.
        noteOpTracker.addOp(noteId, op)
        val msg = SyncMessage(SyncAction.UPDATE, noteId, System.currentTimeMillis(), sessionEpochRef.get())
        launch {
            syncQueue.send(msg)
        }
    }

    private fun handleNoteItemsDeleted(event: SyncEvent.NoteItemsDeleted) {
        // 确保笔记同步器已创建
        getNoteRepository()
        val op = event.op
        Timber.tag("sync").i("NoteItemsDeleted, noteId=${event.noteId}, itemIds=${op.ids}")
        val noteId = event.noteId
        noteOpTracker.addOp(noteId, op)
        val msg = SyncMessage(SyncAction.UPDATE, noteId, System.currentTimeMillis(), sessionEpochRef.get())
        launch {
            syncQueue.send(msg)
        }
    }

    private suspend fun handleNoteDeleteMessage(event: SyncEvent.NoteDeleteMessage) {
        val message = event.message
        // An empty list returns before the note store is touched.
        if (message.notesList.isEmpty()) return
        val noteIds = message.notesList.map { it.noteId }
        Timber.tag("sync").d("handleNoteDeleteMessage: noteIds=$noteIds")
        getNoteRepository().syncRemoteDeletes(SyncChanges.Deletes(message.notesList))
    }

    private suspend fun handleNoteUpdateMessage(event: SyncEvent.NoteUpdateMessage) {
        val noteIds = event.message.notesList.map { it.noteId }
        Timber.tag("sync").d("handleNoteUpdateMessage: noteIds=$noteIds")
        val noteStore = getNoteRepository()
        val deferredIds = ArrayList<String>()
        val pullIds = ArrayList<String>()
        // Example: if note b is being pushed and notes a and c are not, b is added to
        // deferredPullNoteIds and only a and c are pulled now.
        for (record in event.message.notesList) {
            // 正在推送的笔记延后拉取
            if (noteStore.pushingNoteIds.contains(record.noteId)) {
                deferredIds.add(record.noteId)
            } else {
                pullIds.add(record.noteId)
            }
        }
        if (deferredIds.isNotEmpty()) {
            noteStore.deferredPullNoteIds.addAll(deferredIds)
            Timber.tag("sync").d("syncNoteUpdated: deferred pull for pushing notes: $deferredIds")
        }
        if (pullIds.isNotEmpty()) {
            noteStore.pullNotes(pullIds, false)
        }
    }

    // 重跑待同步列表：运行期间的新请求会在当前轮结束后再跑一轮
    fun syncPendingNotes() {
        syncPendingRequested.set(true)
        // If a loop is already running, the request just set is left for that loop to pick up.
        if (!syncPendingRunning.compareAndSet(false, true)) return
        pendingSyncJob = launch {
            var failure: Throwable? = null
            try {
                // Each pass consumes one request, and the loop ends when a pass finds none.
                while (true) {
                    val ran = runExclusivePending()
                    if (!ran) break
                }
            } catch (e: Throwable) {
                failure = e
            }
            // Running is cleared before the re-check, so a request set after the loop's last pass
            // but before this line still starts a new loop. Any failure is rethrown only after
            // that re-check.
            syncPendingRunning.set(false)
            if (sessionValid.get() && syncPendingRequested.get()) {
                syncPendingNotes()
            }
            if (failure != null) {
                throw failure
            }
        }
    }

    private suspend fun runExclusivePending(): Boolean {
        return lazyTransactionRunner.value.runExclusive {
            // The request is consumed inside runExclusive, so this pass cannot overlap a full sync
            // started by startSync.
            if (!syncPendingRequested.compareAndSet(true, false)) {
                return@runExclusive false
            }
            val repo = getNoteRepository()
            repo.flushLocalChanges(0L)

            val config = ConfigManager.getInstance(context)
            val todoIds = config.getRetryTodoNoteIds()
            if (!todoIds.isNullOrEmpty()) {
                Timber.tag("sync").d("handlePullNoteIds: $todoIds")
                repo.pullNotes(todoIds, false)
            }
            val noteIds = config.getRetryNoteIds()
            if (!noteIds.isNullOrEmpty()) {
                repo.pushItems(noteIds, false, 0L)
            }
            val tagIds = config.getRetryTagNoteIds()
            if (!tagIds.isNullOrEmpty()) {
//w                 repo.syncTagNotes(tagIds, false)
            }
            true
        }
    }
}
