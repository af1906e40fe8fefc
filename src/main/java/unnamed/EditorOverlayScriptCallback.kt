/*
 * Runs the host's memo styling and then one script in the host's WebView. The script waits until
 * the editor page and its native bridge exist, lays the editor out below a native top inset and
 * posts a ready event to the bridge. Kotlin passes the script two values: the inset in device
 * pixels and whether the overlay layout may be tried. In overlay mode the script also scrolls a
 * caret left under the inset back into view after focus, typing or a tap. If the page structure is
 * unexpected or the overlay styles do not take effect, a plain padding layout is used.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference

// Injects the editor bootstrap script that sets up the overlay layout and reports readiness to the native bridge.
class EditorOverlayScriptCallback(
    private val host: NoteEditor,
    private val insetProvider: MutableState<Int>,
    private val overlayEnabled: MutableState<Boolean>,
    private val expectedAsset: AtomicReference<String?>
) : Function1<String?, Unit> {
    /**
     * The overlay flag is true only when overlay is enabled and loadedAsset is non-null and equal
     * to expectedAsset's current value, so a null loadedAsset gives false even if expectedAsset
     * also holds null. The flag and the inset are baked into the script text, so later state
     * changes apply only on the next call. In the script, the caret reveal waits two animation
     * frames and is skipped while IME composition runs or a primary pointer is down. After a
     * pointer is released it fires only for a tap that moved at most 8px on each axis.
     */
    override fun invoke(loadedAsset: String?) {
        // Runs before the WebView lookup, so the memo styling is applied even when there is no
        // WebView.
        host.applyMemoStyle()
        // Read from the host on every call rather than kept by this class, so whichever WebView
        // the host holds now receives the script.
        val webView: WebView? = host.webView
        // A repeat run reuses the layout saved on window.__prireLiaEditorLayout, calling apply
        // with the new inset, when the editor, container and overlay flag are unchanged. Otherwise
        // dispose removes its listeners and placeholder rule and restores every saved inline style
        // and the layout marker. apply checks the computed styles to within 1px, and also the
        // placeholder offset when the editor is empty. On a mismatch it disposes, clears the
        // overlay flag and falls back to the legacy layout. Without a WebView nothing is injected.
        if (webView != null) {
            // Given in device pixels. The script divides it by window.devicePixelRatio (1 if
            // absent) and clamps at 0, so 168 at ratio 2.625 gives 64 CSS px. The legacy layout
            // pads the body by 64px and sizes the container to 100dvh minus 64px. The overlay
            // layout pads the editor by half its computed top padding plus 64, so 32px becomes
            // 80px, and uses that value as scroll padding and as the empty placeholder's offset. A
            // focused caret whose top is above the container top plus 64 is scrolled into view: a
            // caret top of 40 lowers scrollTop by 24.
            val contentTopInset = insetProvider.value
            // notifyEditorReady is triggered in three ways: by a MutationObserver on the whole
            // document, by setters placed on window.editorApi and window.AndroidBridge, and by one
            // direct call. The setters are not placed when the property is already set or
            // non-configurable, and they forward to any existing accessor. The checks, readySent
            // and the observer disconnect make the layout and ready event happen once per run,
            // only after both globals and both editor elements exist. A capture-phase
            // compositionstart listener forwards IME starts to the bridge. The null callback
            // ignores the script's result.
            webView.evaluateJavascript(
                """
    window.isAndroidWebView = 'prireLia';
    window.__prireLiaEditorOverlayAsset = ${overlayEnabled.value && loadedAsset != null && loadedAsset == expectedAsset.get()};
    (function () {
        var readySent = false;
        var observer;
        var notifyEditorReady = function () {
            var editorContainer = document.querySelector('.markdown-editor');
            if (readySent || !window.editorApi || !document.querySelector('.tiptap-editor') || !window.AndroidBridge || !editorContainer) {
                return;
            }
            ${
                """
    (function () {
        var contentTopInsetCssPx = Math.max(0, ${contentTopInset} / (window.devicePixelRatio || 1));
        var editorContainer = document.querySelector('.markdown-editor');
        var editor = document.querySelector('.tiptap-editor');
        var previous = window.__prireLiaEditorLayout;
        if (previous && (previous.editor !== editor || previous.container !== editorContainer ||
            window.__prireLiaEditorOverlayAsset !== true)) {
            previous.dispose();
            previous = null;
        }

        var legacyLayout = function () {
            window.__prireLiaEditorLayoutMode = 'legacy';
            if (document.body) document.body.style.paddingTop = contentTopInsetCssPx + 'px';
            if (editorContainer) {
                editorContainer.style.height = 'calc(100dvh - ' + contentTopInsetCssPx + 'px)';
            }
        };
        var containerStyle = editorContainer && window.getComputedStyle(editorContainer);
        var editorStyle = editor && window.getComputedStyle(editor);
        // No public inset/overscroll API signature has been verified. Do not call one by name.
        var knownStructure = window.__prireLiaEditorOverlayAsset === true &&
            document.querySelectorAll('.markdown-editor').length === 1 &&
            document.querySelectorAll('.tiptap-editor').length === 1 &&
            editor && editor.matches('.ProseMirror.tiptap-editor') &&
            editor.closest('.markdown-editor') === editorContainer &&
            editor.parentElement && editor.parentElement.classList.contains('h-full') &&
            /^(auto|scroll)$/.test(containerStyle.overflowY) &&
            editorStyle.getPropertyValue('--editor-padding-block').trim() &&
            Number.isFinite(parseFloat(editorStyle.paddingTop)) &&
            window.CSS && CSS.supports('height', '100dvh');
        if (!knownStructure) {
            if (previous) previous.dispose();
            legacyLayout();
            return;
        }
        if (previous) {
            previous.apply(contentTopInsetCssPx);
            return;
        }

        // Halve only the web content gap; the full measured native header inset is added below.
        var basePaddingTop = parseFloat(editorStyle.paddingTop) * 0.5;
        var ownedStyles = [
            [document.body, 'padding-top'],
            [editorContainer, 'height'],
            [editorContainer, 'scroll-padding-top'],
            [editorContainer, 'overscroll-behavior-y'],
            [editor, 'padding-top'],
            [editor, '--prirelia-content-top'],
        ].map(function (entry) {
            return [entry[0], entry[1], entry[0].style.getPropertyValue(entry[1]),
                entry[0].style.getPropertyPriority(entry[1])];
        });
        var previousMarker = editor.getAttribute('data-prirelia-editor-layout');
        var placeholderStyle = document.createElement('style');
        placeholderStyle.textContent = '.ProseMirror.tiptap-editor[data-prirelia-editor-layout="overlay"]' +
            '[data-editor-empty="true"][data-placeholder]::before {' +
            'inset-block-start:var(--prirelia-content-top);}';
        document.head.appendChild(placeholderStyle);
        editor.setAttribute('data-prirelia-editor-layout', 'overlay');

        var inset = contentTopInsetCssPx;
        var composing = false;
        var revealFrame = 0;
        var pointerStart = null;
        var pointerMoved = false;
        var viewport = window.visualViewport;
        var safeTop = function () {
            return Math.max(editorContainer.getBoundingClientRect().top, viewport ? viewport.offsetTop : 0) + inset;
        };
        var revealObscuredCaret = function () {
            if (composing || document.activeElement !== editor || !editor.isConnected) return;
            var selection = window.getSelection();
            if (!selection || !selection.isCollapsed || selection.rangeCount !== 1 ||
                !editor.contains(selection.anchorNode) || !editor.contains(selection.focusNode)) return;
            var rect = selection.getRangeAt(0).getBoundingClientRect();
            var containerRect = editorContainer.getBoundingClientRect();
            var visibleTop = Math.max(containerRect.top, viewport ? viewport.offsetTop : 0);
            var visibleBottom = Math.min(containerRect.bottom,
                viewport ? viewport.offsetTop + viewport.height : window.innerHeight);
            var caretTop = safeTop();
            // Only compensate a live caret in the strip covered by native navigation.
            // Reading scroll never schedules this handler; do not move an offscreen selection.
            if (rect.height <= 0 || rect.bottom <= visibleTop || rect.top >= visibleBottom ||
                caretTop + rect.height >= visibleBottom || rect.top >= caretTop) return;
            editorContainer.scrollTop = Math.max(0, editorContainer.scrollTop - (caretTop - rect.top));
        };
        var scheduleReveal = function () {
            if (composing || revealFrame || pointerStart) return;
            // Let the asset's own input/focus selection reveal finish first.
            revealFrame = requestAnimationFrame(function () {
                revealFrame = requestAnimationFrame(function () {
                    revealFrame = 0;
                    revealObscuredCaret();
                });
            });
        };
        var beginComposition = function () { composing = true; };
        var endComposition = function () { composing = false; scheduleReveal(); };
        var input = function (event) { if (!event.isComposing) scheduleReveal(); };
        var pointerDown = function (event) {
            if (revealFrame) cancelAnimationFrame(revealFrame);
            revealFrame = 0;
            pointerStart = event.isPrimary ? {id: event.pointerId, x: event.clientX, y: event.clientY} : null;
            pointerMoved = false;
        };
        var pointerMove = function (event) {
            if (pointerStart && (Math.abs(event.clientX - pointerStart.x) > 8 ||
                Math.abs(event.clientY - pointerStart.y) > 8)) pointerMoved = true;
        };
        var pointerUp = function (event) {
            var wasTap = pointerStart && pointerStart.id === event.pointerId && !pointerMoved;
            pointerStart = null;
            if (wasTap) scheduleReveal();
        };
        var pointerCancel = function () { pointerStart = null; };
        var listeners = [
            ['focusin', scheduleReveal], ['input', input], ['keyup', scheduleReveal],
            ['pointerdown', pointerDown], ['pointermove', pointerMove],
            ['pointerup', pointerUp], ['pointercancel', pointerCancel], ['compositionstart', beginComposition],
            ['compositionend', endComposition],
        ];
        var dispose = function () {
            if (revealFrame) cancelAnimationFrame(revealFrame);
            listeners.forEach(function (entry) { editor.removeEventListener(entry[0], entry[1]); });
            window.removeEventListener('resize', scheduleReveal);
            if (viewport) viewport.removeEventListener('resize', scheduleReveal);
            placeholderStyle.remove();
            ownedStyles.forEach(function (entry) {
                if (entry[2]) entry[0].style.setProperty(entry[1], entry[2], entry[3]);
                else entry[0].style.removeProperty(entry[1]);
            });
            if (previousMarker === null) editor.removeAttribute('data-prirelia-editor-layout');
            else editor.setAttribute('data-prirelia-editor-layout', previousMarker);
            window.__prireLiaEditorLayout = null;
        };
        var apply = function (nextInset) {
            inset = nextInset;
            var paddingTop = basePaddingTop + inset;
            document.body.style.paddingTop = '0px';
            editorContainer.style.height = '100dvh';
            editorContainer.style.scrollPaddingTop = paddingTop + 'px';
            editorContainer.style.overscrollBehaviorY = 'contain';
            editor.style.paddingTop = paddingTop + 'px';
            editor.style.setProperty('--prirelia-content-top', paddingTop + 'px');
            // An unexpected style override must not silently hide the first line.
            var appliedContainerStyle = getComputedStyle(editorContainer);
            var layoutApplied = Math.abs(parseFloat(getComputedStyle(editor).paddingTop) - paddingTop) <= 1 &&
                Math.abs(parseFloat(getComputedStyle(document.body).paddingTop)) <= 1 &&
                Math.abs(parseFloat(appliedContainerStyle.scrollPaddingTop) - paddingTop) <= 1 &&
                appliedContainerStyle.overscrollBehaviorY === 'contain';
            if (editor.getAttribute('data-editor-empty') === 'true') {
                layoutApplied = layoutApplied &&
                    Math.abs(parseFloat(getComputedStyle(editor, '::before').insetBlockStart) - paddingTop) <= 1;
            }
            if (!layoutApplied) {
                dispose();
                contentTopInsetCssPx = nextInset;
                window.__prireLiaEditorOverlayAsset = false;
                legacyLayout();
                return;
            }
            window.__prireLiaEditorLayoutMode = 'overlay';
            scheduleReveal();
        };
        window.__prireLiaEditorLayout = {
            editor: editor, container: editorContainer, apply: apply, dispose: dispose, safeTop: safeTop,
        };
        listeners.forEach(function (entry) { editor.addEventListener(entry[0], entry[1]); });
        window.addEventListener('resize', scheduleReveal);
        if (viewport) viewport.addEventListener('resize', scheduleReveal);
        apply(contentTopInsetCssPx);
    })();
""".trimIndent()
            }
            readySent = true;
            observer.disconnect();
            document.querySelector('.tiptap-editor').addEventListener('compositionstart', function () {
                window.AndroidBridge.onJsEvent(JSON.stringify({event: 'compositionstart', data: null}));
            }, true);
            window.AndroidBridge.onJsEvent(JSON.stringify({event: 'ready', data: null}));
        };
        observer = new MutationObserver(notifyEditorReady);
        observer.observe(document.documentElement, {childList: true, subtree: true});
        var observeWindowProperty = function (propertyName) {
            var descriptor = Object.getOwnPropertyDescriptor(window, propertyName);
            if (window[propertyName] || (descriptor && !descriptor.configurable)) {
                return;
            }
            var propertyValue = descriptor && descriptor.value;
            Object.defineProperty(window, propertyName, {
                configurable: true,
                enumerable: descriptor ? descriptor.enumerable : true,
                get: function () {
                    return descriptor && descriptor.get ? descriptor.get.call(window) : propertyValue;
                },
                set: function (value) {
                    if (descriptor && descriptor.set) {
                        descriptor.set.call(window, value);
                    } else {
                        propertyValue = value;
                    }
                    notifyEditorReady();
                },
            });
        };
        observeWindowProperty('editorApi');
        observeWindowProperty('AndroidBridge');
        notifyEditorReady();
    })();
""".trimIndent(),
                null
            )
        }
    }
}
