/*
 * Consumes the up pointer change and writes the drag's packed value into the shared `$frameTime`
 * ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FrameTimeUpdater(
    private val `$frameTime`: Ref.LongRef,
) : (PointerChange, Offset2) -> Any {
    override operator fun invoke(
        upEvent: PointerChange,
        drag: Offset2,
    ): Any {
        upEvent.consume()
        this.`$frameTime`.element = drag.packedValue
        return Unit
    }
}
