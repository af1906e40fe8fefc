/*
 * Adapts a stored lambda to a Function0, running it on each invoke().
 */
package unnamed

class ActionCallbackWrapper(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
