package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows taps so they are not passed on to the content below.
internal object NoteDetailPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only taps are detected here; drags and other gestures are not handled.
        detectTapGestures(onTap = { })
    }
}
