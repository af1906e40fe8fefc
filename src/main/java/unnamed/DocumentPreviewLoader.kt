/*
 * Builds the WebView that shows a document preview, as a factory that is invoked with a Context.
 * Setup runs in named phases, and each phase is recorded as an event on a "factory" trace. If a
 * phase throws, the failure is reported to IncidentDiagnostics with the phase name and the trace
 * id, then rethrown. After setup, a "first_load" trace is started as a child of the factory trace
 * and put into a Ref shared with the web view client. The URL load is then dispatched, and the
 * factory trace is finished before the view is returned.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import kotlin.jvm.internal.Ref
import unnamed.IncidentDiagnostics.Operation
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.compose.runtime.MutableState

class DocumentPreviewLoader(
    @JvmField val previewType: PreviewType,
    @JvmField val url: String,
    @JvmField val context: Context,
    @JvmField val callbacks: WebViewAssetLoader,
    @JvmField val chromeClientCallbacks: MutableState<Int>,
) : (Context) -> WebView {
    override fun invoke(factoryContext: Context): WebView {
        // Stays "first_load" unless the setup catch copies currentPhase into it, and that catch
        // rethrows, so a failure in the load block is always reported as "first_load".
        var phase = "first_load"
        val factoryTrace =
            startFilePreviewTrace(
                kind = "factory",
                previewType = previewType,
                category = "preview_factory",
                parentOperationId = null,
            )
        // Created empty here so PreviewWebViewClient receives this same Ref. The first-load trace
        // is only assigned into it later, in the load block.
        val firstLoadTrace = Ref.ObjectRef<Operation?>()
        // Updated before each setup step, so a caught exception names the step that was running;
        // for example, "settings" if applying a web setting throws.
        var currentPhase = "constructor"
        val webView: PreviewWebView
        try {
            webView = FilePreview.createWebView(factoryContext, previewType, factoryTrace?.id)
            factoryTrace?.recordEvent("constructor_returned", emptyMap())
            currentPhase = "debug"
            WebViewDebugger.configure(webView)
            factoryTrace?.recordEvent("debug_configured", emptyMap())
            currentPhase = "layout_params"
            webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            currentPhase = "settings"
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = false
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.allowFileAccess = false
            webView.settings.allowContentAccess = false
            // Prevent file:// -> file:// escalation paths.
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.mediaPlaybackRequiresUserGesture = false
            factoryTrace?.recordEvent("settings_configured", emptyMap())

            currentPhase = "download_client"
            // Register download listener for all preview types
            webView.setDownloadListener(PreviewDownloadListener(webView))

            currentPhase = "clients"
            // Set web view client with callbacks
            webView.webViewClient =
                PreviewWebViewClient(
                    context,
                    firstLoadTrace,
                    previewType,
                    callbacks,
                )

            // Set chrome client
            webView.webChromeClient = PreviewChromeClient(chromeClientCallbacks)
            factoryTrace?.recordEvent("clients_configured", emptyMap())
        } catch (factoryException: Exception) {
            phase = currentPhase
            reportFailure(factoryException, factoryTrace, phase)
            throw factoryException
        }

        try {
            // Assigned before loadPreview, so the shared Ref already holds the trace when the load
            // is dispatched.
            firstLoadTrace.element =
                startFilePreviewTrace(
                    kind = "first_load",
                    previewType = previewType,
                    category = "preview_load",
                    parentOperationId = factoryTrace?.id,
                )
            webView.loadPreview(url, callback = LoadCallback(chromeClientCallbacks))
            factoryTrace?.recordEvent("load_dispatched", emptyMap())
            // The factory trace ends as "returned" only after the load has been dispatched.
            factoryTrace?.finish("returned", emptyMap())
            return webView
        } catch (loadException: Exception) {
            reportFailure(loadException, factoryTrace, phase)
            throw loadException
        }
    }

    /**
     * When factoryTrace is null, the factory_evidence entry is "unavailable".
     */
    private fun reportFailure(exception: Exception, factoryTrace: Operation?, phase: String) {
        try {
            IncidentDiagnostics.recordThrowable(
                exception,
                "document_preview",
                "factory",
                mapOf(
                    kotlin.Pair("preview_type", previewType.name),
                    kotlin.Pair("factory_evidence", factoryTrace?.id ?: "unavailable"),
                    kotlin.Pair("factory_phase", phase),
                ),
            )
        } catch (reportException: Exception) {
            // Failures while reporting are ignored so the original exception is rethrown.
        }
    }
}
