/*
 * Runs the share-image export step through dispatcher.runLocked, reporting ordinary failures
 * through onError and letting cancellation pass through.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import java.util.concurrent.CancellationException

internal class ShareImageExportJob(
    private val dispatcher: MutexGuard,
    private val onError: Function0,
    private val exportBlock: suspend (ComposeView) -> Unit,
    private val viewRef: ValueHolder<ComposeView?>,
) {
    suspend fun run() {
        try {
            dispatcher.runLocked(
                ShareImageExportStep(
                    exportBlock = exportBlock,
                    viewRef = viewRef,
                )
            )
        } catch (error: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being reported as
            // an export error.
            throw error
        } catch (error: Exception) {
            error.printStackTrace()
            onError()
        }
    }
}
