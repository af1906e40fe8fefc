/*
 * Starts voice input for the ask chat input when enabled. run launches a BeginVoiceInput in the
 * given scope with replace mode off, passing the current text, the recording state and the start
 * and stop callbacks.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.BeginVoiceInput

internal class AskChatInputEffectCoroutine(
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val context: Context,
    private val view: View,
    private val recordingState: MutableState<Boolean>,
    private val onStart: suspend () -> Boolean,
    private val onStop: suspend () -> Boolean,
    private val viewModel: AskChatViewModel,
    private val text: String
) {
    fun run() {
        when (enabled) {
            true -> {
                // run returns right after launching. The voice input runs as a child coroutine of
                // scope, so cancelling that scope also cancels it.
                scope.launch {
                    BeginVoiceInput(
                        context = context,
                        view = view,
                        isReplaceMode = false,
                        recordingState = recordingState,
                        onStart = onStart,
                        onStop = onStop,
                        viewModel = viewModel,
                        currentText = text,
                    ).run()
                }
            }

            // When disabled, nothing is launched and recordingState is left unchanged.
            false -> {
                // no-op
            }
        }
    }
}
