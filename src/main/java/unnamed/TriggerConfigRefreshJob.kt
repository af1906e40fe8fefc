/*
 * Coroutine job that reloads configuration through the ConfigManager instance obtained from the
 * push manager's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TriggerConfigRefreshJob(private val pushManager: PushManager) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    ConfigManager.Companion.getInstance(pushManager.context).reloadConfig()
  }
}
