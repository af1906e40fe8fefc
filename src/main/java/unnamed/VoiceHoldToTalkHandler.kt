/*
 * Pointer-input handler that, when enabled, runs voiceHoldToTalk once per gesture through
 * awaitEachGesture, passing its context and four state callbacks. When disabled, invoke returns at
 * once and handles no input.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Имя класса: VoiceHoldToTalkHandler
class VoiceHoldToTalkHandler(
    val enabled: Boolean,
    val context: Context,
    val loudState: MutableState<(Boolean) -> Unit>,
    val startedState: MutableState<() -> Unit>,
    val leftState: MutableState<(Boolean) -> Unit>,
    val endedState: MutableState<(Boolean) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        awaitEachGesture {
            voiceHoldToTalk(context, loudState, startedState, leftState, endedState)
        }
    }
}
