/*
 * Builds the sidebar's chat list for the signed-in account by merging locally stored sessions with
 * the latest server snapshot, and offers refresh, delete, rename and favorite actions. The profile
 * uid drives everything: each change resets the cached snapshot, pending deletions, title
 * overrides and refresh bookkeeping, and bumps a generation counter so fetches still in flight for
 * the old account are discarded. refreshChats stores the server snapshot in uidRef, and chatRows
 * recombines it with local sessions, pending deletions, push states and title overrides whenever
 * any of them changes. Refreshes are throttled by an in-flight window and a cooldown, and failed
 * fetches are retried a bounded number of times.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Optional
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When cardSource is empty, favoriteRanks stays an empty list and both favorite actions return
 * false.
 */
internal class SidebarViewModel(
    application: Application,
    private val repository: AgentSessionRepository,
    pushStatusCenter: PushStatusCenterRepository,
    cardSource: Optional<CardBindingSource>
) : ViewModel() {
    private val chatService: CardBindingSource? = cardSource.orElse(null)
    /**
     * Blank uids count as signed out (null). distinctUntilChanged makes the reset below run once
     * per real account switch, including the first emission.
     */
    private val uid = ConfigManager.getInstance(application).profileFlow
        .map { profile -> profile?.uid?.takeIf { it.isNotBlank() } }
        .distinctUntilChanged()
        .onEach {
            // A different account: drop everything cached for the previous one
            uidRef.value = null
            clearPending()
            titleOverrides.value = emptyMap()
            lastRefreshTime = null
            pendingRefreshTime = null
            refreshRetryCount = 0
            // Cancels only a scheduled retry; a fetch already running is filtered out by the
            // generation check instead.
            refreshJob?.cancel()
            accountGeneration++
        }
    /**
     * flatMapLatest drops the previous account's session subscription as soon as the uid changes.
     */
    private val sessions = uid.flatMapLatest { value ->
        if (value == null) flowOf(emptyList()) else repository.sessionStore().observeSessions(value)
    }
    /**
     * Null means no successful fetch yet for the current account; chatRows then shows local,
     * non-deleted sessions only.
     */
    private val uidRef = MutableStateFlow<ChatSnapshot?>(null)
    /**
     * Ids hidden from the rows while a deletion is being confirmed.
     */
    private val pendingChatIds = MutableStateFlow<Set<String>>(emptySet())
    private val titleOverrides = MutableStateFlow<Map<String, String>>(emptyMap())
    private val pushItems = pushStatusCenter.visibleListState
    /**
     * Sorting by createTime before associate lets the newest record win per session: records for
     * "s1" at times 5 and 9 leave the state from time 9.
     */
    private val favoriteOrderState = pushItems
        .map { items ->
            items
                .filter { record -> record.sessionId.isNotBlank() && record.sessionState != null }
                .sortedBy { it.createTime }
                .associate { it.sessionId to it.sessionState!! }
        }
    private val favoriteRanks = (chatService?.observeCards()
        ?: flowOf(emptyList())).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val chatRows = combine(sessions, uidRef, pendingChatIds, favoriteOrderState, titleOverrides) {
            localSessions, latestState, pendingIds, favoriteOrderState, titleOverrides ->
        val localById = localSessions.associateBy { it.id }
        val locallyDeletedIds = localSessions.filter { it.isDeleted }.map { it.id }.toSet() + pendingIds
        val mergedRemotes = when {
            latestState == null -> localSessions.filter { !it.isDeleted }.map(SidebarCandidateFactory)
            else -> {
                val remotes = latestState.items.filter { it.id.isNotBlank() }.distinctBy { it.id }
                val remoteIds = remotes.map { it.id }.toSet()
                // Newest remote activity time, or Long.MIN_VALUE when the snapshot is empty.
                val backendBoundary = remotes.maxOfOrNull { SidebarCandidateMapper.lastActiveOf(it) } ?: Long.MIN_VALUE
                val mergedRemotes = remotes.map { remote ->
                    val local = localById[remote.id]
                    // No usable local copy, so the row is built purely from server fields.
                    if (local == null || local.isDeleted) SidebarCandidate(
                        id = remote.id,
                        lastActiveTime = SidebarCandidateMapper.lastActiveOf(remote),
                        title = SidebarCandidateMapper.displayTitle(
                            primaryTitle = remote.title,
                            summary = remote.summary
                        ),
                        status = remote.sessionState ?: remote.state,
                        isLocal = false
                    ) else {
                        // The local title takes precedence, and the remote title is used only when
                        // the local one is null.
                        val merged = SidebarCandidateMapper.fromLocal(local)
                        val remoteTitle =
                            merged.title ?: SidebarCandidateMapper.displayTitle(
                                primaryTitle = remote.title,
                                summary = remote.summary
                            )
                        // Activity time is the later of the two sides: local 100 and remote 250
                        // give 250.
                        merged.copy(
                            title = remoteTitle,
                            lastActiveTime = maxOf(
                                SidebarCandidateMapper.localLastActiveOf(local),
                                SidebarCandidateMapper.lastActiveOf(remote)
                            )
                        )
                    }
                }.toMutableList()
                // Local sessions that PinnedRule accepts, given the server ids and the newest
                // remote activity time, are appended after the merged remote entries.
                val eligibility = PinnedRule(remoteIds, backendBoundary)
                val localMadeCandidates = localSessions
                    .filter { !it.isDeleted }
                    .filter { eligibility.accepts(it) }
                    .map(SidebarCandidateFactory)
                mergedRemotes += localMadeCandidates
                mergedRemotes
            }
        }
        // distinctBy keeps the first occurrence, so a merged remote entry wins over a duplicate
        // from localMadeCandidates. Deleted and pending ids are removed before sorting, and only
        // the first SIDEBAR_MAX_ROWS rows survive.
        mergedRemotes
            .filter { it.id !in locallyDeletedIds }
            .distinctBy { it.id }
            .sortedWith(SidebarCandidateMapper.ordering)
            .map { candidate ->
                SidebarChatRow(
                    id = candidate.id,
                    title = candidate.title,
                    state = SidebarCandidateMapper.rowState(candidate.status, favoriteOrderState[candidate.id])
                )
            }
            .take(SIDEBAR_MAX_ROWS)
            .map { row ->
                val title = titleOverrides[row.id]
                if (title != null) SidebarChatRow(
                    id = row.id,
                    title = title,
                    state = row.state
                ) else row
            }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun getChatRows() = chatRows

    fun getFavoriteRanks() = favoriteRanks

    /**
     * Set only after a successful fetch; it drives the cooldown for non-forced refreshes.
     */
    private var lastRefreshTime: Long? = null

    /**
     * Start time of the fetch in flight, which also identifies that request when it completes.
     */
    private var pendingRefreshTime: Long? = null

    /**
     * Counts consecutive failures; reset only by a success or an account switch.
     */
    private var refreshRetryCount = 0

    private var refreshJob: Job? = null

    /**
     * Incremented on each account switch and captured by every fetch at launch.
     */
    private var accountGeneration = 0

    private fun markPending(id: String) {
        pendingChatIds.update { ids -> ids + id }
    }

    private fun clearPending(id: String) {
        pendingChatIds.update { ids -> ids - id }
    }

    private fun clearPending() {
        pendingChatIds.value = emptySet()
    }

    suspend fun deleteChat(sessionId: String): Boolean {
        // Marked before the existence check so the row disappears at once.
        markPending(sessionId)
        val exists = try {
            repository.checkSessionExists(sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        // A missing session, or any failed check, restores the row and reports false.
        if (!exists) {
            clearPending(sessionId)
            return false
        }
        // Launched so the call returns without waiting; the refresh result later prunes this
        // pending id.
        viewModelScope.launch {
            refreshChats(force = true)
        }
        return true
    }

    /** The sidebar was opened (the drawer's effect; it never passes false): its chats are read again. */
    fun setDrawerVisible(visible: Boolean) {
        // force skips only the cooldown; a fetch started within the last 10 s still blocks this
        // call.
        if (visible) refreshChats(force = true)
    }

    fun refreshChats(force: Boolean) {
        val now = System.currentTimeMillis()
        val pendingTime = pendingRefreshTime
        // Example: a fetch started at t=0 blocks any call, forced or not, until t=10 000 ms.
        if (pendingTime != null && now - pendingTime < REFRESH_CHAT_PENDING_WINDOW_MS) return
        val last = lastRefreshTime
        if (!force && last != null && now - last < REFRESH_CHAT_COOLDOWN_MS) return
        pendingRefreshTime = now
        val generation = accountGeneration
        viewModelScope.launch {
            val response = try {
                repository.fetchSessionSummary(SIDEBAR_PAGE_SIZE, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.log("SidebarViewModel refreshChats failed: ", e.message, tag = "OnPrireLia")
                null
            }
            // Cleared only if no newer fetch has since replaced the stamp, so an older response
            // cannot unblock a newer request.
            if (pendingRefreshTime == now) {
                pendingRefreshTime = null
            }
            // The account changed while this request was in flight; its result belongs to the old one.
            if (generation != accountGeneration) return@launch
            if (response != null) {
                // items come first, so on a duplicate id the entry from items is kept over the one
                // from pinned.
                val remotes = (response.items.orEmpty() + response.pinned.orEmpty())
                    .filter { it.id.isNotBlank() }
                    .distinctBy { it.id }
                uidRef.value = ChatSnapshot(items = remotes)
                val remoteIds = remotes.map { it.id }.toSet()
                // Pending ids the server no longer lists are dropped, while ids it still lists
                // stay hidden.
                pendingChatIds.update { ids -> ids.filterTo(mutableSetOf()) { it in remoteIds } }
                lastRefreshTime = System.currentTimeMillis()
                refreshRetryCount = 0
            } else if (refreshRetryCount < REFRESH_MAX_RETRIES) {
                refreshRetryCount++
                refreshJob?.cancel()
                // The retry is forced, and because pendingRefreshTime was cleared above, the
                // in-flight window does not block it.
                refreshJob = viewModelScope.launch {
                    delay(REFRESH_RETRY_DELAY_MS)
                    refreshChats(force = true)
                }
            }
        }
    }

    suspend fun renameChat(sessionId: String, title: String): Boolean {
        val normalized = title.trim()
        // Whitespace-only titles are rejected without calling the repository.
        if (normalized.isEmpty()) return false
        val renamed = repository.submitFeedback(sessionId, normalized)
        if (renamed) {
            // The override outlives later refreshes and is cleared only by an account switch.
            titleOverrides.update { map -> map + (sessionId to normalized) }
            refreshChats(force = true)
        }
        return renamed
    }

    suspend fun reorderFavorites(items: List<String>): Boolean {
        val source = chatService ?: return false
        return try {
            source.saveCards(items)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.log("SidebarViewModel reorderFavorites failed: ", e.message, tag = "OnPrireLia")
            false
        }
    }

    suspend fun setFavorite(item: DeviceInfo, pinned: Boolean): Boolean {
        val source = chatService ?: return false
        return try {
            // Any exception other than cancellation is logged and turned into false.
            source.loadCards(item, pinned)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.log("SidebarViewModel setFavorite failed: ", e.message, tag = "OnPrireLia")
            false
        }
    }

    private companion object {
        /**
         * A forced refresh waits only for this window, while a non-forced one also waits for the
         * cooldown.
         */
        const val REFRESH_CHAT_PENDING_WINDOW_MS = 10_000L
        const val REFRESH_CHAT_COOLDOWN_MS = 30_000L
        const val SIDEBAR_PAGE_SIZE = 12
        const val SIDEBAR_MAX_ROWS = 12
        const val REFRESH_MAX_RETRIES = 2
        const val REFRESH_RETRY_DELAY_MS = 3_000L
    }
}
