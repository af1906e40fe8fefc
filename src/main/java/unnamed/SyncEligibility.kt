package unnamed

/**
 * Which agent sessions the app keeps and syncs (the first commit lacks it; written from its callers
 * and the agent_session queries, which keep the sessions whose channel is null, empty or "app"):
 * the app's own channel; sessions of other channels stay with them.
 */
object SyncEligibility {

    fun isEligible(channel: String?): Boolean = channel.isNullOrEmpty() || channel.equals("app", ignoreCase = true)

    /** A session of a page list is stored under the same rule. */
    fun isSyncable(channel: String?): Boolean = isEligible(channel)

    /** The note ids a session's local chats link to, once each, in order; blank ones left out. */
    fun candidateNoteIds(sessionId: String, noteIds: List<String?>): List<String> =
        noteIds.filterNotNull().filter { it.isNotBlank() }.distinct()
}
