package unnamed

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred


class RequestRunner {
    private var activeJob: CompletableDeferred<String?>? = null
    private var requestCounter = 0L
    private val emojiStatus = mutableStateOf<TransLanguageRequest?>(value = null)
    private var currentRequest: TransLanguageRequest? = null
    private var lastQuery = ""

    /**
     * Runs one request at a time. Returns immediately (null) if another call is already
     * in progress, otherwise suspends until THIS call finishes and returns its result.
     */
    suspend fun runSingleFlight(text: String, isEnContext: Boolean = true, isManual: Boolean = false, options: TransLanguageAnalytics? = null): String? {
        // A call made while another is running returns null at once instead of waiting.
        if (activeJob != null) {
            return null
        }
        val current = CompletableDeferred<String?>()
        activeJob = current
        // Each request gets the next id. The counter advances even if the run later fails.
        val request = TransLanguageRequest(requestCounter++, text, isEnContext, isManual, options, languageKey, recentLanguages(languageKey))
        currentRequest = request
        lastQuery = text
        emojiStatus.value = request

        try {
            return current.await()
        } finally {
            // Clears state only if this run is still the active one, so a newer job's status is
            // not wiped.
            if (activeJob === current) {
                activeJob = null
                emojiStatus.value = null
            }
        }
    }

    /**
     * The key the requests' language is kept under: the signed-in account's (the sheet keeps the
     * default and the recent languages per key); the owner that knows it sets it.
     */
    var languageKey: String = ""

    /** Reads the recent languages kept for a key (the sheet's "latest_language_key_"); the owner sets it. */
    var recentLanguages: suspend (String) -> List<String> = { emptyList() }

    /** The request the sheet shows while one runs; null when none does. */
    val busyState: State<TransLanguageRequest?> get() = emojiStatus

    /** The last request made, which the sheet keeps drawing while it hides. */
    val lastRequest: TransLanguageRequest
        get() = currentRequest ?: TransLanguageRequest(-1, getDefaultLanguage().value, false, false, null, languageKey)

    /** Who the running request's answer goes to: this runner while a request runs. */
    val resultListener: RequestRunner? get() = takeIf { activeJob != null }

    /** The running request ends with [value] (a language, or null for none). */
    fun onResult(value: String?) {
        activeJob?.complete(value)
    }

    /** The sheet is closed without a choice: the running request ends with none. */
    fun dismiss(context: Context) = onResult(null)
}
