/*
 * Handles a WebView's downloads. A data: URL is saved in a coroutine, while any other URL goes to
 * an outside app, with a toast when no app can open it.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A page's download: a data: URL is saved and shared (saveBase64File); any other URL goes to the
 * app that opens it.
 */
class PreviewDownloadListener(private val webView: WebView) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        val context = webView.context
        if (url.startsWith("data:")) {
            // Without a given MIME type, it is taken from the URL: data:image/png;base64,... gives
            // image/png.
            val mimeType = mimetype ?: url.substringAfter("data:").substringBefore(';')
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
            // The save runs in the view's lifecycle scope, which ends with the view's owner; a
            // view with no owner falls back to MainScope.
            val scope = webView.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            scope.launch { saveBase64File(context, url, fileName, mimeType) }
            return
        }
        try {
            // NEW_TASK lets the start succeed even when the view's context is not an Activity.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (_: ActivityNotFoundException) {
            ToastHelper.showToastResource(context, com.lorleto.prirelia.R.string.invalid_url)
        }
    }
}
