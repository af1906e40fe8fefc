/*
 * Resumes the channel with Unit on the first call only; the shared flag makes later calls no-ops.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class OnceResumeLambda(
    private val fired: AtomicBoolean,
    private val channel: Channel2,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (fired.compareAndSet(false, true)) {
            channel.resume(Unit)
        }
    }
}
