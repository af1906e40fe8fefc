package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The completion flag lives on each instance, so only the first call on each instance sends.
 */
class OnceInvokeLambda(
    val channel: Channel2
) : (Any?) -> Unit {
    private val completed = AtomicBoolean(false)

    override fun invoke(value: Any?) {
        // Only the first invocation signals the channel
        if (completed.compareAndSet(false, true)) {
            channel.trySend(Unit)
        }
    }
}
