/*
 * Starts a voice hold when invoked as a no-argument callback. It marks the hold active, gives
 * haptic feedback on the root view, then launches runHomeVoiceHold in the given scope with the
 * hold and release states and the start and end callbacks.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeVoiceHoldReference(
    private val _holdActive: MutableState<Boolean>,
    private val _holdRootView: View,
    private val _scope: CoroutineScope,
    private val _context: Context,
    private val _releasedSignal: MutableState<Boolean>,
    private val _onHoldStart: suspend () -> Boolean,
    private val _onHoldEnd: suspend () -> Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The hold is already active before the coroutine starts.
        _holdActive.value = true
        _holdRootView.performHapticFeedback(0)
        // invoke returns at once; the hold itself runs in this scope's coroutine.
        _scope.launch {
            runHomeVoiceHold(
                _context,
                _holdRootView,
                _holdActive,
                _releasedSignal,
                _onHoldStart,
                _onHoldEnd
            )
        }
    }
}
