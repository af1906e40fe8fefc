package unnamed

import kotlinx.coroutines.CoroutineScope

/** Suspend lambda for ConfigManager.onLogin that runs [ConfigManager.reloadConfig]. */
class LoginConfigSuspendLambda(
    private val configManager: ConfigManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the calling coroutine; the scope argument is not used.
        configManager.reloadConfig()
    }
}
