package unnamed

class AgentSessionUpsertBatch(
    private val dao: SessionDaoImpl,
    private val records: List<AgentSessionRecord>,
) {
    suspend operator fun invoke(): Any? = TodoSyncService.countUpdates(dao, records)
}
