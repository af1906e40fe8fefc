/*
 * Runs a widget target's refresh with a context element whose emitContent sends each composable
 * block into this producer's channel. Each emitContent call then suspends with no end, and only
 * the newest wait is kept.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun ProducerScope<(Composer, Int) -> Unit>.produceGlanceContent(
    refreshable: WidgetRefreshTarget,
    context: Context,
    navigator: CalendarNavigator
 ) {
    // Holds the latest pending continuation; getAndSet swaps it atomically so the previous one can
    // be cancelled.
    val result = AtomicReference<CancellableContinuation<*>?>(null)
    val scope = object : ScopeEffect {
        override suspend fun emitContent(block: (Composer, Int) -> Unit) {
            // Suspends until cancelled; a newer content cancels the previous wait
            suspendCancellableCoroutine<Nothing> { continuation ->
                continuation.invokeOnCancellation(ResumeOnErrorLambda(this@produceGlanceContent))
                result.getAndSet(continuation)?.cancel()
                this@produceGlanceContent.trySend(block)
            }
        }
    }
    // Installs scope in the coroutine context only while refresh runs, and returns when refresh
    // returns.
    withContext(scope) { refreshable.refresh(context, navigator) }
}
