/*
 * When run, animates the previewer's transform animatable to the stored value with the stored
 * spec, ignoring the scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EnterTransformContinuation2(
    private val state: PreviewerState,
    private val value: Float,
    private val animatable: AnimationSpec2<Float>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        state.transformAnimatable.animateTo(value, animatable)
}
