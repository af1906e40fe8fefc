/*
 * Pointer input handler that detects taps and passes each one to a LaunchTaskCallback bound to the
 * given scope and fetcher.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class CreateNewTagPointerHandler(
    private val scope: CoroutineScope,
    private val fetcher: ChatSuggestionFetcher
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps awaiting gestures in a loop, so this call does not return while
        // pointer input stays active.
        detectTapGestures(onTap = LaunchTaskCallback(scope, fetcher))
    }
}
