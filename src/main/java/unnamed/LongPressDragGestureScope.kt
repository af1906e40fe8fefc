package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Notifies the observer on the first down and again once that pointer is no longer pressed
internal suspend fun AwaitPointerEventScope.detectPreDragGesturesWithObserver(
    dragObserver: DownloadListener
) {
    val initialPointerEvent = awaitFirstDown()

    // onSuccess fires on the first down, before any movement.
    dragObserver.onSuccess()
    var pointer = awaitPointerEvent(PointerEventPass.Main)

    // Only the first pointer is tracked; other pointers never end the loop.
    while (pointer.changes.any { it.id == initialPointerEvent.id && it.pressed }) {
        pointer = awaitPointerEvent(PointerEventPass.Main)
    }

    dragObserver.onStart()
}
