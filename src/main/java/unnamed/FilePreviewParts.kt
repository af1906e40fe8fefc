package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity
import com.lorleto.prirelia.common.ui.ask.copyToShareDir
import java.io.File

/*
 * What the assistant's file preview (AskFilePreviewActivity, AskKt's AskPreview, FilePreview,
 * DocumentPreviewLoader) names and the first commit lacks, written from those calls.
 */

/** The file preview's Hilt base: a BaseActivity with its activity component, which injects the note store. */
abstract class AskBaseActivity : CardHistoryBaseActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AskFilePreviewActivityInjector).injectAskFilePreviewActivity(this as AskFilePreviewActivity)
            }
        }
    }

    fun setComposeContent(content: @Composable () -> Unit) = setContentWrapper(content)
}

/** Injection entry point of the file preview (ActivityInjector.injectAskFilePreviewActivity). */
interface AskFilePreviewActivityInjector {
    fun injectAskFilePreviewActivity(activity: AskFilePreviewActivity)
}

/** The app's text styles: a sub-title, and the body of a message. */
class AppTypography(
    val subTitleM: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium),
    val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp),
)

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/** How the preview's share sheet was opened: to create a note, or to share. */
enum class ShareSheetMode { CreateNote, Share }

/** One choice of the share sheet: its icon, label, key, whether it can be taken, and what it does. */
class ShareOption(val iconRes: Int, val label: String, val key: String, val enabled: Boolean, val onClick: () -> Unit)

/** A bottom sheet shown while show holds; a sheet that isn't dismissible stays up. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(show: Boolean, fullScreen: Boolean, dismissible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    if (!show) return
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = fullScreen,
        confirmValueChange = { dismissible || it != SheetValue.Hidden },
    )
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) { content() }
    }
}

/** A Markdown file shared as an image: show holds the file until the sheet shares or is dismissed. */
class ShareImageSheetState(val context: Context) {
    internal val data: MutableState<AskMarkdownFileShareData?> = mutableStateOf(null)

    fun show(shareData: AskMarkdownFileShareData) {
        data.value = shareData
    }

    /** Draws the title and text onto one image in the share folder and hands it to the system's share. */
    internal fun share(shareData: AskMarkdownFileShareData) {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 32f; color = Color.BLACK }
        val text = shareData.title + "\n\n" + shareData.content
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, 1000).setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
        val bitmap = Bitmap.createBitmap(1080, layout.height + 80, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); translate(40f, 40f); layout.draw(this) }
        val file = File(context.cacheDir, "share_image.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        val shared = copyToShareDir(context, file)
        shareFile(context, FileProvider.getUriForFile(context, "${context.packageName}.provider", shared), "image/png")
    }
}

/** The sheet of ShareImageSheetState: the text to be drawn and its share button. */
@Composable
fun ShareImageSheet(state: ShareImageSheetState) {
    val shareData = state.data.value
    AppBottomSheet(show = shareData != null, fullScreen = false, dismissible = true, onDismiss = { state.data.value = null }) {
        if (shareData != null) {
            Text(shareData.title, fontWeight = FontWeight.Medium)
            Text(shareData.content, maxLines = 12, modifier = Modifier.padding(vertical = 12.dp))
            Button(onClick = { state.share(shareData); state.data.value = null }) {
                Text(state.context.getString(com.lorleto.prirelia.R.string.share_as_image))
            }
        }
    }
}

/** The kinds of attached documents the preview tells apart, by extension and by MIME type. */
object FileAttachment {
    enum class AttachmentTypeKind(val extension: String, val mimeType: String) {
        HTML("html", "text/html"),
        HTM("htm", "text/html"),
        MARKDOWN("markdown", "text/markdown"),
        MARKDOWN_MD("md", "text/x-markdown"),
        CSV("csv", "text/csv"),
        EXCEL_XLSX("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        EXCEL_XLS("xls", "application/vnd.ms-excel"),
        PDF("pdf", "application/pdf"),
        WORD_DOCX("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
        POWERPOINT_PPTX("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");

        companion object {
            fun byExtension(extension: String): AttachmentTypeKind? = entries.firstOrNull { it.extension == extension }

            fun byMime(mimeType: String): AttachmentTypeKind? = entries.firstOrNull { it.mimeType == mimeType }
        }
    }
}

/** The preview's web view; a load first runs its callback. */
class PreviewWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr) {
    fun loadPreview(url: String, callback: () -> Unit) {
        callback()
        loadUrl(url)
    }
}

/** A new load starts with no progress shown. */
class LoadCallback(private val progress: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        progress.value = 0
    }
}

/** Debug builds let the preview's web view be inspected. */
object WebViewDebugger {
    fun configure(webView: WebView) {
        WebView.setWebContentsDebuggingEnabled((webView.context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }
}

/** A diagnostics operation of the document preview (kind and category name it), under its parent's id. */
fun startFilePreviewTrace(kind: String, previewType: PreviewType, category: String, parentOperationId: String?): IncidentDiagnostics.Operation? = try {
    val fields = mutableMapOf<String, Any>("preview_type" to previewType.name)
    if (parentOperationId != null) fields["parent_operation"] = parentOperationId
    IncidentDiagnostics.startOperation("document_preview", kind, fields).also { it.bindBucket(category) }
} catch (_: Exception) {
    null
}

/** The file to preview, copied under the preview folder by its name; a failure is shown as the message. */
suspend fun loadDocumentPreview(
    previewType: PreviewType,
    errorMessage: MutableState<String?>,
    assetFile: MutableState<File?>,
    context: Context,
    file: File,
    fileName: String,
    mimeType: String,
) {
    if (previewType == PreviewType.Unsupported) return
    try {
        val target = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val name = fileName.trim().replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").ifBlank { "preview" }
            file.copyTo(File(File(FilePreview.getPreviewCacheDir(context), "documents"), name), overwrite = true)
        }
        errorMessage.value = null
        assetFile.value = target
    } catch (e: Exception) {
        errorMessage.value = e.message ?: mimeType
    }
}
