/*
 * Sends the language given at construction into translation.results when run executes.
 */
package unnamed

class LanguageSelectEmitter(
    private val translation: TranslationRequestState,
    private val language: Language
) {
    suspend fun run() {
        translation.results.emit(language)
    }
}
