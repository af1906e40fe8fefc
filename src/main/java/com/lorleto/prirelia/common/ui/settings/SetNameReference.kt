package com.lorleto.prirelia.common.ui.settings

/**
 * Callback that updates the connector name in the form state.
 */
class SetNameReference(private val receiver: CustomMcpCreateViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val state = receiver.uiState
        // copy keeps every other field, including the token action.
        state.value = state.value.copy(name = p1)
    }
}
