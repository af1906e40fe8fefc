package unnamed

import android.content.Context

class NoteCardSaveContinuation(
    private val loadingState: f4m<Boolean>,
    private val repository: NoteDetailViewModel,
    private val noteId: String,
    private val context: Context,
) {
    suspend fun run() {
        loadingState.value = true
        // The finally block clears the loading flag even if checkAndSync throws.
        try {
            val saved = this.repository.checkAndSync(this.noteId)
            // A false result shows the network error toast.
            if (!saved) {
                val message = this.context.getString(R.string.general_error_check_network)
                ToastUtils.showCustomToast(this.context, message)
            }
        } finally {
            loadingState.value = false
        }
    }
}
