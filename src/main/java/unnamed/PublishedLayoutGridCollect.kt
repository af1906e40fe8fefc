package unnamed

import android.content.Context

class PublishedLayoutGridCollect(
    private val context: Context,
    private val loading: f4m<Boolean>,
    private val viewModel: NoteViewModel2,
    private val record: NoteShareListRecord
) {
    // Opens the shared record while a loading indicator is shown, then clears the loading flag.
    suspend operator fun invoke(scope: CoroutineScope3) {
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
