/*
 * Implements a Coil Fetcher whose fetches run through CoroutineRunner with FetchBlock. A Factory
 * creates one semaphore and passes it to every fetcher it builds, so together they never run more
 * than parallelism fetches at once. errorTrackingSource wraps a Source and remembers the exception
 * from a failed read.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okio.Buffer
import okio.ForwardingSource
import unnamed.Source
import coil3.fetch.Fetcher

internal class ResponseStreamSource(
    val ratio: KeyInfo2,
    val jobQueue: Options,
    val semaphore: Semaphore,
    val policy: FetchPolicy
) : Fetcher {

    /**
     * The permit is held for the whole block; with parallelism 2, a third fetch suspends until one
     * finishes.
     */
    override suspend fun fetch(): FetchResult = semaphore.withPermit {
        CoroutineRunner.runWithDispatcher(FetchBlock(this))
    }

    class errorTrackingSource(
        delegate: Source,
    ) : ForwardingSource(delegate) {
        var error: Exception? = null

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            try {
                return super.read(sink, byteCount)
            } catch (e: Exception) {
                // The failure is recorded and still propagates to the caller.
                error = e
                throw e
            }
        }
    }

    class Factory(
        parallelism: Int,
        private val policy: FetchPolicy,
    ) : Fetcher.Factory {

        private val parallelism = Semaphore(parallelism)

        override fun create(data: RequestKey, jobQueue: Options): Fetcher {
            return ResponseStreamSource(data.keyInfo, jobQueue, parallelism, policy)
        }

        /**
         * All Factory instances compare equal whatever their parallelism or policy, and hashCode
         * is consistent with that.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.hashCode()
    }
}
