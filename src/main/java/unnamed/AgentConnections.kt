package unnamed

/** The connected apps of the signed-in account, as the server's connector list answers. */
data class AgentConnections(var connections: List<AgentPluginConnectionView> = emptyList())

/** The body of a refused request: why, and the status of the service behind the server. */
data class ErrorResponseBody(var reason: String? = null, var upstreamStatus: Int? = null)

/** Tells the agent plugin repository that the app's preferences changed (the account may have). */
class PrefsChangeListener(private val repository: AgentPluginRepository) :
    android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: android.content.SharedPreferences?, key: String?) {
        repository.onAccountChanged()
    }
}

/** Gives the repository's current account key. */
class AccountKeyProvider(private val repository: AgentPluginRepository) : () -> String {
    override fun invoke(): String = repository.currentAccountKey()
}

/** A value made by its factory when first asked for. */
class ReleasableState<T>(factory: () -> T) {
    val value: T by lazy(factory)
}
