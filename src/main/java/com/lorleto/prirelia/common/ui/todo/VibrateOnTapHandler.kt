/*
 * Installs a pointer input handler that sends taps on one event id to TapAction and long presses
 * to LongPressAction, passing each the context and, for long presses, the vibrator as well.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.LongPressAction
import unnamed.TapAction

class VibrateOnTapHandler(
    private val context: Context,
    private val vibrator: Vibrator,
    private val eventId: String,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = LongPressAction(0, context, vibrator, eventId),
            onTap = TapAction(eventId, context),
        )
    }
}
