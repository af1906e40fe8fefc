/*
 * Serves as a layout modifier that records each pass's constraints and as a size resolver that
 * hands them out. measure stores the incoming constraints, then measures and places the child
 * unchanged at its own size. size() suspends while the stored constraints are zero, queuing its
 * continuation in waiters. updateConstraints resumes and clears that queue once non-zero
 * constraints arrive. An unbounded maximum becomes Dimension.Undefined, and a bounded one becomes
 * a pixel dimension.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class ConstraintsSizeResolver : SizeResolver, LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The constraints are recorded before measuring, so any size() callers that are suspended
        // are released by this pass.
        updateConstraints(constraints)
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override suspend fun size(): Size {
        // Wait until non-zero constraints have been measured.
        if (constraints.isZero) {
            var continuation: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    continuation = cont
                    waiters.add(cont)
                }
            } finally {
                // Drops the continuation after cancellation, so a cancelled caller is never
                // resumed later.
                continuation?.let { waiters.remove(it) }
            }
        }
        with(constraints) {
            return Size(
                width = if (maxWidth != Int.MAX_VALUE) {
                    checkPixels(maxWidth)
                    Dimension.Pixels(maxWidth)
                } else {
                    Dimension.Undefined
                },
                height = if (maxHeight != Int.MAX_VALUE) {
                    checkPixels(maxHeight)
                    Dimension.Pixels(maxHeight)
                } else {
                    Dimension.Undefined
                },
            )
        }
    }

    var constraints: Constraints = Constraints(maxWidth = 0, maxHeight = 0)
    var waiters: MutableList<CancellableContinuation<Unit>> = mutableListOf()

    fun updateConstraints(newConstraints: Constraints) {
        constraints = newConstraints
        if (!newConstraints.isZero) {
            val pending = waiters
            if (pending.isNotEmpty()) {
                // The list is replaced before resuming, so removals from size()'s finally block
                // never touch the list being iterated.
                waiters = mutableListOf()
                pending.forEach { it.resume(Unit) }
            }
        }
    }
}
