/*
 * Screen states for one custom connector: loading, error, or content that holds the connector,
 * busy and connecting flags, and the latest connection result.
 */
package com.lorleto.prirelia.common.ui.settings

import unnamed.McpCustomConnector

sealed interface ConnectorUiState {
    data object Loading : ConnectorUiState
    /**
     * The defaults describe a freshly loaded connector: not busy, not connecting, and with an Idle
     * connection result.
     */
    data class Content(
        val connector: McpCustomConnector,
        val isBusy: Boolean = false,
        val isConnecting: Boolean = false,
        val connectionResult: ConnectionState2 = ConnectionState2.Idle
    ) : ConnectorUiState

    data object Error : ConnectorUiState
}
