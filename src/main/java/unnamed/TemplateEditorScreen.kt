/*
 * Builds a Compose screen that edits a markdown template in a WebView-based editor, plus the
 * helpers that move focus and the soft keyboard into that editor. TemplateEditorPage creates a
 * NoteEditor and draws the toolbars around it. It hands the NoteEditor to EditorWebMarkDown, which
 * creates the WebView once and re-binds it on every recomposition. Focus requests go from
 * requestEditorFocus, after layout, into queryEditorFocus, which probes the page with JavaScript.
 * A direct probe goes to handleFocusResult instead. EditorFocusState is read and written under
 * synchronized blocks, and the AtomicBoolean flags are shared with WebView callbacks. Saving runs
 * saveAndExit, then saveIfDirty, which stores the markdown and marks it as the saved baseline.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
//wimport com.lorleto.prirelia.common.ui.voice.VoiceInputManager
//wimport com.lorleto.prirelia.common.ui.voice.VoiceInputPanel
//wimport com.lorleto.prirelia.common.ui.voice.VoiceSessionState
//wimport com.lorleto.prirelia.common.ui.voice.rememberVoiceInputButton
//wimport com.lorleto.prirelia.common.ui.voice.requesterOf
import com.lorleto.prirelia.R
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Hosts the web editor for one NoteEditor. On every composition it reassigns state.focusEditor and
 * state.clearEditorFocus so they capture the current readOnly value, scope and keyboard
 * controller. Flags and helper objects are remembered so the WebView created once in the factory
 * and the update callback keep sharing the same instances across recompositions. The top inset is
 * pushed into the page both by the script below and by the binder through latestInset.
 */
@Composable
fun EditorWebMarkDown(
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    state: NoteEditor,
    loadBackgroundColor: suspend () -> String,
    loadMarkdown: suspend () -> String,
    contentTopInset: Int = 0,
    clipContent: Boolean = false,
    headerVisible: Boolean = false,
    onMessage: (String) -> Unit,
    onFocus: (() -> Unit)? = null,
    onBlur: (() -> Unit)? = null,
    readOnly: Boolean = false
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Re-applies the top inset layout inside the web editor whenever the inset changes.
    LaunchedEffect(headerVisible, contentTopInset) {
        // The script turns the physical-pixel inset into CSS pixels and clamps negatives to 0; for
        // example, 168 at devicePixelRatio 3 gives 56. One layout controller is kept on
        // window.__prireLiaEditorLayout and reused via apply() while it belongs to the same editor
        // and container. If the DOM differs from the expected structure, it falls back to body
        // padding plus a container height. Overlay mode saves the original inline styles so
        // dispose() can restore them, and sets the top padding to half the editor's padding plus
        // the inset: 32px padding gives 16 + 56 = 72px. If any computed value is off by more than
        // 1px, it switches back to the legacy layout for good.
        state.jsBridge.evaluate(
            ("\n    (function () {\n        var contentTopInsetCssPx = Math.max(0, " + contentTopInset
                    + " / (window.devicePixelRatio || 1));\n        var editorContainer = document.querySelector('.markdown-editor');\n        var editor = document.querySelector('.tiptap-editor');\n        var previous = window.__prireLiaEditorLayout;\n        if (previous && (previous.editor !== editor || previous.container !== editorContainer ||\n            window.__prireLiaEditorOverlayAsset !== true)) {\n            previous.dispose();\n            previous = null;\n        }\n\n        var legacyLayout = function () {\n            window.__prireLiaEditorLayoutMode = 'legacy';\n            if (document.body) document.body.style.paddingTop = contentTopInsetCssPx + 'px';\n            if (editorContainer) {\n                editorContainer.style.height = 'calc(100dvh - ' + contentTopInsetCssPx + 'px)';\n            }\n        };\n        var containerStyle = editorContainer && window.getComputedStyle(editorContainer);\n        var editorStyle = editor && window.getComputedStyle(editor);\n        // No public inset/overscroll API signature has been verified. Do not call one by name.\n        var knownStructure = window.__prireLiaEditorOverlayAsset === true &&\n            document.querySelectorAll('.markdown-editor').length === 1 &&\n            document.querySelectorAll('.tiptap-editor').length === 1 &&\n            editor && editor.matches('.ProseMirror.tiptap-editor') &&\n            editor.closest('.markdown-editor') === editorContainer &&\n            editor.parentElement && editor.parentElement.classList.contains('h-full') &&\n            /^(auto|scroll)\$/.test(containerStyle.overflowY) &&\n            editorStyle.getPropertyValue('--editor-padding-block').trim() &&\n            Number.isFinite(parseFloat(editorStyle.paddingTop)) &&\n            window.CSS && CSS.supports('height', '100dvh');\n        if (!knownStructure) {\n            if (previous) previous.dispose();\n            legacyLayout();\n            return;\n        }\n        if (previous) {\n            previous.apply(contentTopInsetCssPx);\n            return;\n        }\n\n        // Halve only the web content gap; the full measured native header inset is added below.\n        var basePaddingTop = parseFloat(editorStyle.paddingTop) * 0.5;\n        var ownedStyles = [\n            [document.body, 'padding-top'],\n            [editorContainer, 'height'],\n            [editorContainer, 'scroll-padding-top'],\n            [editorContainer, 'overscroll-behavior-y'],\n            [editor, 'padding-top'],\n            [editor, '--prirelia-content-top'],\n        ].map(function (entry) {\n            return [entry[0], entry[1], entry[0].style.getPropertyValue(entry[1]),\n                entry[0].style.getPropertyPriority(entry[1])];\n        });\n        var previousMarker = editor.getAttribute('data-prirelia-editor-layout');\n        var placeholderStyle = document.createElement('style');\n        placeholderStyle.textContent = '.ProseMirror.tiptap-editor[data-prirelia-editor-layout=\"overlay\"]' +\n            '[data-editor-empty=\"true\"][data-placeholder]::before {' +\n            'inset-block-start:var(--prirelia-content-top);}';\n        document.head.appendChild(placeholderStyle);\n        editor.setAttribute('data-prirelia-editor-layout', 'overlay');\n\n        var inset = contentTopInsetCssPx;\n        var composing = false;\n        var revealFrame = 0;\n        var pointerStart = null;\n        var pointerMoved = false;\n        var viewport = window.visualViewport;\n        var safeTop = function () {\n            return Math.max(editorContainer.getBoundingClientRect().top, viewport ? viewport.offsetTop : 0) + inset;\n        };\n        var revealObscuredCaret = function () {\n            if (composing || document.activeElement !== editor || !editor.isConnected) return;\n            var selection = window.getSelection();\n            if (!selection || !selection.isCollapsed || selection.rangeCount !== 1 ||\n                !editor.contains(selection.anchorNode) || !editor.contains(selection.focusNode)) return;\n            var rect = selection.getRangeAt(0).getBoundingClientRect();\n            var containerRect = editorContainer.getBoundingClientRect();\n            var visibleTop = Math.max(containerRect.top, viewport ? viewport.offsetTop : 0);\n            var visibleBottom = Math.min(containerRect.bottom,\n                viewport ? viewport.offsetTop + viewport.height : window.innerHeight);\n            var caretTop = safeTop();\n            // Only compensate a live caret in the strip covered by native navigation.\n            // Reading scroll never schedules this handler; do not move an offscreen selection.\n            if (rect.height <= 0 || rect.bottom <= visibleTop || rect.top >= visibleBottom ||\n                caretTop + rect.height >= visibleBottom || rect.top >= caretTop) return;\n            editorContainer.scrollTop = Math.max(0, editorContainer.scrollTop - (caretTop - rect.top));\n        };\n        var scheduleReveal = function () {\n            if (composing || revealFrame || pointerStart) return;\n            // Let the asset's own input/focus selection reveal finish first.\n            revealFrame = requestAnimationFrame(function () {\n                revealFrame = requestAnimationFrame(function () {\n                    revealFrame = 0;\n                    revealObscuredCaret();\n                });\n            });\n        };\n        var beginComposition = function () { composing = true; };\n        var endComposition = function () { composing = false; scheduleReveal(); };\n        var input = function (event) { if (!event.isComposing) scheduleReveal(); };\n        var pointerDown = function (event) {\n            if (revealFrame) cancelAnimationFrame(revealFrame);\n            revealFrame = 0;\n            pointerStart = event.isPrimary ? {id: event.pointerId, x: event.clientX, y: event.clientY} : null;\n            pointerMoved = false;\n        };\n        var pointerMove = function (event) {\n            if (pointerStart && (Math.abs(event.clientX - pointerStart.x) > 8 ||\n                Math.abs(event.clientY - pointerStart.y) > 8)) pointerMoved = true;\n        };\n        var pointerUp = function (event) {\n            var wasTap = pointerStart && pointerStart.id === event.pointerId && !pointerMoved;\n            pointerStart = null;\n            if (wasTap) scheduleReveal();\n        };\n        var pointerCancel = function () { pointerStart = null; };\n        var listeners = [\n            ['focusin', scheduleReveal], ['input', input], ['keyup', scheduleReveal],\n            ['pointerdown', pointerDown], ['pointermove', pointerMove],\n            ['pointerup', pointerUp], ['pointercancel', pointerCancel], ['compositionstart', beginComposition],\n            ['compositionend', endComposition],\n        ];\n        var dispose = function () {\n            if (revealFrame) cancelAnimationFrame(revealFrame);\n            listeners.forEach(function (entry) { editor.removeEventListener(entry[0], entry[1]); });\n            window.removeEventListener('resize', scheduleReveal);\n            if (viewport) viewport.removeEventListener('resize', scheduleReveal);\n            placeholderStyle.remove();\n            ownedStyles.forEach(function (entry) {\n                if (entry[2]) entry[0].style.setProperty(entry[1], entry[2], entry[3]);\n                else entry[0].style.removeProperty(entry[1]);\n            });\n            if (previousMarker === null) editor.removeAttribute('data-prirelia-editor-layout');\n            else editor.setAttribute('data-prirelia-editor-layout', previousMarker);\n            window.__prireLiaEditorLayout = null;\n        };\n        var apply = function (nextInset) {\n            inset = nextInset;\n            var paddingTop = basePaddingTop + inset;\n            document.body.style.paddingTop = '0px';\n            editorContainer.style.height = '100dvh';\n            editorContainer.style.scrollPaddingTop = paddingTop + 'px';\n            editorContainer.style.overscrollBehaviorY = 'contain';\n            editor.style.paddingTop = paddingTop + 'px';\n            editor.style.setProperty('--prirelia-content-top', paddingTop + 'px');\n            // An unexpected style override must not silently hide the first line.\n            var appliedContainerStyle = getComputedStyle(editorContainer);\n            var layoutApplied = Math.abs(parseFloat(getComputedStyle(editor).paddingTop) - paddingTop) <= 1 &&\n                Math.abs(parseFloat(getComputedStyle(document.body).paddingTop)) <= 1 &&\n                Math.abs(parseFloat(appliedContainerStyle.scrollPaddingTop) - paddingTop) <= 1 &&\n                appliedContainerStyle.overscrollBehaviorY === 'contain';\n            if (editor.getAttribute('data-editor-empty') === 'true') {\n                layoutApplied = layoutApplied &&\n                    Math.abs(parseFloat(getComputedStyle(editor, '::before').insetBlockStart) - paddingTop) <= 1;\n            }\n            if (!layoutApplied) {\n                dispose();\n                contentTopInsetCssPx = nextInset;\n                window.__prireLiaEditorOverlayAsset = false;\n                legacyLayout();\n                return;\n            }\n            window.__prireLiaEditorLayoutMode = 'overlay';\n            scheduleReveal();\n        };\n        window.__prireLiaEditorLayout = {\n            editor: editor, container: editorContainer, apply: apply, dispose: dispose, safeTop: safeTop,\n        };\n        listeners.forEach(function (entry) { editor.addEventListener(entry[0], entry[1]); });\n        window.addEventListener('resize', scheduleReveal);\n        if (viewport) viewport.addEventListener('resize', scheduleReveal);\n        apply(contentTopInsetCssPx);\n    })();\n").trimIndent()
        )
    }

    // rememberUpdatedState lets the WebView, built only once, call the newest focus and blur
    // callbacks without being recreated when the caller passes new lambdas.
    val latestOnFocus = rememberUpdatedState(onFocus)
    val latestOnBlur = rememberUpdatedState(onBlur)
    // These atomics are written and read from WebView callbacks, posted frames and coroutines as
    // well as from composition, so they are atomic and remembered rather than plain state.
    val contentLoaded = remember { AtomicBoolean(false) }
    val editorReady = remember { AtomicBoolean(false) }
    val initialized = remember { AtomicBoolean(false) }
    // The same reference goes to both the page-finished handler and the binder, so a value stored
    // by one is visible to the other.
    val pendingMarkdown = remember { AtomicReference<String?>(null) }
    // The factory and page-finished handler read these holders when they run, so they see the
    // latest inset and clip flag, not the ones from the first composition.
    val latestInset = rememberUpdatedState(contentTopInset)
    val latestClip = rememberUpdatedState(clipContent)
    // Remembered so a focus sequence that is already running survives recomposition; its fields
    // are only touched inside synchronized(focusState).
    val focusState = remember { EditorFocusState() }
    val focusFlag = remember { FocusRequestFlag() }

    // Passes force = true. For an editable editor this clears the completed and attempted marks,
    // unless a sequence is in progress, so an explicit request can focus again.
    state.focusEditor = {
        requestEditorFocus(
            state, readOnly, focusFlag, editorReady, focusState, contentLoaded,
            scope, keyboardController, context, true
        )
    }
    // Clears Compose focus first, then hides the keyboard. The controller may be null, in which
    // case only focus is cleared.
    state.clearEditorFocus = {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    Box(modifier.fillMaxSize()) {
        // Its page-finished callback receives the loaded WebView together with the latest inset,
        // clip holders and pendingMarkdown.
        val webViewClient = rememberEditorWebViewClient(
            onPageFinished = { webView ->
                onEditorPageFinished(webView, state, latestInset, latestClip, pendingMarkdown)
            }
        )
        val chromeClient = rememberEditorChromeClient()
        // The factory runs once per WebView instance. The update lambda runs on each recomposition
        // with the current parameter values; initialized is passed along so the binder can tell a
        // first bind from later ones.
        AndroidView(
            factory = {
                createEditorWebView(
                    state, editorReady, focusState, context, readOnly,
                    latestInset, latestClip, contentLoaded, latestOnFocus, latestOnBlur
                )
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView ->
                bindEditorWebView(
                    webView, contentTopInset, clipContent, readOnly, webViewClient, chromeClient,
                    initialized, scope, editorReady, loadMarkdown, loadBackgroundColor, state,
                    focusFlag, autoFocus, focusState, onMessage, contentLoaded, keyboardController,
                    context, latestClip, pendingMarkdown
                )
            }
        )
    }
}

/**
 * Probes the page's focus state once the WebView has a size. It stops and clears the running mark
 * if the editor is not ready or the sequence was cancelled. A zero-sized view is retried on the
 * next animation frame, and the result goes to onFocusProbeResult with the same counters. Callers
 * here pass attemptsLeft 1 and attempt 0, so there is at most one retry, at attempt 1, before it
 * gives up.
 */
fun queryEditorFocus(
    attemptsLeft: Int,
    attempt: Int,
    scope: CoroutineScope,
    focusState: EditorFocusState,
    keyboard: SoftwareKeyboardController?,
    state: NoteEditor,
    context: Context,
    webView: WebView,
    editorReady: AtomicBoolean,
    contentLoaded: AtomicBoolean
) {
    if (!editorReady.get()) {
        focusState.setRunning(false)
        return
    }
    if (!focusState.isRunning()) {
        focusState.setRunning(false)
        return
    }
    // evaluateJavascript on a view without width or height would probe a page that is not laid
    // out, so the probe is only run once both sizes are positive.
    if (webView.width > 0 && webView.height > 0) {
        val editable = state.editable
        webView.evaluateJavascript(focusStateScript(!editable, editable)) { result ->
            onFocusProbeResult(
                result, attempt, attemptsLeft, scope, focusState, keyboard, state,
                context, webView, editorReady, contentLoaded
            )
        }
        return
    }
    // The view has no size yet; try again on the next animation frame.
    if (attemptsLeft > 0) {
        // postOnAnimation defers to the next frame, when layout has usually produced a size. Each
        // hop lowers attemptsLeft, so the chain always ends.
        webView.postOnAnimation {
            queryEditorFocus(
                attemptsLeft - 1, attempt + 1, scope, focusState, keyboard, state,
                context, webView, editorReady, contentLoaded
            )
        }
        return
    }
    // Out of retries with the view still zero-sized, so the sequence is marked not running to let
    // a later request start fresh.
    focusState.setRunning(false)
}

/**
 * Entry point for focusing the editor. Read-only editors drop any pending request. If the editor
 * is not ready or has no WebView, the request is stored in focusFlag, which the binder receives.
 * Otherwise it either starts a probe sequence after layout, or, when it cannot start one and none
 * is running, probes directly and passes the result to handleFocusResult.
 */
fun requestEditorFocus(
    state: NoteEditor,
    readOnly: Boolean,
    focusFlag: FocusRequestFlag,
    editorReady: AtomicBoolean,
    focusState: EditorFocusState,
    contentLoaded: AtomicBoolean,
    scope: CoroutineScope,
    keyboard: SoftwareKeyboardController?,
    context: Context,
    force: Boolean
) {
    val webView = state.webView
    if (readOnly) {
        synchronized(focusFlag) {
            focusFlag.pending = false
        }
        return
    }
    if (editorReady.get() && webView != null) {
        // Only a forced request on an editable editor re-arms the sequence. A running sequence is
        // left untouched so its state is not reset mid-flight.
        if (force && state.editable) {
            synchronized(focusState) {
                if (!focusState.inProgress) {
                    focusState.completed = false
                    focusState.attempted = false
                }
            }
        }
        val fromTouch = state.touchFocusRequested
        val started = synchronized(focusState) {
            // && binds tighter than ||, so an earlier attempt only blocks non-touch requests. For
            // example, attempted = true with fromTouch = true still starts a new sequence, while
            // completed or inProgress always blocks.
            if (focusState.inProgress || focusState.completed || focusState.attempted && !fromTouch) {
                false
            } else {
                focusState.inProgress = true
                focusState.fromTouch = fromTouch
                true
            }
        }
        if (started) {
            // isLaidOut together with no pending layout request means the current size is final,
            // so the probe can run now instead of waiting for a layout pass.
            if (webView.isLaidOut && !webView.isLayoutRequested) {
                queryEditorFocus(1, 0, scope, focusState, keyboard, state, context, webView, editorReady, contentLoaded)
                return
            }
            webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself before probing, so it fires for exactly one
                    // layout pass and does not run again on later size changes.
                    view.removeOnLayoutChangeListener(this)
                    queryEditorFocus(1, 0, scope, focusState, keyboard, state, context, webView, editorReady, contentLoaded)
                }
            })
            return
        }
        // No new sequence was started. A fresh one-off probe is made only when no sequence is
        // running, so two probes never race.
        val inProgress = synchronized(focusState) { focusState.inProgress }
        if (!inProgress) {
            // Non-forced requests that were already completed or attempted are ignored here, so
            // automatic triggers cannot repeatedly steal focus.
            if (!force) {
                val alreadyHandled = synchronized(focusState) { focusState.completed || focusState.attempted }
                if (alreadyHandled) {
                    return
                }
            }
            val editable = state.editable
            // The first script flag is true only for a non-editable, non-forced request; a forced
            // request always probes as if editable.
            webView.evaluateJavascript(focusStateScript(!editable && !force, editable)) { result ->
                handleFocusResult(state, scope, keyboard, context, webView, result, force)
            }
        }
        return
    }
    // The editor is not ready yet; remember the request.
    synchronized(focusFlag) {
        focusFlag.pending = true
    }
}

/**
 * Reads the probe result as a JSON array of at least four entries. Focus is taken only when the
 * request was forced or came from touch and entries 2 and 3 are both true. Null, unparsable or
 * short results do nothing. For example, "[false,false,true,true]" with force = true focuses the
 * view.
 */
fun handleFocusResult(
    state: NoteEditor,
    scope: CoroutineScope,
    keyboard: SoftwareKeyboardController?,
    context: Context,
    webView: WebView,
    result: String?,
    force: Boolean
) {
    if (result != null) {
        val array = runCatching { JSONArray(result) }.getOrNull()
        if (array != null && array.length() >= 4) {
            // runCatching turns a getBoolean failure on a non-boolean entry into false, so a
            // malformed entry blocks focus instead of throwing.
            val shouldFocus = runCatching {
                val requested = force || state.touchFocusRequested
                val second = array.getBoolean(2)
                val third = array.getBoolean(3)
                requested && second && third
            }.getOrDefault(false)
            if (shouldFocus) {
                if (!force && !state.touchFocusRequested) {
                    webView.requestFocus()
                    keyboard?.show()
                } else {
                    // Focus is requested as if by touch. The IME is then asked twice, directly
                    // through InputMethodManager with SHOW_IMPLICIT and through the Compose
                    // controller, from a coroutine launched after the focus call.
                    webView.requestFocusFromTouch()
                    scope.launch {
                        context.getSystemService(InputMethodManager::class.java)
                            ?.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT)
                        keyboard?.show()
                    }
                }
                // Clearing the touch mark after a successful focus keeps later automatic requests
                // from being treated as touch-initiated.
                state.touchFocusRequested = false
            }
        }
    }
}

/**
 * A 48dp circular touch target around a smaller icon. The description sits on the Box's semantics
 * and the Icon gets null, so accessibility announces the whole button once.
 */
@Composable
fun ToolbarIconButton(
    icon: Painter,
    contentDescription: String,
    iconSize: Dp = 24.dp,
    onClick: () -> Unit
) {
    Box(
        Modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, null, Modifier.size(iconSize), tint = colorResource(R.color.text_primary))
    }
}

/**
 * A 44dp undo/redo control. When disabled it ignores clicks and draws its icon at 30% alpha; the
 * description is carried by the Icon itself.
 */
@Composable
fun HistoryButton(
    icon: Painter,
    enabled: Boolean,
    contentDescription: String,
    onClick: () -> Unit
) {
    Box(
        Modifier
            .size(44.dp)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription,
            Modifier.size(22.4.dp),
            tint = colorResource(R.color.text_primary).copy(alpha = if (enabled) 1.0f else 0.3f)
        )
    }
}

/**
 * A full-screen template editor. The top bar has a back button and either preview actions or
 * undo/redo/done controls. The editor fills the weighted middle, and a formatting bar appears
 * while the keyboard is open. useSystemChrome makes the editor read-only, hides every action and
 * the formatting bar, disables the BackHandler and stops any save.
 */
@Composable
fun TemplateEditorPage(
    onLoad: suspend () -> String,
    onSave: suspend (String) -> Unit,
    onMarkdownAction: (String) -> Unit,
    onNavigateBack: () -> Unit,
    useSystemChrome: Boolean = false
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val density = LocalDensity.current
    // Read in raw pixels: a bottom IME inset over 100 counts as the keyboard being open, and this
    // value drives both editing mode and the formatting bar.
    val imeVisible = WindowInsets.ime.getBottom(density) > 100
    // True while the user is in edit mode. It is set by the keyboard effect below and cleared by
    // the done button, and it chooses which toolbar actions show.
    var isEditing by remember { mutableStateOf(false) }
//w    val hostState = remember { TemplatePageHostState() }
    // The page host entry is registered again on every recomposition under the same key.
//w    LocalPageHosts.current.hosts["template_editor_page"] = { TemplatePageHost(hostState) }

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.dialog_background))
    ) {
        // Remembered so undo history, markdown and the WebView bridge survive recomposition of
        // this column.
        val editor = remember { NoteEditor(1) }
//w        val voiceButton = rememberVoiceInputButton(editor::insertTextAtCursor)
//w        val voiceState by VoiceInputManager.state.collectAsState()
//w        val voicePanelVisible = requesterOf(voiceState) == VoiceInputRequester.EDITOR &&
//w                (voiceState is VoiceSessionState.Listening ||
//w                        voiceState is VoiceSessionState.Transcribing ||
//w                        voiceState is VoiceSessionState.Editing ||
//w                        voiceState is VoiceSessionState.Manual ||
//w                        voiceState is VoiceSessionState.Failed)
        val voicePanelVisible = false // the editor's voice panel waits (//w above)
        // Recomputed on every recomposition by comparing live and saved markdown. dirty is a
        // snapshot captured by the lambdas below, so a save uses the value from the last
        // composition.
        val saved = editor.markdown.value == editor.savedMarkdown.value
        val dirty = !saved

        // Back is intercepted only in edit mode on an editable page, so it saves before leaving.
        // Otherwise back goes to the next handler without saving here.
        BackHandler(enabled = isEditing && !useSystemChrome) {
            scope.launch { saveAndExit(useSystemChrome, onNavigateBack, dirty, editor, onSave) }
        }
        Spacer(Modifier.statusBarsPadding())
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button always goes through saveAndExit. On a read-only page that skips
            // saving and just navigates back.
            ToolbarIconButton(
                icon = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.editor_back),
                onClick = {
                    scope.launch { saveAndExit(useSystemChrome, onNavigateBack, dirty, editor, onSave) }
                }
            )
            Spacer(Modifier.weight(1f))
            Row(Modifier.animateContentSize(), verticalAlignment = Alignment.CenterVertically) {
                // Order matters. Read-only shows nothing, a clean non-editing page shows the
                // create-note and more actions, and every other case shows undo, redo and done.
                when {
                    useSystemChrome -> Unit
                    !isEditing && saved -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Hands the editor's current markdown to the caller rather than the
                            // saved copy.
                            ToolbarActionIcon(
                                painter = painterResource(R.drawable.ask_preview_create_note),
                                alpha = 0.64f,
                                onClick = { onMarkdownAction(editor.currentMarkdown()) }
                            )
                            Spacer(Modifier.width(20.dp))
                            // Remembered inside this branch, so the menu closes whenever the
                            // branch leaves composition, for example when editing starts.
                            var showMenu by remember { mutableStateOf(false) }
                            ToolbarActionIcon(
                                painter = painterResource(R.drawable.ask_preview_more),
                                alpha = 0.64f,
                                onClick = { showMenu = true }
                            )
                            DropdownMenu(
                                expanded = showMenu,
                                onDismissRequest = { showMenu = false },
                                offset = DpOffset(0.dp, 12.dp)
                            ) {
//w                                TemplateEditorMenuItems(editor, onDismiss = { showMenu = false })
                            }
                        }
                    }

                    else -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            HistoryButton(
                                icon = painterResource(R.drawable.ic_editor_undo),
                                enabled = editor.undoHistory.size >= 2,
                                contentDescription = stringResource(R.string.editor_undo),
                                onClick = { editor.undo() }
                            )
                            Spacer(Modifier.width(16.dp))
                            HistoryButton(
                                icon = painterResource(R.drawable.ic_editor_redo),
                                enabled = editor.redoStack.isNotEmpty(),
                                contentDescription = stringResource(R.string.editor_redo),
                                onClick = { editor.redo() }
                            )
                        }
                        Spacer(Modifier.width(12.dp))
                        // Leaves edit mode at once, then saves in a coroutine. A save only happens
                        // if the page was dirty at the last composition.
                        ToolbarIconButton(
                            icon = painterResource(R.drawable.ic_editor_done),
                            contentDescription = stringResource(R.string.editor_done),
                            iconSize = 22.4.dp,
                            onClick = {
                                isEditing = false
                                scope.launch { saveIfDirty(useSystemChrome, dirty, editor, onSave) }
                            }
                        )
                    }
                }
            }
        }

        // Runs whenever keyboard visibility flips. Showing the keyboard enters edit mode. Hiding
        // it leaves edit mode only when nothing is unsaved, so undo, redo and done stay reachable
        // for pending changes.
        LaunchedEffect(imeVisible) {
            if (useSystemChrome) return@LaunchedEffect
            if (imeVisible) {
                isEditing = true
            } else if (!dirty) {
                isEditing = false
            }
        }

        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(colorResource(R.color.dialog_background))
        ) {
            // The background colour is fixed to white and page messages are ignored. The editor is
            // read-only exactly when system chrome is used.
            EditorWebMarkDown(
                state = editor,
                loadBackgroundColor = { "#FFFFFF" },
                loadMarkdown = onLoad,
                onMessage = {},
                readOnly = useSystemChrome
            )
        }

        // Two backgrounds stack: the dialog colour first, then a 20% black layer drawn over it,
        // which darkens the bottom panel.
        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.dialog_background))
                .background(Color.Black.copy(alpha = 0.2f))
                .animateContentSize()
        ) {
            // The bottom panel only renders on editable pages, and only while the keyboard or the
            // voice panel is visible; animateContentSize smooths it in and out.
            if ((imeVisible || voicePanelVisible) && !useSystemChrome) {
                ToolbarDivider()
                if (voicePanelVisible) {
//w                    VoiceInputPanel(voiceButton)
                } else {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // With spacedBy(20.dp), these zero-size spacers at both ends add a 20dp
                        // gap before the first and after the last button inside the scrollable
                        // row.
                        Spacer(Modifier)
                        FormatButton(icon = painterResource(R.drawable.ic_format_paragraph), onClick = { editor.setParagraph() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_h1), onClick = { editor.toggleHeading(1) })
                        FormatButton(icon = painterResource(R.drawable.ic_format_h2), onClick = { editor.toggleHeading(2) })
                        FormatButton(icon = painterResource(R.drawable.ic_format_h3), onClick = { editor.toggleHeading(3) })
                        FormatButton(icon = painterResource(R.drawable.ic_format_bold), onClick = { editor.toggleBold() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_italic), onClick = { editor.toggleItalic() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_task_list), onClick = { editor.toggleTaskList() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_bullet_list), onClick = { editor.toggleBulletList() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_ordered_list), onClick = { editor.toggleOrderedList() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_strike), onClick = { editor.toggleStrike() })
                        FormatButton(icon = painterResource(R.drawable.ic_format_quote), onClick = { editor.toggleBlockquote() })
                        // Indent and outdent follow the editor's state flags, so they grey out
                        // whenever the cursor is not in a list item that can move.
                        FormatButton(
                            enabled = editor.canSinkListItem.value,
                            icon = painterResource(R.drawable.ic_format_indent),
                            onClick = { editor.sinkListItem() }
                        )
                        FormatButton(
                            enabled = editor.canLiftListItem.value,
                            icon = painterResource(R.drawable.ic_format_outdent),
                            onClick = { editor.liftListItem() }
                        )
                        FormatButton(icon = painterResource(R.drawable.ic_format_code), onClick = { editor.toggleCodeBlock() })
//w                        voiceButton()
                        FormatButton(icon = painterResource(R.drawable.ic_format_link), onClick = { editor.insertLink() })
                        Spacer(Modifier)
                    }
                }
            }
        }
        Spacer(Modifier.navigationBarsPadding())
    }
}

/**
 * A 32dp formatting icon. NonRestartableComposable gives it no restart scope of its own, so it
 * recomposes only with its caller. The alpha set in graphicsLayer dims the whole box when
 * disabled, and clickable(enabled) then ignores taps.
 */
@Composable
@NonRestartableComposable
fun FormatButton(enabled: Boolean = true, icon: Painter, onClick: () -> Unit) {
    Box(
        Modifier
            .graphicsLayer { alpha = if (enabled) 1.0f else 0.3f }
            .clip(AppTheme.shapes.small)
            .clickable(enabled = enabled) { onClick() }
    ) {
        Icon(icon, null, Modifier.size(32.dp), tint = colorResource(R.color.text_primary))
    }
}

/**
 * Does nothing for read-only pages or when nothing changed. Otherwise it reads the current
 * markdown, waits for onSave, and only then makes that markdown the saved baseline and clears the
 * redo stack. If onSave throws, both steps are skipped and the exception propagates.
 */
suspend fun saveIfDirty(
    readOnly: Boolean,
    dirty: Boolean,
    state: NoteEditor,
    onSave: suspend (String) -> Unit
) {
    if (readOnly) return
    if (dirty) {
        val markdown = state.currentMarkdown()
        onSave(markdown)
        state.savedMarkdown.value = markdown
        state.redoStack.clear()
    }
}

/**
 * onExit runs only after any save has finished. An exception from onSave propagates before onExit
 * is reached, so the screen stays open.
 */
suspend fun saveAndExit(
    readOnly: Boolean,
    onExit: () -> Unit,
    dirty: Boolean,
    state: NoteEditor,
    onSave: suspend (String) -> Unit
) {
    if (!readOnly) {
        saveIfDirty(readOnly, dirty, state, onSave)
    }
    onExit()
}

/**
 * Hides the top strip of the WebView by narrowing its clip rect. The top is clamped to the view
 * height, so top 200 on a 150px view clips at 150 and shows nothing, and clip false restores the
 * full view. The rect is only reassigned when its coordinates differ, which avoids redundant
 * updates on every bind.
 */
fun clipWebViewTop(view: WebView, top: Int, clip: Boolean) {
    val clipTop = if (clip) top.coerceIn(0, view.height) else 0
    val rect = Rect(0, clipTop, view.width, view.height)
    if (view.clipBounds != rect) {
        view.clipBounds = rect
    }
}
