package com.lorleto.prirelia.common.ui.settings

import unnamed.ConnectorMode
import unnamed.mcpFormDirty

/**
 * The custom MCP form (written from the create form's calls): a new connector while
 * [connectorId] is null, else the connector being edited with the values it opened with.
 */
data class CustomMcpCreateUiState(
    val name: String = "",
    val endpoint: String = "",
    val accessToken: String = "",
    val tokenAction: ConnectorMode = ConnectorMode.KEEP,
    val connectorId: Long? = null,
    val originalName: String = "",
    val originalEndpoint: String = "",
    val hasAccessToken: Boolean = false,
    val isSaving: Boolean = false,
) {
    /** A name and an endpoint are needed; an edit must change something. */
    fun canSave(): Boolean = !isSaving && name.isNotBlank() && endpoint.isNotBlank() &&
        (connectorId == null ||
            mcpFormDirty(name, endpoint, originalName, originalEndpoint, tokenAction, hasAccessToken, accessToken))
}
