/*
 * Pointer input handler that waits for a long press and passes it to a VibrateAction built from
 * the given context, vibrator and calendar event.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.CalendarEvent
import unnamed.VibrateAction

private class HapticDragHandler(
    private val payload: Context,
    private val onResult: Vibrator,
    private val event: CalendarEvent,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only long presses get a callback here; plain taps do nothing.
        detectTapGestures(onLongPress = VibrateAction(payload, onResult, event))
    }
}
