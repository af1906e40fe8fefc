/*
 * Coordinates work through one mutex and an atomic counter. withTryLock never waits and tells its
 * block whether it got the lock, while lockAndRun waits for the lock and always releases it
 * afterwards.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

class ProcessCoordinator(tag: String) : Flow4 {

    val mutex: Mutex = Mutex()
    val counter: AtomicCounter = AtomicCounter()
    /**
     * An empty flow, so collectors complete at once without receiving anything.
     */
    val updates: Flow<Unit> = flow { }

    override suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            // Unlocks only when this call acquired the lock, so a lock held by another caller is
            // never released here.
            if (acquired) mutex.unlock()
        }
    }

    override suspend fun getCount(): Int {
        return counter.atomic.get()
    }

    override suspend fun increment(): Int {
        return counter.atomic.incrementAndGet()
    }

    override fun getUpdates(): Flow<Unit> {
        return updates
    }

    override suspend fun <T> lockAndRun(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock()
        }
    }
}
