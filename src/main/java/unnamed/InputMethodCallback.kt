/*
 * One callback class serves two receivers, and kind picks the branch.
 */
package unnamed

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService
import androidx.compose.ui.geometry.Offset

class InputMethodCallback(
    val receiver: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 handles clipboard text for the input method service and returns Unit. Any other
        // kind handles a drag offset and returns a new Offset.
        return when (kind) {
            0 -> {
                val service = receiver as PrireLiaInputMethodService
                val clipboardText = p1 as String
                val myTextState = service.pendingPolishText
                val translatedText = clipboardText

                val textToCompare = PrireLiaInputMethodService.ZERO_INDEX
                // Text the composer rejects only triggers a toast, and the pending text is left
                // untouched.
                if (service.composer.accepts(translatedText)) {
                    val onStartRecording = myTextState.value == translatedText

                    // Clipboard polling is stopped only when the accepted text equals the pending
                    // polish text. The delay is then reset to its default and the pending text is
                    // cleared, so a later match starts fresh.
                    if (onStartRecording) {
                        service.mainHandler.removeCallbacks(service.clipboardPollTask)
                        service.pollDelay = service.defaultPollDelay
                        myTextState.value = null
                    }
                } else {
                    service.showToastMessage()
                }
                Unit
            }

            else -> {
                val callback = receiver as DragSelectionController
                val offset = p1 as Offset
                // Only the offset's a component is forwarded. The scroll result is wrapped in a
                // new Offset as the return value.
                Offset(callback.dispatchNestedScroll(callback.scrollFlingState, offset.a, callback.scrollPhase))
            }
        }
    }
}
