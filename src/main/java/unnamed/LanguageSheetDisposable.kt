/*
 * Reports a null result to the runner's listener, if any, when disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class LanguageSheetDisposable(private val requestRunner: RequestRunner) : DisposableEffectResult {
    override fun dispose() {
        requestRunner.resultListener?.onResult(null)
    }
}
