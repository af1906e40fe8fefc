package unnamed

/**
 * The completion flag lives on Note2, so across all instances only the very first call sends.
 */
class OnceInvokeLambda(
    val channel: Channel2
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only the first invocation signals the channel
        if (Note2.completed.compareAndSet(false, true)) {
            channel.trySend(Unit)
        }
    }
}
