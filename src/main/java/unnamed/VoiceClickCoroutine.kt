/*
 * Reads the selected text if asked, then runs onResult on the immediate main dispatcher, returning
 * the text only when onResult is true.
 */
package unnamed

suspend fun VoiceClickCoroutine(fromSelection: Boolean, textProvider: SelectedTextReader, onResult: InputSessionMatcher): String? {
    // Null or empty selected text reports an error and returns null before onResult runs.
    val selectedText = if (fromSelection) {
        (textProvider() as String? ?: run {
            CoroutineErrors.fail("Selected text is unavailable")
            return null
        }).takeIf { it.isNotEmpty() } ?: run {
            CoroutineErrors.fail("Selected text is unavailable")
            return null
        }
    } else null

    val hasPermission = FeatureGate.withContext(MainThread.dispatcher.immediate()) { onResult() }
    if (hasPermission) return selectedText

    CoroutineErrors.fail("Check failed.")
    return null
}
