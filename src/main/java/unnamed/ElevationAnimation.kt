package unnamed

// Collects the source's interactions for as long as the given scope runs.
class ElevationAnimation(
    val interactionSource: InteractionStream,
    val animation: ElevationAnimator
) : suspend (CoroutineScope3) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3) {
        // Starts empty on each run and is shared only with this collector.
        val list = ArrayList<UserInteraction>()
        interactionSource.interactions().collect(ElevationCollector(list, scope, animation))
    }
}
