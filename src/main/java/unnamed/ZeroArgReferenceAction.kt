/*
 * Adapts receiver.perform() to a no-argument function returning Unit.
 */
package unnamed

/** 无参函数引用：调用接收者的 perform()。 */
class ZeroArgReferenceAction(
    private val receiver: ActionTarget,
) : () -> Unit {
    override fun invoke(): Unit {
        receiver.perform()
        return Unit
    }
}
