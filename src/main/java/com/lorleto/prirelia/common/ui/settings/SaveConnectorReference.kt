package com.lorleto.prirelia.common.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback that marks the form as saving and starts saving the connector.
 */
class SaveConnectorReference(private val receiver: CustomMcpCreateViewModel) : Function0<Unit> {
    override fun invoke() {
        val state = receiver.uiState
        // This snapshot is taken before isSaving is set, so saveConnector receives a state where
        // isSaving is false.
        val value = state.value
        // When canSave() is false, the call does nothing.
        if (value.canSave()) {
            state.value = value.copy(isSaving = true)
            receiver.viewModelScope.launch {
                receiver.submit(value)
            }
        }
    }
}
