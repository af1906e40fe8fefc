/*
 * Awaits the current coroutine context's frame clock twice, then passes the held ComposeView to
 * the export block.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.coroutineContext

internal class ShareImageExportStep(
    private val exportBlock: suspend (ComposeView) -> Unit,
    private val viewRef: ValueHolder<ComposeView?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        AndroidComposeScope.frameClock(coroutineContext)
            .awaitFrame(ComposeDelay1(1))
        AndroidComposeScope.frameClock(coroutineContext)
            .awaitFrame(ArgMapper(2))
        // An IllegalStateException here is caught by ShareImageExportJob and sent to onError.
        exportBlock(
            viewRef.value ?: error("Required value was null.")
        )
    }
}
