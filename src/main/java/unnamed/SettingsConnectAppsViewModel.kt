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

class ConnectAppsViewModel(
    internal val repository: AgentPluginRepository,
) : ViewModel() {

    internal val pendingAppIds: PendingIdSet<String> = PendingIdSet()
    internal val pendingMcpIds: PendingIdSet<Long> = PendingIdSet()
    /**
     * Request counters: a fetch applies its result only if the counter is unchanged on return, so
     * newer requests or account switches discard older responses.
     */
    internal var appsVersion: Long = 0L
    internal var mcpsVersion: Long = 0L

    /**
     * Seeded from the account cache so cached lists render immediately; no cache entry starts as
     * Loading. Pending sets are empty here.
     */
    internal val _appsState: MutableStateFlow<AppListState> =
        MutableStateFlow<AppListState>(
            value = repository.connectionCache.apps(key = repository.currentAccountKey())?.let { cached ->
                if (cached.isEmpty()) AppListState.Empty
                else AppListState.Content(apps = cached, pendingProviders = pendingAppIds.snapshot())
            } ?: AppListState.Loading,
        )

    val appsState: StateFlow<AppListState> = _appsState.asStateFlow()

    internal val _mcpsState: MutableStateFlow<McpListState> =
        MutableStateFlow<McpListState>(
            value = repository.connectionCache.custom(key = repository.currentAccountKey())?.let { cached ->
                if (cached.isEmpty()) McpListState.Empty
                else McpListState.Content(
                    mcps = cached,
                    pendingIds = pendingMcpIds.snapshot(),
                )
            } ?: McpListState.Loading,
        )

    val mcpsState: StateFlow<McpListState> = _mcpsState.asStateFlow()

    internal val refreshChannel: Channel<Int> = Channel(capacity = Channel.BUFFERED)
    val refreshEvents: Flow<Int> = refreshChannel.receiveAsFlow()

    // The account key the current data is rendered for.
    private var currentQuery: String = repository.currentAccountKey()

    init {
        // On an account change, invalidate running refreshes, clear pending ids and show loading.
        // A blank account key shows empty lists; otherwise both lists are refetched.
        viewModelScope.launch {
            repository.accountKey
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
                        refreshMcpsSilently()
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
                else AppListState.Content(apps = apps, pendingProviders = pendingAppIds.snapshot())
            } else if (_appsState.value is AppListState.Loading) {
                _appsState.value = AppListState.Error
            }
        }
    }

    // Same as refreshAppsSilently, for the custom MCP connectors.
    fun refreshMcpsSilently() {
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

    // Turns a connected app on or off: nothing happens unless the apps are shown, the app is
    // authorized, the asked state differs from its own (enabled == 1 means on) and no change of it
    // is pending; the pending set is published before the request starts.
    fun setAppEnabled(connector: AgentPluginConnectionView, enabled: Boolean) {
        val content = _appsState.value as? AppListState.Content
        if (content != null && isAuthorizationValid(connector) && (connector.enabled == 1) != enabled && pendingAppIds.begin(connector.provider)) {
            appsVersion++
            _appsState.value = AppListState.Content(content.apps, pendingAppIds.snapshot())
            val requestId = repository.currentAccountKey()
            viewModelScope.launch { toggleAppConnection(requestId, connector, enabled) }
        }
    }

    // Same as setAppEnabled, for a custom MCP connector (no authorization needed).
    fun setCustomMcpEnabled(connector: McpCustomConnector, enabled: Boolean) {
        val content = _mcpsState.value as? McpListState.Content
        if (content != null && connector.enabled != enabled && pendingMcpIds.begin(connector.connectorId)) {
            mcpsVersion++
            _mcpsState.value = McpListState.Content(content.mcps, pendingMcpIds.snapshot())
            val requestId = repository.currentAccountKey()
            viewModelScope.launch { setCustomMcpEnabled(requestId, connector, enabled) }
        }
    }

    // setAppEnabled's request, as setCustomMcpEnabled's: a result for another account is dropped; a
    // failure tells the user and keeps the app as it was; the list is fetched again once nothing is
    // pending.
    private suspend fun toggleAppConnection(expectedAccount: String, connector: AgentPluginConnectionView, enabled: Boolean) {
        val result = withContext(Dispatchers.IO) { repository.setConnectorEnabled(connector.provider, enabled) }
        if (expectedAccount != repository.currentAccountKey()) return
        pendingAppIds.end(connector.provider)
        if (result !is ApiResult.Success) {
            refreshChannel.send(ErrorMessageMapper.messageResFor(result) ?: com.lorleto.prirelia.R.string.error_network)
        }
        val current = _appsState.value as? AppListState.Content ?: return
        val apps = current.apps.map { app ->
            if (app.provider == connector.provider && result is ApiResult.Success) app.copy(enabled = if (enabled) 1 else 0) else app
        }
        _appsState.value = AppListState.Content(apps, pendingAppIds.snapshot())
        if (pendingAppIds.snapshot().isEmpty()) refreshAppsSilently()
    }
}
