package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Creates a [MarkerBinding] of [observer] and a callback for [markerFlow].
 */
class MarkerFlowLambda(
    val observer: MarkerSource,
    val markerFlow: MarkerFlow,
) : (CoroutineScope) -> MarkerBinding {
    /**
     * The scope is not used; every call builds a new callback around the same markerFlow.
     */
    override fun invoke(scope: CoroutineScope): MarkerBinding {
        val callback = MarkerFlowCallback(markerFlow)
        return MarkerBinding(observer, callback)
    }
}
