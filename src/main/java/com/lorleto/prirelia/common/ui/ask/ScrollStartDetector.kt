/*
 * Calls onConfirm, if callbacks exist, when a scroll starts while enabled; always returns 0.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.MutableState
import unnamed.Callbacks
import unnamed.ScrollObserver

private class ScrollStartDetector(
    private val callbacks: Callbacks?,
    private val enabled: MutableState<Boolean>
) : ScrollObserver {
    override fun onScrollStart(source: Int, velocity: Long): Long {

        if (
            enabled.value
            && source == 1
            && Float.fromBits(velocity.toInt()) != 0.0f
        ) {
            callbacks?.onConfirm()
        }
        return 0L
    }
}
