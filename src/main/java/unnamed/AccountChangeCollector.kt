package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes UserInfo changes and lets the repository react to account changes.
 */
class AccountChangeCollector(private val repo: AgentPluginRepository) : FlowCollector<UserProfile?> {
    /**
     * The value is ignored. The repository recomputes the key itself on every emission.
     */
    override suspend fun emit(value: UserProfile?) {
        repo.onAccountChanged()
    }
}
