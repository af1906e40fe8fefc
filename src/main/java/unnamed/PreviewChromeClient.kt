/*
 * Copies each WebView load-progress value into a shared Compose state, so composables reading that
 * state recompose.
 */
package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class PreviewChromeClient(
    val progress: MutableState<Int>,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progress.value = newProgress
        super.onProgressChanged(view, newProgress)
    }
}
