/*
 * Launches a coroutine in the receiver scope running NotesSheetShowEmitter with navigator; returns
 * immediately.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchNotesActionCoroutine(navigator: Navigator) {
    launch {
        NotesSheetShowEmitter(navigator)
    }
}
