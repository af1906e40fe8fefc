package unnamed

import androidx.compose.runtime.mutableStateOf


class RequestRunner {
    private var activeJob: Actor? = null
    private var requestCounter = 0L
    private val emojiStatus = mutableStateOf<TransLanguageRequest?>(value = null)
    private var currentRequest: TransLanguageRequest? = null
    private var lastQuery = ""

    /**
     * Runs one request at a time. Returns immediately (null) if another call is already
     * in progress, otherwise suspends until THIS call finishes and returns its result.
     */
    suspend fun runSingleFlight(text: String, isEnContext: Boolean = true, isManual: Boolean = false, options: RequestOptions? = null): String? {
        // A call made while another is running returns null at once instead of waiting.
        if (activeJob != null) {
            return null
        }
        val current = StateHolderFactory2.create()
        activeJob = current
        // Each request gets the next id. The counter advances even if the run later fails.
        val request = TransLanguageRequest(requestCounter++, text, isEnContext, isManual, options)
        currentRequest = request
        lastQuery = text
        emojiStatus.value = request

        try {
            return current.run()
        } finally {
            // Clears state only if this run is still the active one, so a newer job's status is
            // not wiped.
            if (activeJob === current) {
                activeJob = null
                emojiStatus.value = null
            }
        }
    }

}
