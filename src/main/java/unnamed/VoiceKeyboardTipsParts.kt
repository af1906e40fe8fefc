package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewAssetLoader
import com.lorleto.prirelia.common.ui.main.root.LifecycleObserverDisposable
import com.lorleto.prirelia.common.ui.main.root.TipsWebViewClient
import com.lorleto.prirelia.common.ui.main.root.TitleChromeClient
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardTipsActivity
import com.lorleto.prirelia.common.ui.main.root.WebViewDisposable

// The keyboard tips page's (VoiceKeyboardTipsContent) remembered values and effects, written from its calls.

/** The tips' page stack, saved with the screen: empty at first (the tips' first page). */
class TipsListInitializer : () -> MutableState<List<String>> {
    override fun invoke(): MutableState<List<String>> = mutableStateOf(emptyList())
}

/** Back (gesture and the title bar's button): leaves the page opened last, or the screen on the first page. */
class TipsBackAction(private val activity: VoiceKeyboardTipsActivity, private val pages: MutableState<List<String>>) : () -> Unit {
    override fun invoke() {
        if (pages.value.isEmpty()) activity.finish() else pages.value = pages.value.dropLast(1)
    }
}

/** Hands a call on to the action it holds. */
class ThunkForwarder(private val target: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = target()
}

/** Re-reads the keyboard's readiness on each resume while the page is shown. */
class LifecycleEffect(
    private val lifecycle: Lifecycle,
    private val activity: VoiceKeyboardTipsActivity,
    private val keyboardReady: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = OnResumeObserver(activity, keyboardReady)
        lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycle, observer)
    }
}

/** Destroys the page's web view when the page leaves. */
class WebViewCleanupEffect(private val webView: MutableState<WebView?>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = WebViewDisposable(webView)
}

/** Makes the web view that shows the bundled tips page (assets/voice_keyboard_tips.html). */
class TipsWebViewFactory(
    private val lang: String,
    private val title: MutableState<String>,
    private val isPageLoaded: MutableState<Boolean>,
    private val activity: VoiceKeyboardTipsActivity,
    private val pages: MutableState<List<String>>,
    private val keyboardReady: MutableState<Boolean>,
    private val webView: MutableState<WebView?>,
) : (Context) -> WebView {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): WebView = WebView(context).also { view ->
        view.settings.javaScriptEnabled = true
        val assets = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .build()
        view.webViewClient = TipsWebViewClient(isPageLoaded, assets)
        view.webChromeClient = TitleChromeClient(title)
        webView.value = view
        view.loadUrl("https://appassets.androidplatform.net/assets/voice_keyboard_tips.html")
    }
}
