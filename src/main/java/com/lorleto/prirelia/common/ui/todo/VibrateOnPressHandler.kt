/*
 * Installs a pointer input handler that reacts only to long presses, running VibrateOnPressAction
 * built from the context, vibrator and text. No other gesture callback is set.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import android.os.Vibrator
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.VibrateOnPressAction

class VibrateOnPressHandler(
    private val context: Context,
    private val vibrator: Vibrator,
    private val text: String,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = VibrateOnPressAction(context, vibrator, text),
        )
    }
}
