/*
 * Cancels the given CancellableJob and does nothing else.
 */
package unnamed

class SaveTopicJob(
  private val job: CancellableJob,
) {
  suspend fun run() {
    job.cancel()
  }
}
