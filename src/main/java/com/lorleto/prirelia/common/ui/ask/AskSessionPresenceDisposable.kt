/*
 * Tears down the ask screen's session presence on dispose. It removes the lifecycle observer and
 * clears the visible session if it is still the current one. It then calls onDone, then calls
 * onClear with the pending session.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import unnamed.AskScreenObserver
import unnamed.PendingValueReset
import androidx.compose.runtime.DisposableEffectResult

internal class AskSessionPresenceDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: AskScreenObserver,
    private val pendingSession: MutableState<String>,
    private val onDone: MutableState<() -> Unit>,
    private val onClear: MutableState<String.() -> Unit>
) : DisposableEffectResult {
    override fun dispose() {
        // The session is captured first, so onClear gets the value held at disposal even if onDone
        // changes pendingSession.
        val session = pendingSession.value
        lifecycleOwner.lifecycle.removeObserver(observer)
        PendingValueReset.clearVisibleSessionIfCurrent(session)
        onDone.value()
        onClear.value(session)
    }
}
