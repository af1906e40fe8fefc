package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PublishedLayoutGridCollect(
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val viewModel: NoteViewModel2,
    private val record: NoteShareListRecord
) {
    // Opens the shared record while a loading indicator is shown, then clears the loading flag.
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            LoadingRunner.withLoading(context, "") {
                openShareSource(context, viewModel, record)
            }
        } finally {
            // In finally, so the loading flag is cleared even when opening throws or the coroutine
            // is cancelled.
            loading.value = false
        }
    }
}
