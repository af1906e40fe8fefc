package com.lorleto.prirelia.common.ui.settings

import unnamed.ConnectorMode

/**
 * Callback that empties the access token input and marks it as replaced.
 */
class ClearTokenReference(private val receiver: CustomMcpCreateViewModel) : Function0<Unit> {
    override fun invoke() {
        val state = receiver.uiState
        // Unlike ClearAllReference, this records REPLACE with an empty token rather than CLEAR.
        state.value = state.value.copy(accessToken = "", tokenAction = ConnectorMode.REPLACE)
    }
}
