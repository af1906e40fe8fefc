package unnamed

/**
 * Holds DAO, uid and session id so the flag can be cleared later in a coroutine.
 */
class ClearUnreadDoneLambda(
    private val agentSessionDao: SessionDaoImpl,
    private val uid: String,
    private val sessionId: String,
) {

    suspend fun invoke(): Any? = TodoSyncService.clearFlagIfSet(agentSessionDao, uid, sessionId)
}
