/*
 * Suspending job that animates the node's size animation toward a target size using the node's
 * spec, and finishes when that animation ends.
 */
package unnamed

import androidx.compose.animation.SizeAnimationModifierNode
import androidx.compose.ui.unit.IntSize

internal class SizeAnimationJob(
    private val data: SizeAnimationModifierNode.AnimData,
    private val targetSize: IntSize,
    private val node: SizeAnimationModifierNode
) : suspend () -> Unit {
    override suspend fun invoke() {
        data.anim.animateTo(
            targetSize, node.animationSpec
        ).endReason
    }
}
