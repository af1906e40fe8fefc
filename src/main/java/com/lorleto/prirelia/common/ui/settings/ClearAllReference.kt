package com.lorleto.prirelia.common.ui.settings

import unnamed.ConnectorMode

/**
 * Callback that empties the access token input and marks the stored token for clearing.
 */
class ClearAllReference(private val receiver: CustomMcpCreateViewModel) : Function0<Unit> {
    override fun invoke() {
        val state = receiver.uiState
        // Empties the input like ClearTokenReference, but records CLEAR instead of REPLACE.
        state.value = state.value.copy(accessToken = "", tokenAction = ConnectorMode.CLEAR)
    }
}
