package unnamed

/**
 * What a failed voice session can still do: its failure kind and how many times its
 * transcription was already retried automatically.
 */
data class RetryStatus(
    val kind: FailureReason,
    val retryCount: Int,
) {
    /** The status of one more automatic retry, or null when the failure gets none (or had it). */
    fun nextAutomaticRetry(): RetryStatus? {
        if (kind != FailureReason.NETWORK || retryCount >= MAX_AUTOMATIC_NETWORK_RETRIES) return null
        return copy(retryCount = retryCount + 1)
    }

    companion object {
        /** A network failure is retried automatically once, when the network returns. */
        const val MAX_AUTOMATIC_NETWORK_RETRIES = 1

        /** The failures the user may retry by hand (the recording is kept for them). */
        val RETRYABLE_KINDS = setOf(
            FailureReason.NETWORK,
            FailureReason.TRANSCRIPTION_FAILED,
            FailureReason.REQUEST_FAILED,
        )
    }
}
