/*
 * Waits on groups of jobs. An empty Deferred collection returns an empty list without awaiting,
 * and the Job helpers join each job in order.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

const val INITIAL_INDEX = 0

suspend fun joinAll(jobs: Collection<Deferred<*>>): Any? {
    return if (jobs.isEmpty()) emptyList<Any?>() else ObjectFactory1(jobs.toTypedArray()).await()
}

suspend fun joinAllSuspending(jobs: Collection<Job>) {
    jobs.forEach { it.join() }
}

suspend fun joinArray(jobs: Array<out Job>) {
    jobs.forEach { it.join() }
}
