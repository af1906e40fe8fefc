package unnamed

/**
 * Creates a [MarkerBinding] of [observer] and a callback for [markerFlow].
 */
class MarkerFlowLambda(
    val observer: MarkerSource,
    val markerFlow: MarkerFlow,
) : (pgd) -> MarkerBinding {
    /**
     * The scope is not used; every call builds a new callback around the same markerFlow.
     */
    override fun invoke(scope: pgd): MarkerBinding {
        val callback = MarkerFlowCallback(markerFlow)
        return MarkerBinding(observer, callback)
    }
}
