/*
 * Starts feeding the shared state from upstream according to the sharing strategy. Eagerly
 * collects at once. Lazily suspends until SubscriptionCountCheck sees a first subscriber and then
 * collects for good. Any other strategy turns subscriber counts into commands that
 * SharingActionCollector carries out.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Starts collecting [upstream] into [sharedState] as selected by [started]. */
class LaunchSharingContinuation(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val sharedState: MutableStateFlow<Any?>,
    private val initialValue: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (started === SharingStarted.Eagerly) {
            upstream.collect(sharedState)
            return
        }
        // Equal commands in a row are dropped. collectLatest cancels the running action when a new
        // command arrives, and that cancellation is what stops an active upstream collection.
        if (started !== SharingStarted.Lazily) {
            started.command(sharedState.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest(SharingActionCollector(upstream, sharedState, initialValue))
            return
        }
        // Lazy start: wait for the first subscriber before collecting.
        sharedState.subscriptionCount.first(SubscriptionCountCheck())
        upstream.collect(sharedState)
    }
}
