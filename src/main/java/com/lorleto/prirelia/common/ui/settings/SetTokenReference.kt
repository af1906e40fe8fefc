package com.lorleto.prirelia.common.ui.settings

import unnamed.ConnectorMode

/**
 * Callback that updates the access token in the form state.
 */
class SetTokenReference(private val receiver: CustomMcpCreateViewModel) : Function1<String, Unit> {
    /**
     * For example, blank input with a stored token yields REPLACE, not KEEP.
     */
    override fun invoke(p1: String) {
        val state = receiver.uiState
        // Blank input without a stored token keeps the token untouched; anything else replaces it.
        state.value = state.value.copy(
            accessToken = p1,
            tokenAction = if (p1.isBlank() && !state.value.hasAccessToken) {
                ConnectorMode.KEEP
            } else {
                ConnectorMode.REPLACE
            },
        )
    }
}
