/*
 * Holds the custom MCP connector form state and emits save results as one-shot events. submit runs
 * the save on the IO dispatcher, then clears isSaving, clears the token only after a successful
 * save, and sends the result through the buffered channel.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AgentPluginRepository

class CustomMcpCreateViewModel(
    internal val repository: AgentPluginRepository
) : ViewModel() {
    internal val uiState = MutableStateFlow(CustomMcpCreateUiState())
    private val eventChannel = Channel<SaveState>(Channel.BUFFERED)
    /**
     * Captured once at construction; the init collector compares every later account key against
     * it.
     */
    private val initialAccount = repository.currentAccountKey()
    val uiStateFlow = uiState.asStateFlow()
    val events = eventChannel.receiveAsFlow()

    init {
        // Abandon the form once the signed-in account differs from the one it was opened with.
        viewModelScope.launch {
            repository.accountKey.collect {
                // Runs on each emission of accountKey, so every emission after a change sends
                // another failure event.
                if (repository.currentAccountKey() != initialAccount) {
                    uiState.value = uiState.value.copy(isSaving = false, accessToken = "")
                    eventChannel.send(SaveState.Failed(R.string.error_request_context_changed))
                }
            }
        }
    }

    fun submit(form: CustomMcpCreateUiState) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { submitEvent(form, this@CustomMcpCreateViewModel) }.also { event ->
                uiState.value = uiState.value.copy(isSaving = false)
                if (event is SaveState.Saved) uiState.value = uiState.value.copy(accessToken = "")
                eventChannel.send(event)
            }
        }
    }
}
