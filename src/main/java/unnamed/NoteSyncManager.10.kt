package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import timber.log.Timber

/**
 * Sorts every note into drop, pull, push or hash-compare, applies stored overrides, persists the
 * syncing ids, then runs the handlers in that order.
 */
class NoteSyncManager(
    val dataStore: Dispatcher2,
    val accountProvider: AccountProvider,
    val apiClient: BatchTranslator,
    val fileStore: ProfileRepository,
    val fileUrlResolver: CacheSizeGuard,
    val syncScheduler: NoteSyncContinuation,
    val syncMonitor: SyncMonitor,
) {

    val pendingIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val activeNoteIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val activeDownloads = AtomicInteger(0)
    val clock = AtomicLong(0)

    suspend fun reconcileNotes(
        localNotes: List<PendingNote>,
        remoteNotes: List<PendingNote>,
        forcePull: Boolean,
        fullSync: Boolean
    ) {
        // associateBy keeps the last note for a repeated noteId, so duplicates within one list
        // collapse to one entry.
        val localMap = localNotes.associateBy { it.noteId }
        val remoteMap = remoteNotes.associateBy { it.noteId }
        val allIds = localMap.keys + remoteMap.keys

        val dropList = mutableListOf<PendingNote>()
        val pushList = mutableListOf<PendingNote>()
        val pullList = mutableListOf<PendingNote>()
        val hashList = mutableListOf<PendingNote>()

        allIds.forEach { noteId ->
            val local = localMap[noteId]
            val remote = remoteMap[noteId]
            if (local != null && remote != null) {
                val action = when {
                    // A remote deletion wins before any version check, so a deleted remote with a
                    // higher version is dropped, not pulled. A null isDeleted counts as not
                    // deleted.
                    remote.isDeleted == true -> SyncAction.DELETE
                    // For example, remote version 5 against local 3 pulls, 3 against 5 pushes, and
                    // equal versions fall through to a hash compare.
                    remote.version > local.version -> SyncAction.PULL
                    remote.version < local.version -> SyncAction.PUSH
                    else -> SyncAction.HASH
                }
                when (action) {
                    SyncAction.DELETE -> dropList.add(local)
                    SyncAction.PULL -> pullList.add(remote)
                    SyncAction.PUSH -> pushList.add(local)
                    SyncAction.HASH -> hashList.add(local)
                }
            } else if (local != null) {
                pushList.add(local)
            } else if (remote != null && remote.isDeleted != true) {
                pullList.add(remote)
            }
        }

        Timber.Forest.k("sync")
        Timber.Forest.d("checkNoteChanged: total=${allIds.size}, pull=${pullList.size}, push=${pushList.size}, hash=${hashList.size}, delete=${dropList.size}")

        val uid = ConfigManager.factory.getInstance(accountProvider).profile()?.uid ?: ""

        if (fullSync) {
            apiClient.translateOne(uid)
        }
        val localNoteIds = apiClient.fetchResult(uid).map { it.noteId }.toSet()

        // Queue the local copies of the recorded notes for push
        localNoteIds.forEach { noteId ->
            if (pushList.none { it.noteId == noteId }) {
                // Ids with no local copy are skipped, and the none check keeps an id from being
                // queued for push twice.
                localMap[noteId]?.let { pushList.add(it) }
            }
        }

        // Reconcile suppressed pushes against the remote state
        apiClient.fetchRecord(uid).forEach { suppressedPush ->
            val noteId = suppressedPush.noteId
            val remote = remoteMap[noteId]
            when {
                remote != null && remote.isDeleted != true -> {
                    apiClient.fetchPair(noteId, "normal")
                    apiClient.fetchToggled(noteId, true)
                    Timber.Forest.k("sync")
                    Timber.Forest.d("suppressPush restored to normal: noteId=$noteId")
                }
                remote != null && remote.isDeleted == true -> {
                    apiClient.fetchPair(noteId, "normal")
                    apiClient.fetchToggled(noteId, false)
                    Timber.Forest.k("sync")
                    Timber.Forest.d("suppressPush cleared (remote deleted): noteId=$noteId")
                }
                else -> {
                    apiClient.fetchEntry(noteId)
                    // The record is read after fetchEntry, so the threshold below sees that call's
                    // effect. A null record skips the downgrade.
                    val record = apiClient.fetchText(noteId)
                    val missCount = record?.suppressMissCount
                    Timber.Forest.k("sync")
                    Timber.Forest.a("suppressMissCount += 1: noteId=$noteId, count=$missCount")
                    if (record != null && record.suppressMissCount >= 3) {
                        apiClient.fetchToggled(noteId, false)
                        apiClient.fetchPair(noteId, "normal")
                        Timber.Forest.k("sync")
                        Timber.Forest.h("suppressPush downgraded (missCount>=3): noteId=$noteId")
                    }
                }
            }
        }

        // Report the remote notes that are not deleted
        val notCheckedAlive = remoteMap.entries
            .filter { it.value.isDeleted != true }
            .associate { it.key to it.value }
        apiClient.translateAll(ArrayList(notCheckedAlive.keys), uid)

        // Clear permanent pull failures of notes that are pulled again
        pullList.forEach { pull ->
            val syncRecord = apiClient.fetchText(pull.noteId)
            // A missing sync record compares unequal, so nothing is cleared for it.
            if (syncRecord?.remoteStatus == "permanentPullFailure") {
                apiClient.fetchPair(pull.noteId, "normal")
                Timber.Forest.k("sync")
                Timber.Forest.d("permanentPullFailure cleared (remote version advanced): noteId=${pull.noteId}")
            }
        }

        // Apply State Overrides
        var pullIds = ArrayList(pullList.map { it.noteId })
        var pushIds = ArrayList(pushList.map { it.noteId })
        var hashIds = ArrayList(hashList.map { it.noteId })

        // The three lists are passed as mutable lists, and the lines below rely on the call
        // editing them in place. Removed ids leave the note lists, and added pull ids are appended
        // after.
        applyStateOverrides(pullIds, pushIds, hashIds, localNoteIds)

        pullList.removeAll { it.noteId !in pullIds }
        pushList.removeAll { it.noteId !in pushIds }
        hashList.removeAll { it.noteId !in hashIds }

        pullIds.forEach { noteId ->
            if (pullList.none { it.noteId == noteId }) {
                // A pull id added by the overrides falls back to the local copy when there is no
                // remote one. Ids found in neither map are skipped.
                val remote = remoteMap[noteId] ?: localMap[noteId]
                if (remote != null) {
                    pullList.add(remote)
                }
            }
        }

        val persistedPush = ConfigManager.factory.getInstance(accountProvider)
        val persistedPull = SyncingIdLists(
            pullList.map { it.noteId },
            pushList.map { it.noteId },
            hashList.map { it.noteId }
        )

        persistedPush.addSyncingPullNoteId(persistedPull.pullIds)
        persistedPush.addSyncingPushNoteId(persistedPull.pushIds)
        persistedPush.addSyncingHashNoteId(persistedPull.hashIds)

        // The lists read back from the store, not this run's lists, feed dataStore, and hash ids
        // are not part of it.
        val persistedPullIds = persistedPush.pullNotes() ?: emptyList()
        val persistedPushIds = persistedPush.pushNotes() ?: emptyList()
        val persistedProcessingUids = persistedPullIds + persistedPushIds

        dataStore.updateSyncingNoteIds(persistedProcessingUids)

        // Handlers run in the order drop, pull, push, hash, each skipped when its list is empty.
        if (dropList.isNotEmpty()) {
            val dropIds = ArrayList(dropList.map { it.noteId })
            Timber.Forest.k("sync")
            Timber.Forest.d("handleNoteDropList: $dropList")
            handleDropNoteIds(dropIds, forcePull)
        }
        if (pullList.isNotEmpty()) {
            val pullIdsList = ArrayList(pullList.map { it.noteId })
            Timber.Forest.k("sync")
            Timber.Forest.d("handleNotePullList: $pullIdsList")
            pullNotes(pullIdsList, forcePull)
        }
        if (pushList.isNotEmpty()) {
            val pushIdsList = ArrayList(pushList.map { it.noteId })
            Timber.Forest.k("sync")
            Timber.Forest.d("handleNotePushList: $pushIdsList")
            pushItems(pushIdsList, forcePull, 0L)
        }
        if (hashList.isNotEmpty()) {
            val hashIdsList = ArrayList(hashList.map { it.noteId })
            Timber.Forest.k("sync")
            Timber.Forest.d("handleNoteHashList: $hashIdsList")
            handleHashNoteIds(hashIdsList, forcePull)
        }
    }
}
