/*
 * Wakes the parked owner thread when completion happens on another thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * 停车恢复逻辑：在其他线程完成时唤醒所属线程
 */
class ParkingContinuation<T>(
    context: CoroutineContext,
    private val ownerThread: Thread,
    private val state: ParkingState
) : o6<T>(context, true) {

    override fun w(result: Any?) {
        // Completing on the owner thread needs no wake-up, because that thread is running.
        if (Thread.currentThread() !== ownerThread) {
            LockSupport.unpark(ownerThread)
        }
    }
}
