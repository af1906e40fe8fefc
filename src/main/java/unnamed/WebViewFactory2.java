/*
 * Function1 that builds the editor's WebView2 for the Context it receives and wires the view to
 * the NoteEditor. First it resets the editor state: the loaded and dirty flags are cleared, the
 * history restarts from the current markdown, readyFlag is set to false and the four pendingState
 * flags are cleared. It then stores the view in viewModel.webView and attaches layout, touch and
 * key listeners backed by the captured state. Finally it applies web settings and document-start
 * scripts and sets focusability from readOnly.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class WebViewFactory2 implements Function1 {
    public final NoteEditor viewModel;
    public final AtomicBoolean readyFlag;
    public final LockState pendingState;
    public final Context context;
    public final boolean readOnly;
    public final MutableState onLayoutChanged;
    public final MutableState onScrollChanged;
    public final AtomicBoolean tapFlag;
    public final MutableState onTap;
    public final MutableState onKey;

    public WebViewFactory2(NoteEditor viewModel, AtomicBoolean readyFlag, LockState pendingState,
                           Context context, boolean readOnly, MutableState onLayoutChanged,
                           MutableState onScrollChanged, AtomicBoolean tapFlag,
                           MutableState onTap, MutableState onKey) {
        this.viewModel = viewModel;
        this.readyFlag = readyFlag;
        this.pendingState = pendingState;
        this.context = context;
        this.readOnly = readOnly;
        this.onLayoutChanged = onLayoutChanged;
        this.onScrollChanged = onScrollChanged;
        this.tapFlag = tapFlag;
        this.onTap = onTap;
        this.onKey = onKey;
    }

    @Override
    public final Object invoke(final Object context) {
        NoteEditor viewModel = this.viewModel;
        Context ctx = (Context) context;

        WebView2 webView = new WebView2(ctx, null, android.R.attr.webViewStyle);

        // A new view starts with no page loaded, so the load and dirty flags go off and
        // resetHistory restarts from the markdown the editor holds now.
        viewModel.loadState.loaded = false;
        viewModel.dirty = false;
        viewModel.resetHistory((String) viewModel._markdown.getValue());

        this.readyFlag.set(false);

        LockState pendingState = this.pendingState;
        // The four page flags are cleared inside one synchronized block, so code that locks
        // pendingState sees them all reset together.
        synchronized (pendingState) {
            pendingState.pageStarted = false;
            pendingState.pageFinished = false;
            pendingState.contentLoaded = false;
            pendingState.editorReady = false;
        }

        viewModel.webView = webView;

        webView.addOnLayoutChangeListener(
                new WebViewLayoutListener(webView, this.onLayoutChanged, this.onScrollChanged)
        );

        // Taps go through a GestureDetector built on the captured context, and the touch listener
        // forwards events to it.
        GestureDetector gestureDetector = new GestureDetector(
                this.context,
                new EditorGestures.TapListener(this.tapFlag, this.onTap)
        );

        webView.setOnTouchListener(new TouchListener(gestureDetector));

        webView.setOnKeyListener(new KeyListener(this.onKey));

        webView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        // Color 0 is fully transparent, so whatever lies behind the view shows through.
        webView.setBackgroundColor(0);
        WebViewUtilsKt.configureWebSettings(webView);

        // readOnly is joined in as text, for example "window.isReadonly = true;". Each script is
        // added only when FeatureUtils reports DOCUMENT_START_SCRIPT, with the single origin
        // pattern "*".
        String script = "window.isReadonly = " + this.readOnly + ";";
        if (FeatureUtils.isFeatureEnabled("DOCUMENT_START_SCRIPT")) {
            WebViewScripts.addDocumentStartScript(webView, script, FeatureUtils.singletonSet("*"));
        }

        if (FeatureUtils.isFeatureEnabled("DOCUMENT_START_SCRIPT")) {
            WebViewScripts.addDocumentStartScript(webView, "window.isAndroidWebView = 'prireLia';", FeatureUtils.singletonSet("*"));
        }

        // A read-only editor cannot take focus by touch or otherwise, and an editable one can.
        boolean isEnabled = !this.readOnly;
        webView.setFocusable(isEnabled);
        webView.setFocusableInTouchMode(isEnabled);

        return webView;
    }
}
