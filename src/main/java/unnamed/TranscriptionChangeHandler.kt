/*
 * Callback that launches NoteTitleSaveCoroutine on Dispatchers.IO with the view model and the new
 * text.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TranscriptionChangeHandler(val lastText: String?, val scope: CoroutineScope, val repository: NoteDetailViewModel) :
    (String?) -> Unit {
    override fun invoke(arg: String?) {
        // Null, or text equal to the lastText fixed at construction, launches nothing.
        if (arg != null && arg != lastText) {
            scope.launch(
                Dispatchers.IO,
                block = NoteTitleSaveCoroutine(repository, arg, null)
            )
        }
    }
}
