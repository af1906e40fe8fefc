package unnamed

// TAG CANCELLABLE JOB
class RefreshTopicsJob(
  private val job: CancellableJob,
) {
  /**
   * Starts the wrapped job with a null argument; SaveTopicJob cancels it.
   */
  suspend fun run() {
    job.start(null)
  }
}
