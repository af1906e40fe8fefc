/*
 * Shows a loading flag while checkAndSync runs for one note, and shows a network-error toast when
 * it returns false.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R

class NoteCardSaveContinuation(
    private val loadingState: MutableState<Boolean>,
    private val repository: NoteDetailViewModel,
    private val noteId: String,
    private val context: Context,
) {
    suspend fun run() {
        loadingState.value = true
        try {
            val saved = this.repository.checkAndSync(this.noteId)
            if (!saved) {
                val message = this.context.getString(R.string.general_error_check_network)
                ToastUtils.showCustomToast(this.context, message)
            }
        } finally {
            // Clearing the flag in finally keeps the indicator from sticking if checkAndSync
            // throws or the coroutine is cancelled.
            loadingState.value = false
        }
    }
}
