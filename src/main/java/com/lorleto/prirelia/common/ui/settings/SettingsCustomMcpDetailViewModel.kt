package com.lorleto.prirelia.common.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddingHapp
import unnamed.ApiResult
import unnamed.AppRepository
import unnamed.ClosableRegistry
import unnamed.ErrorMessageMapper
import unnamed.McpCustomConnector
import unnamed.ReloadGuard
import unnamed.queryConnectorRecovery
import com.lorleto.prirelia.R

/**
 * Each load, test or update bumps requestVersion; its coroutine compares that version and the
 * account key after every suspension and drops its result if either has changed.
 */
class SettingsCustomMcpDetailViewModel(
    private val repository: AppRepository,
) : ClosableRegistry() {
    var connectorId = 0L

    private val uiState = MutableStateFlow<ConnectorUiState>(ConnectorUiState.Loading)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * receiveAsFlow hands each event to only one collector, and send suspends once the buffer is
     * full.
     */
    private val eventChannel = Channel<ActionEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    private var loadJob: Job? = null
    private var requestVersion = 0L
    /**
     * Captured once at construction; any later account change leaves this view model permanently
     * in Error.
     */
    private val currentId: String? = repository.currentAccountKey()
    private val reloadGuard = ReloadGuard()

    private val pendingIds = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            repository.accountKeyState.collect {
                // Bumping the version also invalidates reload() and runUpdate() coroutines, which
                // are not tracked by loadJob.
                if (repository.currentAccountKey() != currentId) {
                    requestVersion++
                    loadJob?.cancel()
                    uiState.value = ConnectorUiState.Error
                }
            }
        }
    }

    private fun launchReload(
        initialLoad: Boolean,
        pendingIdAdded: Boolean = false,
        oauthHapp: AddingHapp? = null,
        force: Boolean = false,
        pendingRemovalAdded: Boolean = false,
    ) {
        // 取出并清除 pending 标记，交给本轮 load。
        val wasPending = reloadGuard.pending
        reloadGuard.pending = false
        // A connectorId of zero or less means none has been set yet.
        if (connectorId <= 0L || currentId != repository.currentAccountKey()) {
            uiState.value = ConnectorUiState.Error
            return
        }
        // Taken before the new job starts, so reload gets the last Content even if the state
        // changes meanwhile.
        val oldContent = uiState.value as? ConnectorUiState.Content
        val accountId = repository.currentAccountKey()
        requestVersion++
        val version = requestVersion
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            reload(version, accountId, initialLoad, oldContent, wasPending, pendingIdAdded, oauthHapp, force, pendingRemovalAdded)
        }
    }

    fun addPendingId(id: String, oauthHapp: AddingHapp) {
        // Set semantics make a repeated id a no-op, so it does not trigger a second reload.
        if (pendingIds.add(id)) {
            // 加入 pendingIds 后立即驱动一次 load。
            reloadGuard.pending = false
            launchReload(initialLoad = true, pendingIdAdded = true, oauthHapp = oauthHapp)
        }
    }

    fun reload() {
        val old = uiState.value as? ConnectorUiState.Content ?: return
        // isBusy stays set until the coroutine finishes, so taps during a test or update are
        // ignored.
        if (old.isBusy) return
        loadJob?.cancel()
        requestVersion++
        val version = requestVersion
        val accountId = repository.currentAccountKey()
        // 立刻切到连接中并保持 busy，清掉上一次的连接结果。
        uiState.value = old.copy(isBusy = true, isConnecting = true, connectionResult = ConnectionState.Idle)
        viewModelScope.launch { testConnectivity(version, accountId, old) }
    }

    private val pendingRemovals = mutableSetOf<String>()

    fun addPendingRemoval(id: String) {
        if (pendingRemovals.add(id)) {
            reloadGuard.pending = false
            launchReload(initialLoad = true, pendingRemovalAdded = true)
        }
    }

    fun runUpdate(block: suspend () -> ApiResult<Unit>, autoConnect: Boolean) {
        val current = uiState.value as? ConnectorUiState.Content ?: return
        if (current.isBusy) return
        loadJob?.cancel()
        requestVersion++
        val version = requestVersion
        val accountId = repository.currentAccountKey()
        uiState.value = current.copy(isBusy = true)

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { block() }
            if (version != requestVersion || accountId != repository.currentAccountKey()) return@launch

            var fresh: McpCustomConnector? = null
            var refreshed = false
            if (result is ApiResult.Success) {
                val refresh = queryConnectorRecovery {
                    withContext(Dispatchers.IO) { repository.getMcpCustomConnectors() }
                }
                if (version != requestVersion || accountId != repository.currentAccountKey()) return@launch
                refreshed = refresh is ApiResult.Success
                // singleOrNull yields null for both zero and duplicate matches, so duplicates
                // count as missing.
                fresh = (refresh as? ApiResult.Success)?.data?.singleOrNull { it.connectorId == connectorId }
            }

            // 刷新成功但列表里已没有该连接接口：视为已删除。
            if (refreshed && autoConnect && fresh == null) {
                eventChannel.send(ActionEvent.Deleted)
                return@launch
            }

            if (!autoConnect) {
                // Without autoConnect, only a refreshed connector whose connectionStatus is not 1
                // replaces the content.
                if (fresh != null && fresh.connectionStatus != 1) {
                    uiState.value = ConnectorUiState.Content(fresh)
                    return@launch
                }
            }

            // 其余情况恢复到更新前的状态并提示失败。
            uiState.value = current
            val err = ErrorMessageMapper.getErrorStringRes(result)
                ?: R.string.settings_integrations_connector_error_generic
            eventChannel.send(ActionEvent.ActionFailed(err))
        }
    }
}
