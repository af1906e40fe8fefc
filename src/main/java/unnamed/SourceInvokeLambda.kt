/*
 * Function object that returns the source's current value on every call.
 */
package unnamed

class SourceInvokeLambda(private val source: PendingCallOwner) : () -> Any? {
    override fun invoke(): Any? {
        return source.currentValue()
    }
}
