/*
 * A positive delay cancels any running job, raises the loading and syncing flags, then loads from
 * index zero.
 */
package unnamed

suspend fun TodoCardsDelayCoroutine(delay: Int, job: MutableValue<RunningJob?>, isLoading: MutableValue<Boolean>, isSyncing: MutableValue<Boolean>, loader: BillingItemLoader) {
    if (delay > 0) {
        job.value?.cancel(null)

        isLoading.value = true
        isSyncing.value = true
        loader.load(0)
    }
}
