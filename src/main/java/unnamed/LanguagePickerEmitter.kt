/*
 * Emits null into translation.results each time run is called.
 */
package unnamed

class LanguagePickerEmitter(val translation: TranslationRequestState) {
    suspend fun run() {
        translation.results.emit(null)
    }
}
