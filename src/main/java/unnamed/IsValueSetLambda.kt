/*
 * Lambda object reporting whether the holder's current state value is non-null.
 */
package unnamed

class IsValueSetLambda(val source: StateFlowHolder<Any?>) : () -> Boolean
{
    override fun invoke() = source.state.value != null
}
