/*
 * Releases a page's player controller when its Compose effect is disposed, and logs the release
 * first.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class CurrentPageDisposable(
    private val    playerControl: PlayerController
) : DisposableEffectResult {
    override fun dispose() {
        DebugLog.logMessage("currentPage release -> ", "OnPrireLia")
        playerControl.release()


    }
}
