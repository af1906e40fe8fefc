/*
 * Plays the keyboard-tap haptic on the given view for each tap press event collected, and ignores
 * every other press event.
 */
package com.lorleto.prirelia.keyboard.ime

import android.view.HapticFeedbackConstants
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import unnamed.PressEvent
import unnamed.PressEvents

internal class HapticFeedbackCollector(
    private val view: View,
) : FlowCollector<PressEvent> {
    override suspend fun emit(value: PressEvent) {
        if (value is PressEvents.TapPressEvent) view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
