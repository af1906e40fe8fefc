/*
 * Builds a new WebView2 on each Context call and attaches a touch listener that uses touch-start
 * refs belonging to that view. It then publishes the view into the Compose state and applies the
 * shared settings.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class WebViewFactory(
    private val webViewState: MutableState<WebView2?>,
    private val delegate: (Any?) -> Unit,
    private val touchSlop: Float,
    private val lastTouchTime: AtomicLong,
    private val consumeAdjacentTap: () -> Any
) : (Context) -> WebView2 {
    /**
     * Passes no AttributeSet and uses the platform webViewStyle as the default style attribute.
     */
    override fun invoke(ctx: Context): WebView2 = WebView2(ctx, null, android.R.attr.webViewStyle).apply {
        // Track touch start, shared with the touch listener
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()
        val downTime = Ref.LongRef()
        setOnTouchListener(SwipeBackTouchListener(downX, downY, downTime, delegate, touchSlop, lastTouchTime, consumeAdjacentTap))
        // Each invocation overwrites whatever view the state held before.
        webViewState.value = this
        
        // 设置 WebView 填充父容器
        layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 使用统一的配置方法
        configureWebSettings(this)
        // This is set after configureWebSettings, so it overrides any mixed-content mode that
        // method sets.
        settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        DebugLogger.log("""webViewClient go """, url, "OnPrireLia")
    }
}
