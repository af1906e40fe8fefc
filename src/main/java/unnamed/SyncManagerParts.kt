package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Pieces of the note sync (SyncManager) that stood in no file; written from its calls.

/** How far a sync run is: total notes taken on, current those finished (SyncManager.onNoteSyncFinish). */
data class SyncProgress(val total: Int, val current: Int)

/** A change to one of a note's items, staged for the note's sync (StagedOpsStore, SyncManager.syncNoteItems). */
sealed class NoteItemOp {
    /** A change that replaces the change staged before it under the same key. */
    interface Keyed {
        val key: String
    }

    /** An item added to the note, at the note's version, with the files it carries. */
    data class Add(val item: AttachmentRef, val version: Int?, val files: Map<String, File?>) : NoteItemOp()

    /** An item changed; a later change of the same item replaces it in the queue. */
    data class Update(val item: AttachmentRef, val version: Int?, val files: Map<String, File?>) : NoteItemOp(), Keyed {
        override val key: String get() = item.id
    }

    /** Items taken out of the note (ids), with the items whose order or links changed with it (map). */
    data class Delete(val ids: List<String>, val map: Map<String, AttachmentRef>) : NoteItemOp()
}

/** What a note's drain takes from the queue at once (SyncManager.drainPendingOps). */
data class PendingOpsSnapshot(val ops: List<NoteItemOp>, val hasNoteChanged: Boolean)

/** The session a timed sync run belongs to (SyncManager.TimedToken). */
class SessionHandle

/**
 * A queue that hands each message sent to [handler] one at a time, in the order sent, on [scope];
 * each waiting or running message has its job in [jobs] until it is handled.
 */
class MessageActor<T : Any>(private val scope: CoroutineScope, private val handler: suspend (T) -> Unit) {
    val jobs = ConcurrentHashMap<T, Job>()
    private var last: Job? = null

    suspend fun send(message: T) {
        // Each message's job waits for the one sent before it, however that one ended.
        val job = synchronized(this) {
            val previous = last
            scope.launch {
                previous?.join()
                handler(message)
            }.also { last = it }
        }
        jobs[message] = job
        job.invokeOnCompletion { jobs.remove(message, job) }
    }
}

/** Runs the sync's transactions one at a time (SyncManager.startSync, runExclusivePending). */
class TransactionRunnerProvider {
    private val mutex = Mutex()

    suspend fun <T> runExclusive(block: suspend () -> T): T = mutex.withLock { block() }
}

/**
 * The agent sessions' sync as the note sync knows it (SyncManager, AppComponent binding 2): the sync
 * events SyncManager handles, which go over the app's event bus (EventBus3).
 */
class AgentSessionSyncManager(
    val application: android.app.Application,
    val sessionRepository: AgentSessionRepository,
    val pushStatusCenterRepository: PushStatusCenterRepository,
) {
    val events: kotlinx.coroutines.flow.Flow<SyncEvent> get() = EventBus3.getInstance().events
}

/**
 * The main screen's hold on the notes' sync (MainViewModel.homeSync): a run as the screen starts
 * (refresh), the notes left to retry when it comes back (resume), a timed run stopped when it
 * leaves (pause).
 */
class HomeSync(private val syncManager: SyncManager) {
    fun refresh(force: Boolean, manual: Boolean) = syncManager.syncNow(force, manual)

    fun resume() = syncManager.syncPendingNotes()

    fun pause() = syncManager.cancelSync()
}
