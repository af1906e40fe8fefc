/*
 * Callback that ignores its Offset argument and resets the shared refs, setting scrollOffset to 0
 * and isScrolling to false.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset

class ScrollStateResetter(
    private val scrollOffset: Ref.FloatRef,
    private val isScrolling: Ref.BooleanRef,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not an Offset still throws here.
        p1 as Offset
        this.scrollOffset.element = 0.0f;
        this.isScrolling.element = false;
        return Unit;
    }
}
