/*
 * Wraps a TranslateProcessor so a suspending caller can run its translation.
 */
package unnamed

internal class RetryTranslateCoroutine(private val processor: TranslateProcessor) {
    suspend fun invokeSuspend() {
        processor.runTranslation()
    }
}
