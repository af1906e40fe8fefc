/*
 * Suspending callback passing the held state and FORWARD to dwq.a.
 */
package unnamed

/** 拖动时向前开始滚动。 */
class DragScrollStarter(
    private val lazyState: dwq<Any>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dwq.a(lazyState, pis.a.FORWARD)
    }
}
