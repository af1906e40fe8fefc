package unnamed

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates state.r to the unpacked target, and the high 32 bits are ignored.
 */
internal class TransformPreviewerEnterAction(
    private val state: TransformPreviewerState,
    private val packedValue: Long,
    private val animationSpec: AnimationSpec<Float>,
) {
    // The target is the float stored in the low 32 bits of the packed value.
    public suspend fun invokeSuspend() =
        state.r.animateTo(Float.intBitsToFloat((packedValue and 0xFFFFFFFFL).toInt()), animationSpec)
}
