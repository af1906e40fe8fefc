/*
 * Wraps a coroutine Job as a RequestDelegate; two delegates are equal exactly when their jobs are
 * equal, and the hash follows the job.
 */
package unnamed

import kotlinx.coroutines.Job

@ApiAnnotation
class BaseRequestDelegate(
    val job: Job
): RequestDelegate {

    override fun equals(other: Any?): Boolean {
        return other is BaseRequestDelegate && job == other.job
    }

    override fun hashCode(): Int {
        return job.hashCode()
    }

    override fun toString(): String {
        return "BaseRequestDelegate(job=$job)"
    }
}
