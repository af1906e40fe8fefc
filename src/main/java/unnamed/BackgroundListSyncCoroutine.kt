/*
 * Pages through a remote chat list and writes the syncable entries into the local session store
 * for one user. It stops if the manager's sync generation or active uid changes. Each page's
 * pinned and regular items go through ChatConverter and SyncEligibility, and are then filtered and
 * saved while holding the manager's listSyncMutex. A pass counts as complete only when every page
 * was fetched with no early stop. Only then are the shared preferences updated and
 * finishFullListSync called with every id seen.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class BackgroundListSyncCoroutine(
    private val manager: AgentSessionSyncManager,
    private val uid: String,
    private val generation: Int,
) {

    suspend fun run() {
        val startedAt = System.currentTimeMillis()
        val prefs = manager.activity.getSharedPreferences("AgentSessionSync", Context.MODE_PRIVATE)
        val initialSyncKey = "initial_list_sync_complete.$uid"
        val lastFullSyncKey = "last_full_list_sync_at.$uid"
        val initialDone = prefs.getBoolean(initialSyncKey, false)
        val lastFullSync = prefs.getLong(lastFullSyncKey, 0L)
        // Incremental mode needs a finished first sync and a last full sync less than 86,400,000
        // ms ago. For example, a last full sync at 1,000 and a start at 86,401,000 differ by
        // exactly 86,400,000, so a full sync runs. A stored time later than the current clock also
        // forces a full sync.
        val useIncremental = initialDone &&
            lastFullSync > 0L &&
            startedAt >= lastFullSync &&
            startedAt - lastFullSync < 86400000L
        var pages = 0
        var cursor: String? = null
        var completed = true
        var completeSnapshot = true
        val seenMainChatIds = linkedSetOf<String>()
        do {
            // A changed generation or uid means a newer sync owns the data, so this pass returns
            // without logging or saving its progress.
            if (generation != manager.syncGeneration || uid != manager.activeUid) {
                return
            }
            val page = manager.fetchListPage(cursor)
            // A null page leaves completed false, so the preferences and finishFullListSync are
            // skipped.
            if (page == null) {
                completed = false
                break
            }
            // The fetch suspends, so ownership is checked again before anything is written.
            if (generation != manager.syncGeneration || uid != manager.activeUid) {
                return
            }
            pages++
            val sessions = mutableListOf<AgentSessionRecord>()
            page.pinned?.forEach { item ->
                val converted = ChatConverter.toSessionDraft(item, uid)
                if (SyncEligibility.isSyncable(converted.channel)) {
                    sessions.add(converted)
                }
            }
            page.items?.forEach { item ->
                val converted = ChatConverter.toSessionDraft(item, uid)
                if (SyncEligibility.isSyncable(converted.channel)) {
                    sessions.add(converted)
                }
            }
            // Ids are recorded before pending sessions are filtered, so a skipped pending session
            // still counts as seen.
            seenMainChatIds.addAll(sessions.map { it.id })
            manager.listSyncMutex.withLock {
                // Checked again after the lock is taken, since another sync may have started while
                // this one waited.
                if (generation != manager.syncGeneration || uid != manager.activeUid) {
                    return
                }
                val accepted = mutableListOf<AgentSessionRecord>()
                for (session in sessions) {
                    if (session.id in manager.pendingSessionIds) {
                        // A pending session is only taken when the stored copy matches it.
                        val local = manager.sessionDao().fetchSession(session.id, uid)
                        if (local == null || !SessionMatcher.matches(local, session)) {
                            continue
                        }
                        manager.pendingSessionIds.remove(session.id)
                    }
                    accepted.add(session)
                }
                val changedOffset = manager.sessionDao().updateSessions(accepted)
                // putIfAbsent keeps the first version recorded for each id and ignores later
                // pages.
                accepted.forEach { manager.baselineVersions.putIfAbsent(it.id, it.version) }
                // An incremental sync stops once a page changes nothing.
                if (useIncremental && page.hasMore && changedOffset == 0) {
                    completeSnapshot = false
                }
            }
            if (!completeSnapshot) {
                break
            }
            val nextCursor = page.nextCursor
            val hasMore = page.hasMore
            if (hasMore) {
                // Waits 100 ms between pages only when another page follows.
                delay(100L)
            }
            cursor = nextCursor
        } while (hasMore && cursor != null)

        Timber.Forest.k("AgentSessionSync")
        Timber.Forest.d(
            "Background list sync pages=$pages, incremental=$useIncremental, completed=$completed, completeSnapshot=$completeSnapshot"
        )
        // The generation and uid are checked one last time, so an outdated pass never marks the
        // list as fully synced.
        if (completed && completeSnapshot && generation == manager.syncGeneration && uid == manager.activeUid) {
            prefs.edit()
                .putBoolean(initialSyncKey, true)
                .putLong(lastFullSyncKey, startedAt)
                .apply()
            manager.finishFullListSync(uid, generation, seenMainChatIds, startedAt)
            Timber.Forest.k("AgentSessionSync")
            Timber.Forest.a("Background list sync complete for uid=$uid")
        }
    }
}
