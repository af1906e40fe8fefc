/*
 * Coroutine job that emits the current time into the activity's requestRestartSchedulerFlow. If
 * the store is missing, it throws the same exception a lateinit read would.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsNotificationActivity
import kotlinx.coroutines.CoroutineScope

class TodoNotificationSyncJob(
    val activity: SettingsNotificationActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val todoReminder = activity.notificationStore
            ?: throw UninitializedPropertyAccessException("lateinit property todoReminder has not been initialized")

        todoReminder.requestRestartSchedulerFlow.emit(System.currentTimeMillis())
    }
}
