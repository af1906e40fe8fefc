package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color as AndroidColor
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The markdown editor of TemplateEditorPage (the first commit lacks it; written from its callers in
 * TemplateEditorScreen.kt): a web view showing the editor page in assets (editor/index.html), driven
 * through the page's `window.editorApi`; the page reports to the `AndroidBridge` (`onJsEvent`, an
 * `{event, data}` JSON, the names EditorOverlayScriptCallback uses): `ready`, `change` (the
 * markdown), `state` (whether the list item can be indented or outdented), `focus`, `blur`,
 * `message`. The markdown is kept here as the page reports it, with its undo history.
 */
class NoteEditor(val mode: Int = 0) {
    var webView: WebView? = null
    var editable = true
    var touchFocusRequested = false
    var focusEditor: () -> Unit = {}
    var clearEditorFocus: () -> Unit = {}
    var onMessage: (String) -> Unit = {}
    /** What the page's readiness starts: the content's load (bindEditorWebView sets it). */
    var onReady: () -> Unit = {}
    val markdown = mutableStateOf("")
    val savedMarkdown = mutableStateOf("")
    /** Every markdown the editor held, the current one last. */
    val undoHistory = mutableStateListOf<String>()
    val redoStack = mutableStateListOf<String>()
    val canSinkListItem = mutableStateOf(false)
    val canLiftListItem = mutableStateOf(false)
    val jsBridge = JsBridge()
    private var pageReady = false

    inner class JsBridge {
        fun evaluate(script: String) {
            webView?.evaluateJavascript(script, null)
        }
    }

    fun currentMarkdown(): String = markdown.value

    /** The loaded markdown: saved as it is, the history begun, and shown once the page is ready. */
    fun resetMarkdown(text: String) {
        markdown.value = text
        savedMarkdown.value = text
        undoHistory.clear()
        undoHistory.add(text)
        redoStack.clear()
        showInPage()
    }

    /** A change the page reports (the user's edit). */
    fun onPageChange(text: String) {
        if (text == markdown.value) return
        markdown.value = text
        undoHistory.add(text)
        redoStack.clear()
    }

    fun undo() {
        if (undoHistory.size < 2) return
        redoStack.add(undoHistory.removeAt(undoHistory.lastIndex))
        markdown.value = undoHistory.last()
        showInPage()
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        val text = redoStack.removeAt(redoStack.lastIndex)
        undoHistory.add(text)
        markdown.value = text
        showInPage()
    }

    fun onPageReady() {
        pageReady = true
        onReady()
    }

    fun showInPage() {
        if (pageReady) {
            jsBridge.evaluate("window.editorApi && window.editorApi.setMarkdown(${JSONObject.quote(markdown.value)});")
        }
    }

    private fun command(name: String, argument: String = "null") =
        jsBridge.evaluate("window.editorApi && window.editorApi.command('$name', $argument);")

    fun insertTextAtCursor(text: String) = command("insertText", JSONObject.quote(text))
    fun setParagraph() = command("paragraph")
    fun toggleHeading(level: Int) = command("heading", level.toString())
    fun toggleBold() = command("bold")
    fun toggleItalic() = command("italic")
    fun toggleStrike() = command("strike")
    fun toggleTaskList() = command("taskList")
    fun toggleBulletList() = command("bulletList")
    fun toggleOrderedList() = command("orderedList")
    fun toggleBlockquote() = command("blockquote")
    fun toggleCodeBlock() = command("codeBlock")
    fun sinkListItem() = command("sink")
    fun liftListItem() = command("lift")
    fun insertLink() = command("link")

    /** What the page calls (on its own thread); each event is handled on the main thread. */
    inner class AndroidBridge(
        private val editorReady: AtomicBoolean,
        private val focusState: EditorFocusState,
        private val onFocus: State<(() -> Unit)?>,
        private val onBlur: State<(() -> Unit)?>,
    ) {
        private val main = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun onJsEvent(json: String) {
            val event = runCatching { JSONObject(json) }.getOrNull() ?: return
            main.post {
                when (event.optString("event")) {
                    "ready" -> {
                        editorReady.set(true)
                        onPageReady()
                        if (touchFocusRequested) focusEditor()
                    }
                    "change" -> onPageChange(event.optString("data"))
                    "state" -> event.optJSONObject("data")?.let {
                        canSinkListItem.value = it.optBoolean("canSink")
                        canLiftListItem.value = it.optBoolean("canLift")
                    }
                    "focus" -> onFocus.value?.invoke()
                    "blur" -> {
                        synchronized(focusState) { focusState.completed = false }
                        onBlur.value?.invoke()
                    }
                    "message" -> onMessage(event.optString("data"))
                }
            }
        }
    }

    companion object {
        const val PAGE = "file:///android_asset/editor/index.html"
    }
}

/** The editor's focus attempt: one at a time (inProgress), done once focus was taken (completed). */
class EditorFocusState {
    var inProgress = false
    var completed = false
    var attempted = false
    var fromTouch = false
    fun setRunning(running: Boolean) = synchronized(this) { inProgress = running }
    fun isRunning(): Boolean = synchronized(this) { inProgress }
}

/** A focus request made before the editor was ready, taken up once it is. */
class FocusRequestFlag {
    var pending = false
}

/**
 * The page's focus probe: an array of the two flags given, whether the page has its editor, and
 * whether the editor can be edited (handleFocusResult takes focus when the last two hold).
 */
fun focusStateScript(readOnlyProbe: Boolean, editable: Boolean): String =
    "(function () { var e = document.querySelector('.tiptap-editor');" +
        " if (e && window.editorApi) window.editorApi.setEditable($editable);" +
        " return [$readOnlyProbe, $editable, !!e, !!e && !e.readOnly]; })()"

/** The probe's answer: the attempt ends (attempted, completed), focus taken as handleFocusResult says. */
fun onFocusProbeResult(
    result: String?,
    attempt: Int,
    attemptsLeft: Int,
    scope: CoroutineScope,
    focusState: EditorFocusState,
    keyboard: SoftwareKeyboardController?,
    state: NoteEditor,
    context: Context,
    webView: WebView,
    editorReady: AtomicBoolean,
    contentLoaded: AtomicBoolean,
) {
    val fromTouch = synchronized(focusState) {
        focusState.attempted = true
        focusState.fromTouch
    }
    handleFocusResult(state, scope, keyboard, context, webView, result, fromTouch)
    synchronized(focusState) {
        focusState.completed = true
        focusState.inProgress = false
    }
}

@Composable
fun rememberEditorWebViewClient(onPageFinished: (WebView) -> Unit): WebViewClient = remember {
    object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            onPageFinished(view)
        }
    }
}

@Composable
fun rememberEditorChromeClient(): WebChromeClient = remember { WebChromeClient() }

/** The page loaded: the markdown loaded for it is shown (once the editor is ready), and the top clip applied. */
fun onEditorPageFinished(
    webView: WebView,
    state: NoteEditor,
    latestInset: State<Int>,
    latestClip: State<Boolean>,
    pendingMarkdown: AtomicReference<String?>,
) {
    if (pendingMarkdown.getAndSet(null) != null) state.showInPage()
    clipWebViewTop(webView, latestInset.value, latestClip.value)
}

/** The editor's web view, with the page's bridge. */
@SuppressLint("SetJavaScriptEnabled")
fun createEditorWebView(
    state: NoteEditor,
    editorReady: AtomicBoolean,
    focusState: EditorFocusState,
    context: Context,
    readOnly: Boolean,
    latestInset: State<Int>,
    latestClip: State<Boolean>,
    contentLoaded: AtomicBoolean,
    latestOnFocus: State<(() -> Unit)?>,
    latestOnBlur: State<(() -> Unit)?>,
): WebView = WebView(context).apply {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    addJavascriptInterface(state.AndroidBridge(editorReady, focusState, latestOnFocus, latestOnBlur), "AndroidBridge")
    state.webView = this
    state.editable = !readOnly
}

/**
 * Binds the web view on each recomposition: its clients, the top clip, whether it can be edited.
 * The first time, it loads the page; once the page's editor is ready, the background colour and
 * the markdown are loaded into it; a focus asked for before the editor was ready is taken up once
 * it is.
 */
fun bindEditorWebView(
    webView: WebView,
    contentTopInset: Int,
    clipContent: Boolean,
    readOnly: Boolean,
    webViewClient: WebViewClient,
    chromeClient: WebChromeClient,
    initialized: AtomicBoolean,
    scope: CoroutineScope,
    editorReady: AtomicBoolean,
    loadMarkdown: suspend () -> String,
    loadBackgroundColor: suspend () -> String,
    state: NoteEditor,
    focusFlag: FocusRequestFlag,
    autoFocus: Boolean,
    focusState: EditorFocusState,
    onMessage: (String) -> Unit,
    contentLoaded: AtomicBoolean,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    latestClip: State<Boolean>,
    pendingMarkdown: AtomicReference<String?>,
) {
    webView.webViewClient = webViewClient
    webView.webChromeClient = chromeClient
    state.editable = !readOnly
    state.onMessage = onMessage
    clipWebViewTop(webView, contentTopInset, clipContent && latestClip.value)
    if (initialized.compareAndSet(false, true)) {
        webView.loadUrl(NoteEditor.PAGE)
        state.onReady = { scope.launch {
            runCatching { webView.setBackgroundColor(AndroidColor.parseColor(loadBackgroundColor())) }
            val text = loadMarkdown()
            pendingMarkdown.set(text)
            state.resetMarkdown(text)
            contentLoaded.set(true)
            if (autoFocus) {
                requestEditorFocus(state, readOnly, focusFlag, editorReady, focusState, contentLoaded, scope, keyboardController, context, false)
            }
        } }
    }
    val pending = synchronized(focusFlag) { focusFlag.pending.also { if (editorReady.get()) focusFlag.pending = false } }
    if (pending && editorReady.get()) {
        requestEditorFocus(state, readOnly, focusFlag, editorReady, focusState, contentLoaded, scope, keyboardController, context, false)
    }
}

/** A toolbar action's icon, dimmed to [alpha]. */
@Composable
fun ToolbarActionIcon(painter: Painter, alpha: Float, onClick: () -> Unit) {
    Box(Modifier.size(24.dp).clickable(onClick = onClick)) {
        Icon(painter, null, Modifier.size(24.dp), tint = Color.Black.copy(alpha = alpha))
    }
}

/** The hairline over the format toolbar. */
@Composable
fun ToolbarDivider() {
    Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color.Black.copy(alpha = 0.1f)))
}

/**
 * The like editor's page (LikeEditorActivity's content; its Java rendering LikeEditorContent.java
 * stays out): the like's content in TemplateEditorPage, loaded by GetContentJob and stored by
 * SaveContentJob; back closes the screen.
 */
@Composable
fun LikeEditorContent(activity: com.lorleto.prirelia.common.ui.note.detail.editor.LikeEditorActivity) {
    TemplateEditorPage(
        onLoad = { com.lorleto.prirelia.common.ui.note.detail.editor.GetContentJob(activity)() },
        onSave = { com.lorleto.prirelia.common.ui.note.detail.editor.SaveContentJob(activity)(it) },
        onMarkdownAction = {},
        onNavigateBack = { activity.finish() },
    )
}

/**
 * The chat editor's page (editor/TemplateEditorActivity's content; its Java rendering
 * TemplateEditorContent.java, the share sheets' part, stays out): the chat's content, or the
 * activity's "content" extra, in TemplateEditorPage, read-only as the activity says, stored by
 * saveContent; the page's action opens the note's share sheet over it (loadTemplate).
 */
@Composable
fun TemplateEditorContent(
    activity: com.lorleto.prirelia.common.ui.note.detail.editor.TemplateEditorActivity,
    contentExtra: String?,
    isReadOnly: Boolean,
) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val shareState = remember { ShareActionSheetState(activity.viewModel.repository) }
    val shareImageState = remember { ShareImageSheetState(activity) }
    AppTheme {
        TemplateEditorPage(
            onLoad = { activity.resolveContent(contentExtra) },
            onSave = { activity.saveContent(isReadOnly, it) },
            onMarkdownAction = { content -> scope.launch { activity.loadTemplate(shareState, activity, content, scope, shareImageState) } },
            onNavigateBack = { activity.finish() },
            useSystemChrome = isReadOnly,
        )
        addNoteSheet(shareState)
    }
}
