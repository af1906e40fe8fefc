/*
 * Keeps a preview WebView on the app's virtual asset host. Main-frame navigation stays there,
 * other web links go to an outside activity, and resource requests are answered by the
 * WebViewAssetLoader, with only external http(s) subresources left to the network. Page milestones
 * and renderer exits are reported through IncidentDiagnostics. Each callback reads the trace
 * through the Ref.ObjectRef at call time, so it updates whatever operation the holder points to
 * then.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.net.URI
import kotlin.jvm.internal.Ref

class PreviewWebViewClient(
    val context: Context,
    val trace: Ref.ObjectRef<IncidentDiagnostics.Operation?>,
    val previewType: PreviewType,
    val assetPathHandler: androidx.webkit.WebViewAssetLoader,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL is blocked.
        val url = request?.url ?: return true
        // Subframe navigations are never overridden here, but their loads still pass through
        // shouldInterceptRequest.
        if (!request.isForMainFrame) return false
        if (url.scheme == "https" && url.host == "appassets.androidplatform.net") {
            return false
        }
        // Other web links open outside the preview
        if (url.scheme.equals("http", ignoreCase = true) || url.scheme.equals("https", ignoreCase = true)) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, url))
            } catch (_: Throwable) {
            }
        }
        // Returning true cancels the navigation in this WebView. This covers links already handed
        // to another activity, a failed handoff, and non-web schemes.
        return true
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        try {
            val event = IncidentDiagnostics.startOperation("document_preview", "renderer_exit", mapOf(
                "preview_type" to previewType.name,
                "detail_available" to (detail != null),
                "did_crash" to (detail?.didCrash() ?: false),
                "priority_at_exit" to (detail?.rendererPriorityAtExit() ?: -1),
            ))
            event.bindBucket("preview_renderer")
            event.finish("observed", emptyMap())
        } catch (_: Exception) {
        }
        // Diagnostics are recorded before the call, so the renderer exit is logged whatever the
        // default handling decides.
        return super.onRenderProcessGone(view, detail)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        // An empty response, rather than null, keeps the WebView from fetching anything itself.
        request ?: return WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))
        val url = request.url ?: return WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))
        return assetPathHandler.shouldInterceptRequest(url) ?: run {
            val urlStr = url.toString()
            // External http(s) subresources load from the network; anything else gets an empty response
            if (!request.isForMainFrame) {
                val uri = try { URI(urlStr) } catch (_: Exception) { null }
                uri?.let { u ->
                    val scheme = u.scheme?.lowercase()
                    val host = u.host?.lowercase()
                    // Returning null lets the WebView fetch normally. An https script on another
                    // host loads from the network, while the same URL requested as the main frame
                    // gets the empty response.
                    if (host != null && scheme in setOf("http", "https") && host != "appassets.androidplatform.net") return null
                }
            }
            WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        trace.element?.recordEvent("commit_visible", emptyMap())
        super.onPageCommitVisible(view, url)
    }

    /**
     * The trace is finished on each finished load, so a page that finishes more than once calls
     * finish again.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        trace.element?.finish("page_finished", emptyMap())
        // The flag is set only after the load finishes, so scripts that run during page load do
        // not see it.
        view?.evaluateJavascript("window.isAndroidWebView = 'prireLia';", null)
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Only main-frame failures are recorded, and subresource errors are ignored. A missing
        // error is recorded as code 0.
        if (request?.isForMainFrame == true) {
            trace.element?.recordEvent("main_frame_error", mapOf("error_code" to (error?.errorCode ?: 0)))
        }
        super.onReceivedError(view, request, error)
    }
}
