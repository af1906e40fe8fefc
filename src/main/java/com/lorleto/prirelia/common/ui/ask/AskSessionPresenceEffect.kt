/*
 * Moves the ask screen's visible session to sessionId. If the visible flag is set and the earlier
 * pending session differs, that session is cleared. If the lifecycle is already at least RESUMED,
 * an ON_RESUME event is dispatched for sessionId. Finally, sessionId is stored as pending and the
 * flag is set, so the next run reads them.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class AskSessionPresenceEffect(
    private val sessionId: String,
    private val lifecycleOwner: LifecycleOwner,
    private val visibleFlag: MutableState<Boolean>,
    private val pendingSession: MutableState<String>,
    private val presenceSetter: MutableState<String.() -> Unit>,
    private val presenceClearer: MutableState<String.() -> Unit>
) {
    suspend fun run() {
        var session = sessionId
        when (visibleFlag.value) {
            true -> {
                session = pendingSession.value
            }

            false -> {
                // no-op
            }
        }
        val currentState = lifecycleOwner.lifecycle.currentState
        val setter = presenceSetter.value
        val clear = presenceClearer.value
        val setFlow = SetVisibleSessionRef()
        val clearFlow = ClearVisibleSessionRef()
        // For example, with the flag set, pendingSession "a" and sessionId "b", session is "a". So
        // "a" is cleared both through ClearVisibleSessionRef and through the clearer callback.
        // With the flag unset, session equals sessionId and nothing is cleared.
        val alreadyActive = session != sessionId
        when (alreadyActive) {
            true -> {
                clearFlow(session)
                clear(session)
            }

            false -> {
                // no-op
            }
        }
        when (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            true -> {
                dispatchLifecycleEvent(
                    event = Lifecycle.Event.ON_RESUME,
                    sessionId = sessionId,
                    onResume = setter,
                    onPause = clear,
                    setFlow = setFlow,
                    clearFlow = clearFlow,
                )
            }

            false -> {
                // no-op
            }
        }
        pendingSession.value = sessionId
        visibleFlag.value = true
    }
}
