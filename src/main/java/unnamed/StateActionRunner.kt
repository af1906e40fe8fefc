/*
 * Returns a fresh scope.snapshot() result on each call.
 */
package unnamed

class StateActionRunner(
    private val scope: RingScope
) : Function0<Any?> {
    override fun invoke(): Any? {
        return scope.snapshot()
    }
}
