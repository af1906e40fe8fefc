/*
 * Starts three child coroutines in the receiver scope, each UNDISPATCHED so it runs immediately up
 * to its first suspension. Two track the cursor handle's start and end, and one detects taps. Only
 * the tap job is returned, so cancelling it leaves the tracking jobs running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.selection.SelectionManager

internal fun CoroutineScope.cursorHandleGestures(cursorHandle: GestureScope, selectionState: SelectionManager): Job {
    launch(start = CoroutineStart.UNDISPATCHED) { selectionState.trackCursorHandleStart(cursorHandle) }
    launch(start = CoroutineStart.UNDISPATCHED) { selectionState.trackCursorHandleEnd(cursorHandle) }
    return launch(start = CoroutineStart.UNDISPATCHED) {
        cursorHandle.detectTaps(onTap = { selectionState.onCursorHandleTap() })
    }
}
