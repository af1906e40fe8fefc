package unnamed

import android.webkit.ValueCallback
import com.google.gson.Gson

class EvaluateJavascriptCallback(val host: NoteEditor, val webView: WebView2?, val requestId: Long) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        val markdownState = host.markdown
        // Only apply the result for the current WebView and request while the
        // script runner is ready and the editor is not dirty.
        if (host.webView == webView && host.scriptRunner.ready && !host.dirty) {
            // A result for an older request is dropped.
            if (requestId == host.version) {
                val text = runCatching {
                    // Any exception from the conversion is swallowed and the result ignored.
                    Gson().f(String::class.java, value) as String?
                }.getOrNull()
                if (text != null) {
                    // The draft follows the new text only if it still equals the previous
                    // markdown.
                    if (host.draftText.value == markdownState.value) {
                        host.draftText.value = text
                    }
                    markdownState.value = text
                    host.resetHistory(text)
                }
            }
        }
    }
}
