package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The sidebar's chat rows (SidebarViewModel.chatRows): the server's session list merged with the
// user's local agent sessions. What the view model calls that stood in no file, written from its
// calls: the snapshot, the candidate rows and their rules, the rows' status.

/** The server's last session list: its items, then its pinned sessions. */
data class ChatSnapshot(val items: List<AgentSessionItemResponse>)

/** A chat row before the rows are ordered and cut to the sidebar's twelve. */
data class SidebarCandidate(
    val id: String,
    val lastActiveTime: Long,
    val title: String?,
    val status: Int,
    val isLocal: Boolean,
)

/** A chat row's status dot (ChatStatusDot): none, running, done and not yet read, awaiting action. */
enum class ChatStatus { NONE, RUNNING, UNREAD, AWAITING_ACTION }

/** A favorite's state (FavItem.visibility): shown, or its target gone, trashed or archived. */
enum class Visibility { VISIBLE, UNRESOLVED, TRASHED, ARCHIVED }

object SidebarCandidateMapper {
    /** Newest first. */
    val ordering: Comparator<SidebarCandidate> = compareByDescending { it.lastActiveTime }

    fun lastActiveOf(remote: AgentSessionItemResponse): Long =
        (remote.lastActiveTime ?: remote.createTime)?.time ?: 0L

    fun localLastActiveOf(local: AgentSessionRecord): Long =
        local.lastActiveTime ?: local.updateTime ?: local.createTime ?: 0L

    /** The title, else the summary; null when both are blank. */
    fun displayTitle(primaryTitle: String?, summary: String?): String? =
        primaryTitle?.takeIf { it.isNotBlank() } ?: summary?.takeIf { it.isNotBlank() }

    fun fromLocal(local: AgentSessionRecord) = SidebarCandidate(
        id = local.id,
        lastActiveTime = localLastActiveOf(local),
        title = displayTitle(local.title, local.summary),
        status = local.state,
        isLocal = true,
    )

    /**
     * The session's state, or the state of its latest message in the push status center, which is
     * newer: 1 runs, 2 is done and not yet read, 4 awaits the user (MainViewModel's session
     * statuses); the others show nothing.
     */
    fun rowState(status: Int, pushState: Int?): ChatStatus = when (pushState ?: status) {
        1 -> ChatStatus.RUNNING
        2 -> ChatStatus.UNREAD
        4 -> ChatStatus.AWAITING_ACTION
        else -> ChatStatus.NONE
    }
}

/**
 * Which local sessions join the server's list: those it does not hold that are active since its
 * newest one (made here and not yet on the server); every one when the list is empty.
 */
class PinnedRule(private val remoteIds: Set<String>, private val backendBoundary: Long) {
    fun accepts(local: AgentSessionRecord): Boolean =
        local.id !in remoteIds && SidebarCandidateMapper.localLastActiveOf(local) >= backendBoundary
}

/** The user's agent sessions as the database keeps them (the DAO's query of the agent_session table). */
fun AgentSessionRepository.sessionStore(): TodoSyncService = agentDao

@Suppress("UNCHECKED_CAST")
fun TodoSyncService.observeSessions(uid: String): Flow<List<AgentSessionRecord>> =
    getSession(uid).map { it as List<AgentSessionRecord> }
