package com.lorleto.prirelia.common.ui.settings

import com.lorleto.prirelia.common.util.StringUtils2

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
            tokenAction = if (StringUtils2.isBlank(p1) && !state.value.hasAccessToken) {
                AccessTokenAction.KEEP
            } else {
                AccessTokenAction.REPLACE
            },
        )
    }
}
