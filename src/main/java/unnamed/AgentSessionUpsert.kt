package unnamed

class AgentSessionUpsert(
    private val dao: SessionDaoImpl,
    private val entity: AgentSessionRecord,
) {
    suspend operator fun invoke() {
        TodoSyncService.applySessionUpdate(dao, entity)
    }
}
