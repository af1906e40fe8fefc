/*
 * Shows a file in a WebView preview: the kind of preview is chosen from the MIME type and the
 * extension, and the file is served from the app cache directory through WebViewAssetLoader's
 * virtual https host. PreviewContent picks the preview type, hands two state holders to
 * loadDocumentPreview, and shows a message, a spinner or AssetPreview depending on which holder is
 * set. AssetPreview turns the asset's path under getPreviewCacheDir into a URL, wraps it in a
 * bundled viewer page unless it is HTML, and hosts the WebView that DocumentPreviewLoader builds.
 * createWebView and createTrace wrap WebView construction in IncidentDiagnostics tracing and
 * swallow any exception the tracing itself throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import java.net.URLConnection
import java.util.Locale
import com.lorleto.prirelia.R
import androidx.webkit.WebViewAssetLoader

object FilePreview {
    @Composable
    fun PreviewContent(
        modifier: Modifier,
        file: File,
        fileName: String,
        mimeType: String,
    ) {
        val context = LocalContext.current
        // The preview type is recomputed only when mimeType or fileName change, not when the
        // file's contents change.
        val previewType = remember(mimeType, fileName) {
            detectPreviewType(mimeType, fileName)
        }
        // Both holders go back to null when the path, name or MIME type change, so a new file
        // never shows the previous file's asset or error.
        val assetFile = remember(file.absolutePath, fileName, mimeType) { mutableStateOf<File?>(null) }
        val errorMessage = remember(file.absolutePath, fileName, mimeType) { mutableStateOf<String?>(null) }
        // The effect is also keyed on lastModified and length, so rewriting the same path restarts
        // loading and cancels the earlier run. Both values are read from disk on every
        // recomposition. Those two keys do not reset the holders above, so the old asset or error
        // stays on screen until the loader changes it.
        LaunchedEffect(file.absolutePath, file.lastModified(), file.length(), fileName, mimeType) {
            loadDocumentPreview(previewType, errorMessage, assetFile, context, file, fileName, mimeType)
        }
        Box(modifier = modifier.background(colorResource(R.color.ida_theme_background_100), shape = RectangleShape), contentAlignment = Alignment.TopStart) {
            // The order of the checks matters: Unsupported wins even when an error is set, an
            // error wins over a ready asset, and the spinner shows only while both holders are
            // null.
            if (previewType == PreviewType.Unsupported) {
                ShowMessage(Modifier.align(Alignment.Center), "暂不支持预览该文件")
            } else if (errorMessage.value != null) {
                ShowMessage(Modifier.align(Alignment.Center), errorMessage.value ?: "")
            } else if (assetFile.value != null) {
                // The asset must lie under this cache directory, because AssetPreview builds its
                // URL from the asset's path relative to it.
                AssetPreview(Modifier.fillMaxSize(1f), getPreviewCacheDir(context), assetFile.value!!, previewType)
            } else {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colorResource(R.color.idaText_primary_800))
            }
        }
    }

    @Composable
    private fun ShowMessage(modifier: Modifier, message: String) {
        Text(
            text = message,
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorResource(R.color.ida_theme_foreground_500),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodyStyle
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun AssetPreview(modifier: Modifier, baseDirectory: File, assetFile: File, type: PreviewType) {
        val context = LocalContext.current
        // Progress starts again at 0 for each asset path. It is filled from the WebView's chrome
        // client through DocumentPreviewLoader.
        val progress = remember(assetFile.absolutePath) { mutableStateOf(0) }
        val assetPathHandler = remember(baseDirectory) {
            WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context.applicationContext))
                .addPathHandler("/ask-preview-files/", WebViewAssetLoader.InternalStoragePathHandler(context, baseDirectory))
                .build()
        }
        val previewUrl = remember(assetFile.absolutePath, type) {
            // The path uses '/' separators on every platform. For example, base
            // …/cache/ask_file_preview and asset …/cache/ask_file_preview/x/a b.pdf give "x/a
            // b.pdf".
            val relativePath =
                assetFile
                    .relativeTo(baseDirectory)
                    .invariantSeparatorsPath
            val sourceUrl = "https://appassets.androidplatform.net/ask-preview-files/$relativePath"
            // HTML is loaded directly; every other type goes through a bundled viewer page
            when (type) {
                // Uri.encode keeps '/' but escapes the rest, so the whole source URL fits into one
                // query value. For example, …/ask-preview-files/a b.pdf becomes
                // https%3A//appassets.androidplatform.net/ask-preview-files/a%20b.pdf.
                PreviewType.Pdf -> "https://appassets.androidplatform.net/assets/ask_file_preview/pdf/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"

                PreviewType.WordDocx -> "https://appassets.androidplatform.net/assets/ask_file_preview/word/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"

                PreviewType.PowerPointPptx -> "https://appassets.androidplatform.net/assets/ask_file_preview/powerpoint/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"

                PreviewType.Spreadsheet -> "https://appassets.androidplatform.net/assets/ask_file_preview/spreadsheet/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"
                PreviewType.Markdown -> "https://appassets.androidplatform.net/assets/ask_file_preview/markdown/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"
                PreviewType.Html -> sourceUrl
                PreviewType.Image -> "https://appassets.androidplatform.net/assets/ask_file_preview/image/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"
                PreviewType.Unsupported -> "https://appassets.androidplatform.net/assets/ask_file_preview/pdf/index.html?file=${
                    Uri.encode(sourceUrl, "/")
                }"
            }
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs only once for each view instance. Later changes to previewUrl reach
            // the WebView only through update below.
            AndroidView(
                factory = {
                    DocumentPreviewLoader(
                        previewType = type,
                        url = previewUrl,
                        context = context,
                        callbacks = assetPathHandler,
                        chromeClientCallbacks = progress,
                    ).invoke(it)
                },
                modifier = Modifier.fillMaxSize(1f),
                onRelease = { webView -> webView.destroy() },
                update = { webView ->
                    if (webView.url != previewUrl) {
                        // update runs on every recomposition. Comparing against the current URL
                        // avoids reloading a page that already shows this preview.
                        webView.loadUrl(previewUrl)
                    }
                }
            )
            // The bar is hidden at 0, before loading starts, and at 100, when loading is done. A
            // value of 42 is drawn as 0.42 of the width.
            if (progress.value in 1..99) {
                LinearProgressIndicator(
                    progress = progress.value / 100f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp),
                    color = colorResource(R.color.idaText_primary_800)
                )
            }
        }
    }

    /**
     * Entries are lowercase because they are matched against an extension that has already been
     * lowercased.
     */
    private val IMAGE_EXTENSIONS = setOf("avif", "bmp", "gif", "heic", "heif", "jpeg", "jpg", "png", "svg", "webp")


    fun getMimeType(fileName: String): String {
        // The text after the last dot is taken, so "a.tar.GZ" gives "gz". A name with no dot gives
        // "", which falls through to the else branch.
        val ext = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // The viewer and web files listed here get fixed types. Any other name is guessed by
        // URLConnection, and octet-stream is used when the guess is null.
        return when (ext) {
            "html" -> "text/html"
            "css" -> "text/css"
            "js" -> "text/javascript"
            "mjs" -> "text/javascript"
            "json" -> "application/json"
            "ttf", "pfb" -> "font/ttf"
            "bcmap" -> "application/octet-stream"
            else -> URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream"
        }
    }

    internal fun createWebView(context: Context, previewType: PreviewType, evidence: String?): PreviewWebView {
        // If tracing cannot be started, trace is null and the WebView is still created without
        // diagnostics.
        val trace = try {
            createTrace("webview_create", previewType, "preview_constructor", evidence)
        } catch (_: Exception) {
            null
        }
        val webView = try {
            // This uses the three-argument View constructor with no attributes and the platform's
            // default WebView style.
            PreviewWebView(context, null, android.R.attr.webViewStyle)
        } catch (throwable: Exception) {
            try {
                // For example, a cause chain of length 3 records cause_type_0 to cause_type_2 with
                // cause_truncated false. A chain of length 10 records cause_type_0 to cause_type_7
                // with cause_truncated true.
                val fields = LinkedHashMap<String, Any>()
                var current: Throwable? = throwable
                var index = 0
                // Record at most eight levels of the cause chain
                while (current != null && index < 8) {
                    fields["cause_type_$index"] = current.javaClass.simpleName
                    current = current.cause
                    index += 1
                }
                // current is non-null here only if the loop stopped at the limit of eight with
                // causes still left.
                fields["cause_truncated"] = current != null
                trace?.finish("failed", fields)
            } catch (_: Exception) {
            }
            // The original exception is always rethrown, even when recording it failed, so callers
            // see the construction failure itself.
            throw throwable
        }
        // A failure while finishing the "created" trace is ignored, and the WebView is still
        // returned.
        if (trace != null) {
            try {
                trace.finish("created", emptyMap())
            } catch (_: Exception) {
            }
        }
        return webView
    }

    fun getPreviewCacheDir(context: Context): File {
        // This directory is the root that AssetPreview exposes under /ask-preview-files/. The
        // result of mkdirs is not checked.
        val targetDir = File(context.cacheDir, "ask_file_preview")
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        return targetDir
    }

    /**
     * Any exception while starting or binding the operation gives null, so callers carry on
     * without a trace.
     */
    private fun createTrace(
        phase: String,
        previewType: PreviewType,
        bucket: String,
        evidence: String?,
    ): IncidentDiagnostics.Operation? = try {
        val fields = mutableMapOf<String, Any>("preview_type" to previewType.name)
        if (evidence != null) fields["factory_evidence"] = evidence
        val trace = IncidentDiagnostics.startOperation("document_preview", phase, fields)
        trace.bindBucket(bucket)
        trace
    } catch (_: Exception) {
        null
    }

    fun detectPreviewType(mimeType: String?, fileName: String): PreviewType {
        // A null MIME type becomes "", and the MIME type is trimmed and lowercased before
        // matching. For example, " Image/PNG " becomes "image/png".
        val normalizedMime = mimeType?.trim()?.lowercase(Locale.ROOT).orEmpty()
        val ext = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
        // The image check comes first and accepts either signal. For example, "photo.PNG" sent as
        // application/octet-stream is still shown as an Image.
        if (normalizedMime.startsWith("image/") || ext in IMAGE_EXTENSIONS) {
            return PreviewType.Image
        }
        // A kind found from the extension takes precedence. The MIME type is used only when
        // byExtension returns null.
        return when (FileAttachment.AttachmentTypeKind.byExtension(ext) ?: FileAttachment.AttachmentTypeKind.byMime(normalizedMime)) {
            FileAttachment.AttachmentTypeKind.HTML, FileAttachment.AttachmentTypeKind.HTM -> PreviewType.Html
            FileAttachment.AttachmentTypeKind.MARKDOWN, FileAttachment.AttachmentTypeKind.MARKDOWN_MD -> PreviewType.Markdown
            FileAttachment.AttachmentTypeKind.CSV, FileAttachment.AttachmentTypeKind.EXCEL_XLSX, FileAttachment.AttachmentTypeKind.EXCEL_XLS -> PreviewType.Spreadsheet
            FileAttachment.AttachmentTypeKind.PDF -> PreviewType.Pdf
            FileAttachment.AttachmentTypeKind.WORD_DOCX -> PreviewType.WordDocx
            FileAttachment.AttachmentTypeKind.POWERPOINT_PPTX -> PreviewType.PowerPointPptx
            else -> PreviewType.Unsupported
        }
    }

    private fun sanitizeFileName(fileName: String, mimeType: String?): String {
        // Path separators, reserved characters and control characters become '_'. For example,
        // "a/b:c" becomes "a_b_c", and a blank name becomes "preview".
        val sanitized = fileName.trim().replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").ifBlank { "preview" }
        if (sanitized.substringAfterLast('.', "").isNotBlank()) {
            return sanitized
        }
        // The fallback is chosen from the original fileName and the MIME type. For example, "scan"
        // with image/png is typed Image and becomes "scan.jpg".
        val fallbackExt = when (detectPreviewType(mimeType, fileName)) {
            PreviewType.Pdf -> "pdf"
            PreviewType.WordDocx -> "docx"
            PreviewType.PowerPointPptx -> "pptx"
            PreviewType.Image -> "jpg"
            PreviewType.Spreadsheet -> "xlsx"
            PreviewType.Html -> "html"
            PreviewType.Markdown -> "md"
            PreviewType.Unsupported -> "bin"
        }
        return "$sanitized.$fallbackExt"
    }


}
