/*
 * A cancellation exception that can carry a job. Equality, hashing and toString all treat a null
 * job as AppDispatchers.defaultJob.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Cancellation exception that carries the job it was cancelled with.
 */
class JobCancellationException(
    message: String?,
    cause: Throwable?,
    job: CancellableJob?
) : CancellationException(message) {
    @JvmField
    @Transient
    val job: CancellableJob?

    init {
        this.job = job
        if (cause != null) initCause(cause)
    }

    /**
     * No stack is captured here, and the trace is left empty.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOfNulls(0)
        return this
    }

    /**
     * Two instances are equal when message, job and cause match, and a null job counts the same as
     * the default job.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JobCancellationException) return false

        return other.message == this.message &&
            (other.job ?: AppDispatchers.defaultJob) == (this.job ?: AppDispatchers.defaultJob) &&
            other.cause == this.cause
    }

    /**
     * Combines the same three fields that equals compares, with a multiplier of 31, and needs a
     * non-null message.
     */
    override fun hashCode(): Int {
        return (message!!.hashCode() * 31 + (job ?: AppDispatchers.defaultJob).hashCode()) * 31 + (cause?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return super.toString() + "; job=" + (job ?: AppDispatchers.defaultJob)
    }
}
