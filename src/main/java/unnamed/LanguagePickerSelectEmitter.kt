/*
 * Sends null into translation.results once per call to run.
 */
package unnamed

class LanguagePickerSelectEmitter(val translation: TranslationRequestState) {
    suspend fun run() {
        translation.results.emit(null)
    }
}
