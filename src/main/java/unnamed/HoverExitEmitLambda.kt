package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A Simple emitting hover exit interaction lambda.
 */
class HoverExitEmitLambda(
    private val source: MutableInteractionSource,
    private val interaction: HoverInteraction.Exit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; emit suspends, so this must run inside a coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.emit(interaction)
    }
}
