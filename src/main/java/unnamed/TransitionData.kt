/*
 * Groups optional enter and exit effects with a hold flag and extra effects keyed by type.
 */
package unnamed

data class TransitionData(
    val fade: FadeTransition? = null,
    val slide: SlideTransition? = null,
    val changeSize: ChangeSizeTransition? = null,
    val scale: ScaleTransition? = null,
    val veil: Nothing? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any> = emptyMap(),
)
