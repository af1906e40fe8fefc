package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that reports whether the worker thread name contains the
 * Firebase blocking thread marker.
 */
class BlockingThreadNameFilter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Boolean {
    override fun invoke(): Boolean {
        val threadName = WorkerThreads.currentThreadName()
        // Case-sensitive substring match, so a thread named "Firebase Blocking Thread #3" returns
        // true.
        return threadName.contains("Firebase Blocking Thread #", false)
    }
}
