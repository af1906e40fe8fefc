package unnamed

import kotlinx.coroutines.CoroutineScope

// Collects the source's interactions for as long as the given scope runs.
class ElevationAnimation(
    val interactionSource: InteractionStream,
    val animation: ElevationAnimator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts empty on each run and is shared only with this collector.
        val list = ArrayList<UserInteraction>()
        interactionSource.interactions().collect(ElevationCollector(list, scope, animation))
    }
}
