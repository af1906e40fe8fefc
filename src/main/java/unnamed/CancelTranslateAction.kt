/*
 * Resets the translate status to NONE, then starts the translator again.
 */
package unnamed

class CancelTranslateAction(
    private val processor: TranslateProcessor,
) {

    suspend fun run() {
        processor.statusFlow.value = TranslateState.NONE.value
        processor.runTranslator()
    }
}
