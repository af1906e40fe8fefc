/*
 * Reads scope.state.value at call time, so it returns the latest value.
 */
package unnamed

class StateValueGetter(
    private val scope: RingScope
) : Function0<Any?> {
    override fun invoke(): Any? {
        return scope.state.value
    }
}
