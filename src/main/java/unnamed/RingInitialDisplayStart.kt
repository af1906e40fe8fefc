/*
 * Runs the initializer and then onComplete, and clears viewModel.isShowing even when either throws
 * or the coroutine is cancelled.
 */
package unnamed

class RingInitialDisplayStart(
    private val initializer: suspend () -> Any?,
    private val onComplete: () -> Unit,
    private val viewModel: RingViewModel,
) {
    suspend fun run() {
        try {
            initializer()
            onComplete()
        } finally {
            viewModel.isShowing.value = false
        }
    }
}
