/*
 * Reports an effect failure to the player, then cancels the effect job with a
 * CancellationException whose cause is that failure.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException

internal class CompositionErrorCoroutine(
    private val effectScope: Player,
    private val context: Context,
    private val failure: Throwable,
    private val effectJob: EffectJob
) {
    suspend fun run() {
        effectScope.handleFailure(this.context, this.failure)
        val cancel = CancellationException("Error in composition effect coroutine", this.failure)
        ScopeFactory.cancel(this.effectJob, cancel)
    }
}
