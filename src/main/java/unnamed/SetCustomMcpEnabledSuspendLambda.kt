/*
 * Saves a custom connector's enabled flag on the IO dispatcher, then updates the list state. A
 * result that comes back after the current account has changed is dropped. Otherwise the
 * connector's pending mark is cleared, a failure sends an error string resource, and only a
 * success changes the stored flag.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

internal suspend fun ConnectAppsViewModel.setCustomMcpEnabled(
    expectedAccount: String,
    item: McpCustomConnector,
    enabled: Boolean
) {
    val result = withContext(Dispatchers.IO) {
        repository.updateCustomConnector(
            connectorId = item.connectorId,
            enabled = enabled
        )
    }
    if (expectedAccount != repository.currentAccountKey()) return

    pendingMcpIds.end(item.connectorId)

    if (result !is ApiResult.Success) {
        refreshChannel.send(ErrorMessageMapper.messageResFor(result) ?: R.string.error_network)
    }

    val current = _mcpsState.value as? McpListState.Content ?: return
    val pendingIds = pendingMcpIds.snapshot()
    val newConnectors = current.mcps.map { currentItem ->
        if (currentItem.connectorId != item.connectorId) return@map currentItem
        if (result is ApiResult.Success) currentItem.copy(enabled = enabled) else currentItem
    }
    _mcpsState.value = McpListState.Content(mcps = newConnectors, pendingIds = pendingIds)
    // The snapshot is taken again after the state update, so the silent refresh runs only once
    // every concurrent toggle has finished.
    if (pendingMcpIds.snapshot().isEmpty()) {
        refreshMcpsSilently()
    }
}
