/*
 * Function that returns the holder's current state value each time it is called.
 */
package unnamed

class ValueGetterLambda(
    private val provider: StateFlowHolder<Any>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return provider.state.value
    }
}
