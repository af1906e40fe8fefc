/*
 * Function adapter that casts its argument to a Long frame time and forwards it with a fixed index
 * to advanceFrame.
 */
package unnamed

class IndexedLongLambda(
    private val receiver: SnapScrollState,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val nanos = (p1 as Number).toLong()
        return receiver.advanceFrame(
            index,
            nanos
        )
    }
}
