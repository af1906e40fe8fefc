package unnamed

class AgentSessionSoftDeleteCoroutine(
    private val `$todoDao`: SessionDaoImpl,
    private val `$sessionId`: String,
    private val `$userId`: String,
    private val `$todoRepo`: ChatDaoBase,
    private val `$payload`: TodoDao2,
) {
    suspend fun `run`(): Any {
        return TodoSyncService.softDelete(
            this.`$todoDao`,
            this.`$sessionId`,
            this.`$userId`,
            this.`$todoRepo`,
            this.`$payload`
        )
    }
}
