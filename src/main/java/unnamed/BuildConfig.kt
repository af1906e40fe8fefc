package unnamed

/**
 * The build's settings that a Gradle build would generate: the base URLs of the assistant's
 * services. This build points them all at the local stand-in server on this machine, as the
 * manifest's APP_URL does.
 */
object BuildConfig {
    const val IDEA_SHELL_USER_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_CHAT_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_HISTORY_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_AGENT_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_SETTINGS_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_TASK_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_STORE_BASE_URL = "http://127.0.0.1:18080/"
    const val IDEA_SHELL_SYNC_BASE_URL = "http://127.0.0.1:18080/"
}
