package unnamed

class MarkUnreadDoneJob(
  private val sessionDao: SessionDaoImpl,
  private val sessionId: String,
  private val messageId: String
) : suspend () -> Any? {
  override suspend fun invoke(): Any? =
    TodoSyncService.setFlagIfClear(sessionDao, this.sessionId, this.messageId)
}
