package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/**
 * The page's chrome client (rememberWebViewState): hands on the page title and load progress, and
 * opens the system picker when a page asks for files, whose answer the launcher delivers to the
 * kept callback.
 */
class WebViewState(
    private val onTitle: (String) -> Unit,
    private val onProgress: (Int) -> Unit,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        onTitle(title.orEmpty())
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // A request still waiting is answered empty, so the page never waits on two at once.
        fileCallback.value?.onReceiveValue(null)
        fileCallback.value = filePathCallback
        val intent = fileChooserParams?.createIntent() ?: return false
        launcher.launch(intent)
        return true
    }
}
