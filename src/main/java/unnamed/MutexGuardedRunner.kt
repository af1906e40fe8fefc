/*
 * Runs each block on one shared RunnerScope under a mutex, so blocks never run at the same time.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGuardedRunner : MutexRunner {
	private val mutex: Mutex = Mutex()

	private val scope: RunnerScope = RunnerScope(this)


	override suspend fun runExclusive(block: suspend RunnerScope.() -> Unit) = mutex.withLock {
		scope.block()
	}
}
