/*
 * Holds the detail state of one custom MCP connector and reports one-off outcomes through a
 * buffered event channel. Each operation (launchReload, reload, runUpdate) cancels the running
 * load, increments requestVersion and keeps the new number, and its coroutine carries that copy so
 * a result can be dropped once another operation or an account change has moved the number on. The
 * account key read at construction ties the view model to one account: when the repository's key
 * later differs, state becomes Error and loading stops. pendingIds and pendingRemovals make
 * repeated notices of the same attempt or record start only one reload.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AgentPluginRepository
import unnamed.ConnectorOAuthOutcome
import unnamed.ConnectorSession
import unnamed.getClientInfo
import unnamed.ApiResult
import unnamed.ErrorMessageMapper
import unnamed.McpCustomConnector
import unnamed.ReloadGuard
import unnamed.queryConnectorRecovery
import com.lorleto.prirelia.R

class SettingsCustomMcpDetailViewModel(
    internal val repository: AgentPluginRepository,
) : ViewModel() {
    /**
     * Has to be set above zero before launchReload, which otherwise only sets Error.
     */
    var connectorId = 0L

    internal val uiState = MutableStateFlow<ConnectorUiState>(ConnectorUiState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Buffered, so send does not suspend while no collector runs; with receiveAsFlow each event
     * goes to a single collector.
     */
    internal val eventChannel = Channel<ActionEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private var loadJob: Job? = null
    /**
     * Bumped by every operation and by an account change; runUpdate compares its saved copy after
     * each suspending step, and readSnapshot and connectMcp are handed the copy too.
     */
    internal var requestVersion = 0L
    /** Set by the screen when it opens to connect: the first load then tests the connection. */
    val initialLoadStarted = MutableStateFlow(false)
    /**
     * Fixed for the view model's life and compared with the repository's current key both in init
     * and in launchReload.
     */
    private val currentId: String? = repository.currentAccountKey()
    private val reloadGuard = ReloadGuard()

    private val pendingIds = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            // Increments requestVersion so work already launched is treated as stale, then cancels
            // the load. State stays Error afterwards because launchReload refuses to run while the
            // keys differ.
            repository.accountKey.collect {
                if (repository.currentAccountKey() != currentId) {
                    requestVersion++
                    loadJob?.cancel()
                    uiState.value = ConnectorUiState.Error
                }
            }
        }
    }

    fun launchReload(
        initialLoad: Boolean,
        pendingIdAdded: Boolean = false,
        oauthHapp: ConnectorOAuthOutcome? = null,
        force: Boolean = false,
        pendingRemovalAdded: Boolean = false,
    ) {
        // 取出并清除 pending 标记，交给本轮 load。
        val wasPending = reloadGuard.pending
        // Reading then clearing means a pending flag is passed on to only one load, ORed with
        // force.
        reloadGuard.pending = false
        if (connectorId <= 0L || currentId != repository.currentAccountKey()) {
            uiState.value = ConnectorUiState.Error
            return
        }
        val oldContent = uiState.value as? ConnectorUiState.Content
        val accountId = repository.currentAccountKey()
        requestVersion++
        val version = requestVersion
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Read and reset inside the coroutine, so only the first load after the screen sets
            // the flag gets connectAfter true; later loads pass false.
            val connectAfter = initialLoadStarted.value
            initialLoadStarted.value = false
            readSnapshot(!initialLoad, oldContent, pendingIdAdded, version, repository.oauthAccountHash(), pendingRemovalAdded, wasPending || force, oauthHapp, connectAfter)
        }
    }

    fun addPendingId(attemptId: String, outcome: ConnectorOAuthOutcome) {
        // add returns false for an id already held, so a repeated attempt id starts no reload
        // until handleOAuthResult removes it.
        if (pendingIds.add(attemptId)) {
            // 加入 pendingIds 后立即驱动一次 load。
            reloadGuard.pending = false
            launchReload(initialLoad = true, pendingIdAdded = true, oauthHapp = outcome)
        }
    }

    fun reload() {
        // Does nothing unless content is shown and no other action is busy.
        val old = uiState.value as? ConnectorUiState.Content ?: return
        if (old.isBusy) return
        loadJob?.cancel()
        requestVersion++
        val version = requestVersion
        val accountId = repository.currentAccountKey()
        // 立刻切到连接中并保持 busy，清掉上一次的连接结果。
        uiState.value = old.copy(isBusy = true, isConnecting = true, connectionResult = ConnectionState2.Idle)
        // connectMcp gets the busy, connecting copy just written, not the earlier content.
        viewModelScope.launch { connectMcp(version, repository.oauthAccountHash(), uiState.value as ConnectorUiState.Content) }
    }

    private val pendingRemovals = mutableSetOf<String>()

    fun addPendingRemoval(recordIdToRemove: String) {
        if (pendingRemovals.add(recordIdToRemove)) {
            reloadGuard.pending = false
            launchReload(initialLoad = true, pendingRemovalAdded = true)
        }
    }

    fun runUpdate(block: suspend () -> ApiResult<Unit>, autoConnect: Boolean) {
        // current is captured before isBusy is set, so restoring it later also clears busy.
        val current = uiState.value as? ConnectorUiState.Content ?: return
        if (current.isBusy) return
        loadJob?.cancel()
        requestVersion++
        val version = requestVersion
        val accountId = repository.currentAccountKey()
        uiState.value = current.copy(isBusy = true)

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { block() }
            // A result from a superseded operation or from another account is dropped without
            // touching state or events.
            if (version != requestVersion || accountId != repository.currentAccountKey()) return@launch

            var fresh: McpCustomConnector? = null
            var refreshed = false
            if (result is ApiResult.Success) {
                val refresh = queryConnectorRecovery {
                    withContext(Dispatchers.IO) { repository.getMcpCustomConnectors() }
                }
                if (version != requestVersion || accountId != repository.currentAccountKey()) return@launch
                refreshed = refresh is ApiResult.Success
                // singleOrNull gives null both when no connector has this id and when more than
                // one does.
                fresh = (refresh as? ApiResult.Success)?.data?.singleOrNull { it.connectorId == connectorId }
            }

            // 刷新成功但列表里已没有该连接接口：视为已删除。
            if (refreshed && autoConnect && fresh == null) {
                eventChannel.send(ActionEvent.Deleted)
                return@launch
            }

            if (!autoConnect) {
                // Example: disconnect passes autoConnect false; if the refreshed entry's
                // connectionStatus is anything other than 1, the page shows it as new content,
                // otherwise or when the refresh failed, flow falls through to the failure below.
                if (fresh != null && fresh.connectionStatus != 1) {
                    uiState.value = ConnectorUiState.Content(fresh)
                    return@launch
                }
            }

            // 其余情况恢复到更新前的状态并提示失败。
            uiState.value = current
            // When messageResFor gives null, the generic connector error string is used.
            val err = ErrorMessageMapper.messageResFor(result)
                ?: R.string.settings_integrations_connector_error_generic
            eventChannel.send(ActionEvent.ActionFailed(err))
        }
    }

    // Written from the detail page's calls (McpDetailComposable, ActivityErrorAction, CustomMcpAction).

    /** The page's action on an authorization that is required: asks to open its page. */
    fun connectionAction() {
        val result = (uiState.value as? ConnectorUiState.Content)?.connectionResult
        // Any other connection result, or no content, makes this a no-op.
        if (result is ConnectionState2.AuthorizationRequired) viewModelScope.launch { connectionAction(result) }
    }

    /** Disconnects the connector on the server; the page shows it again as the list has it. */
    fun disconnect() = runUpdate({
        repository.executeUnit { c, token -> c.configApi.disconnectCustomConnector(ConnectorSession(c.getClientInfo(), token, connectorId)) }
    }, autoConnect = false)

    /** An authorization that ended here without the browser's answer (the dialog's cancel). */
    fun handleOAuthResult(attemptIds: List<String>, outcome: ConnectorOAuthOutcome) {
        // Removing the ids lets addPendingId accept them again; nothing here cancels a running
        // load or changes requestVersion.
        pendingIds.removeAll(attemptIds.toSet())
        val current = uiState.value as? ConnectorUiState.Content ?: return
        // Applied only while content is shown; busy and connecting both go false.
        uiState.value = current.copy(
            isBusy = false, isConnecting = false,
            connectionResult = OAuthErrorMessages.toStatusMessage(outcome, connected = false, loaded = true),
        )
    }
}
