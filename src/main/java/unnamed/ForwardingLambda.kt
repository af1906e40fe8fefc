/*
 * Wraps a no-argument action and forwards each invocation to it unchanged.
 */
package unnamed

internal class ForwardingLambda(
    private val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
