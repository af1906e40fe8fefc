package unnamed

import com.lorleto.prirelia.common.data.db.AppDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class LoadTodoWidgetCoroutine(
    private val store: TodoWidgetStore,
    private val glanceId: WidgetId
) {
    suspend fun run(): TodoWidgetSnapshot {
        todoWidgetMutex.withLock {
            // Anything but cancellation ends in an empty snapshot instead of an error.
            try {
                val context = store.context

                val config = WidgetManager(context)
                val enabled = store.isFeatureEnabled(config.appWidgetIdOf(glanceId))
                if (!enabled) return TodoWidgetSnapshot(data = TodoWidgetData2())

                val account = AccountStore.getInstance(context).currentAccount()
                    ?: return TodoWidgetSnapshot(data = TodoWidgetData2())
                val uid = account.uid
                val widgetState = loadWidgetState(context, glanceId)

                val database = AppDatabase.getInstance(context)
                val data = withDatabaseTransaction(database) { readTodoWidgetData(database, uid) }

                val user = UserRepository.getInstance(context).userFlow.first()
                if (user?.uid == uid) {
                    // Only the signed-in user's data is shown, and only while the account validates.
                    val check = runCatching {
                        val token = UserRepository.getInstance(context).token()
                        account.validate(token, AccountStore.getInstance(context).credential())
                    }
                    if (check.isSuccess) {
                        val display = widgetDisplayOf(widgetState)
                        val snapshot = TodoWidgetSnapshot(data = data, display = display)

                        return snapshot
                    }
                }
                return TodoWidgetSnapshot(data = TodoWidgetData2())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops, instead of the
                // cancellation becoming an empty snapshot.
                throw e
            } catch (e: Exception) {
                // Unlike the other empty results, this one passes loaded = false, so a failed load
                // is told apart from a normal empty one.
                return TodoWidgetSnapshot(data = TodoWidgetData2(), loaded = false)
            }
        }
    }
}
