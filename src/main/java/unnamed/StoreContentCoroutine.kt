/*
 * Reads transcribedText only after loadTranscription returns, falling back to an empty string when
 * null.
 */
package unnamed

private suspend fun AddTextNoteViewModel.storeContentCoroutine(): String {
    loadTranscription()
    return transcribedText ?: ""
}
