/*
 * Handles a download URL from the web view. Image, markdown and XML data URLs each get a
 * timestamped file name and are written through saveBase64File with a matching MIME pattern. Any
 * other URL is logged and reported to the user as unsupported.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

suspend fun downloadHandlingCoroutine(
    url: String,
    webView: WebView2
) {

    val context: Context = webView.getContext()
    var fileName: String

    if (url.startsWith("data:image")) {
        fileName = DurationFormatter.timestampedName(System.currentTimeMillis(), "image_", ".png")
        saveBase64File(context, url, fileName, "image/*")
        return
    }
    if (url.startsWith("data:text/markdown")) {
        fileName = DurationFormatter.timestampedName(System.currentTimeMillis(), "markdown_", ".md")
        saveBase64File(context, url, fileName, "text/*")
        return
    }
    // XML payloads are saved with the .opml extension.
    if (url.startsWith("data:application/xml")) {
        fileName = DurationFormatter.timestampedName(System.currentTimeMillis(), "open_", ".opml")
        saveBase64File(context, url, fileName, "text/*")
        return
    }
    DebugLog.e(
        "setDownloadListener url $url",
        "OnPrireLia"
    )
    ToastUtils.showCustomToast(
        context,
        webView.getContext().getString(R.string.unsupport_download_content)
    )
}
