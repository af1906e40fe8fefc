/*
 * Runs a per-frame loop while visibleState is true, and counts focused and unfocused frames in a
 * FrameBudget against their limits. Each pass picks a FrameOperation from the paused flag, the
 * view's window focus and whether the matching budget is used up. The operation's flags then do
 * one of three things: clear the selection and hide, dismiss through onFinished, or trigger
 * AutoSaveWorker with actionHandle and wait for the next frame.
 */
package unnamed

import android.view.View
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.MutableState

internal class NoteDetailFocusLoop(
    private val visibleState: MutableState<Boolean>,
    private val view: View,
    private val paused: MutableState<Boolean>,
    private val toggler: ItemSelectionState,
    private val onFinished: Dismissable?,
    private val actionHandle: AutoSaveWorker,
) {
    
    suspend fun run() {
        if (!visibleState.value) return
        val frameBudget = FrameBudget(0)
        
        FrameClocks.of(coroutineContext).awaitFrame(FocusFrameCallback())
        // One step per frame, spending the focused or unfocused frame budget
        while (true) {
            // visibleState can turn false while the loop waits for a frame, and this check then
            // ends the loop without further action.
            if (!visibleState.value) return
            
            val hasFocus = view.hasWindowFocus()
            
            val operation: FrameOperation = if (paused.value) {
                FrameOperation(5)
            } else if (!hasFocus) {
                if (frameBudget.unfocusedFrames >= frameBudget.maxUnfocusedFrames) {
                    FrameOperation(3)
                } else {
                    frameBudget.unfocusedFrames++
                    FrameOperation(7)
                }
            } else {
                if (frameBudget.focusedFrames >= frameBudget.maxFocusedFrames) {
                    FrameOperation(3)
                } else {
                    frameBudget.focusedFrames++
                    FrameOperation(6)
                }
            }
            
            // stop is checked before unfocusedOnly and trigger, so an operation with several flags
            // set only stops, and one with both unfocusedOnly and trigger only dismisses.
            if (operation.stop) {
                toggler.setAllSelected(false)
                visibleState.value = false
                return
            }
            
            if (operation.unfocusedOnly) {
                onFinished?.onDismiss()
                return
            }
            
            if (operation.trigger) {
                AutoSaveWorker.trigger(actionHandle)
            }
            
            FrameClocks.of(coroutineContext).awaitFrame(FocusFrameCallback())
        }
    }
}
