package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsConnectAppsViewModel(
    internal val repository: AgentPluginRepository,
) : ViewModel() {

    private val pendingAppIds: PendingIdSet<String> = PendingIdSet()
    private val pendingMcpIds: PendingIdSet<Long> = PendingIdSet()
    /**
     * Request counters: a fetch applies its result only if the counter is unchanged on return, so
     * newer requests or account switches discard older responses.
     */
    private var appsVersion: Long = 0L
    private var mcpsVersion: Long = 0L

    /**
     * Seeded from the account cache so cached lists render immediately; no cache entry starts as
     * Loading. Pending sets are empty here.
     */
    private val _appsState: MutableStateFlow<AppListState?> =
        MutableStateFlow<AppListState?>(
            value = repository.connectionCache.apps(key = repository.currentAccountKey())?.let { cached ->
                if (cached.isEmpty()) AppListState.Empty
                else AppListState.Content(apps = cached, pendingAppIds = pendingAppIds.snapshot())
            } ?: AppListState.Loading,
        )

    val appsFlow: StateFlow<AppListState?> = _appsState.asStateFlow()

    private val _mcpsState: MutableStateFlow<McpListState?> =
        MutableStateFlow<McpListState?>(
            value = repository.connectionCache.custom(key = repository.currentAccountKey())?.let { cached ->
                if (cached.isEmpty()) McpListState.Empty
                else McpListState.Content(
                    mcps = cached,
                    pendingIds = pendingMcpIds.snapshot(),
                )
            } ?: McpListState.Loading,
        )

    val mcpsFlow: StateFlow<McpListState?> = _mcpsState.asStateFlow()

    private val refreshChannel: Channel<Unit> = Channel(capacity = Channel.BUFFERED)
    val refreshEvents: Flow<Unit> = refreshChannel.receiveAsFlow()

    // The account key the current data is rendered for.
    private var currentQuery: String = repository.currentAccountKey()

    init {
        // On an account change, invalidate running refreshes, clear pending ids and show loading.
        // A blank account key shows empty lists; otherwise both lists are refetched.
        viewModelScope.launch {
            repository.accountKeyState
                .flow
                .collect { accountKey ->
                    if (accountKey != currentQuery) {
                        currentQuery = accountKey
                        // Bumping the versions discards responses still in flight for the previous
                        // account.
                        appsVersion += 1
                        mcpsVersion += 1
                        pendingAppIds.clear()
                        pendingMcpIds.clear()
                        _appsState.value = AppListState.Loading
                        _mcpsState.value = McpListState.Loading
                    }
                    // Runs on every emission, including one equal to currentQuery, so collection
                    // start also triggers a refresh.
                    if (accountKey.isBlank()) {
                        _appsState.value = AppListState.Empty
                        _mcpsState.value = McpListState.Empty
                    } else {
                        refreshAppsSilently()
                        refreshCustomMcpsSilently()
                    }
                }
        }

    }

    // Refetches the connected apps unless a change is pending. The response is dropped
    // if the account key or the request version changed meanwhile; a failure only shows
    // an error while the list is still loading.
    fun refreshAppsSilently() {
        // A refresh skipped while ids are pending is not retried here.
        if (pendingAppIds.snapshot().isNotEmpty()) return
        appsVersion += 1
        val requestVersion = appsVersion
        val queryAtStart = repository.currentAccountKey()
        viewModelScope.launch {
            // withContext returns to viewModelScope's main dispatcher before the staleness check
            // and state writes.
            val result = withContext(Dispatchers.IO) {
                repository.fetchConnections()
            }
            // E.g. request 3 still running when request 4 starts returns with appsVersion 4 and is
            // dropped.
            val staleAt = repository.currentAccountKey().let { it != queryAtStart || requestVersion != appsVersion }
            if (staleAt) return@launch
            if (result is ApiResult.Success) {
                val apps = result.data.connections
                _appsState.value = if (apps.isEmpty()) AppListState.Empty
                else AppListState.Content(apps = apps, pendingAppIds = pendingAppIds.snapshot())
            } else if (_appsState.value is AppListState.Loading) {
                _appsState.value = AppListState.Error
            }
        }
    }

    // Same as refreshAppsSilently, for the custom MCP connectors.
    fun refreshCustomMcpsSilently() {
        // Skipped like the apps refresh; its own counter means app and MCP refreshes never discard
        // each other.
        if (pendingMcpIds.snapshot().isNotEmpty()) return
        mcpsVersion += 1
        val requestVersion = mcpsVersion
        val queryAtStart = repository.currentAccountKey()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getMcpCustomConnectors()
            }
            val staleAt = repository.currentAccountKey().let { it != queryAtStart || requestVersion != mcpsVersion }
            if (staleAt) return@launch
            if (result is ApiResult.Success) {
                val mcps = result.data
                _mcpsState.value = if (mcps.isEmpty()) McpListState.Empty
                else McpListState.Content(
                    mcps = mcps,
                    pendingIds = pendingMcpIds.snapshot(),
                )
            } else if (_mcpsState.value is McpListState.Loading) {
                _mcpsState.value = McpListState.Error
            }
        }
    }

}
