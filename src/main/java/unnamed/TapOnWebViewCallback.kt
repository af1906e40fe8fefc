/*
 * Handles the JSON array returned by a page script that locates a tap target. When it describes a
 * usable point, the callback sends a synthetic down/up tap to the WebView at that point, then runs
 * a follow-up script. Otherwise it posts another attempt after a delay, or gives up. The LockState
 * must be acquired before the tap and is released with whether a tap went out; every path without
 * a tap releases it with false. The dispatching flag is set only while touch events are being
 * delivered, and clearing the running flag stops further retries.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.ValueCallback
import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

class TapOnWebViewCallback(
    private val retryIndex: Int,
    private val retryCount: Int,
    private val scope: CoroutineScope,
    private val resultHandler: LockState,
    private val sessionState: Callbacks,
    private val settings: NoteEditor,
    private val context: Context,
    private val webView: WebView,
    private val running: AtomicBoolean,
    private val dispatching: AtomicBoolean,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // A null or malformed value gives null and falls through to the retry path, as does an
        // array with fewer than four entries.
        val result = value?.let { raw ->
            runCatching { JSONArray(raw) }.getOrNull()
        }

        if (result != null && result.length() >= 4) {
            // The script reports a point in page units and two flags; once scaled the point must lie inside the view.
            val shouldDispatch = runCatching {
                val x = result.getDouble(0)
                val y = result.getDouble(1)
                val scale = webView.scale
                val width = webView.width
                val height = webView.height
                val textHit = result.getBoolean(2)
                val movedWithinSlop = result.getBoolean(3)
                val pixelX = (x * scale).toFloat()
                val pixelY = (y * scale).toFloat()

                // Example: x=100, y=50 at scale 2 gives pixel (200, 100), so the tap goes out only
                // when both flags are true and the view is at least 201 by 101 pixels. Any read
                // error makes the check false.
                x.isFinite() &&
                    y.isFinite() &&
                    scale > 0f &&
                    width > 0 &&
                    height > 0 &&
                    textHit &&
                    movedWithinSlop &&
                    pixelX.isFinite() &&
                    pixelY.isFinite() &&
                    pixelX >= 0f &&
                    pixelX < width &&
                    pixelY >= 0f &&
                    pixelY < height
            }.getOrDefault(false)

            if (shouldDispatch) {
                // When the lock is not acquired, it is still released with false, and no retry is
                // scheduled.
                if (!resultHandler.tryAcquire()) {
                    resultHandler.release(false)
                    return
                }

                // The point is read again because the values above were local to the check.
                val x = result.getDouble(0)
                val y = result.getDouble(1)
                val scale = webView.scale
                val pixelX = (x * scale).toFloat()
                val pixelY = (y * scale).toFloat()
                val downTime = SystemClock.uptimeMillis()
                var dispatched = false

                // Set true only for the duration of the touch delivery and the script call, and
                // reset in the finally block.
                dispatching.set(true)
                try {
                    webView.requestFocusFromTouch()
                    MotionEvent.obtain(
                        downTime,
                        downTime,
                        MotionEvent.ACTION_DOWN,
                        pixelX,
                        pixelY,
                        0,
                    ).let { event ->
                        try {
                            webView.dispatchTouchEvent(event)
                        } finally {
                            event.recycle()
                        }
                    }
                    // The up event shares the down time, and its event time is never earlier than
                    // it.
                    MotionEvent.obtain(
                        downTime,
                        maxOf(downTime, SystemClock.uptimeMillis()),
                        MotionEvent.ACTION_UP,
                        pixelX,
                        pixelY,
                        0,
                    ).let { event ->
                        try {
                            webView.dispatchTouchEvent(event)
                        } finally {
                            event.recycle()
                        }
                    }
                    // Set only after both events are delivered, so if either dispatch throws, the
                    // lock is released with false.
                    dispatched = true
                    val editable = settings.editable

                    // An editable note clears focus, a non-editable one marks the tap as handled,
                    // and ScriptResultCallback receives the script's result.
                    webView.evaluateJavascript(
                        TapScripts.script(markHandled = !editable, clearFocus = editable),
                        ScriptResultCallback(
                            webView = webView,
                            appActionBridge = settings,
                            scope = scope,
                            sessionState = sessionState,
                            context = context,
                        ),
                    )
                } finally {
                    dispatching.set(false)
                    resultHandler.release(dispatched)
                }
                return
            }
        }

        // Only indices 0 through 7 map to a delay. For example, index 8 or -1 gives null, which
        // ends in release(false).
        val retryDelay = retryIndex
            .takeIf { it in 0 until 8 }
            ?.let(TapScripts.RETRY_DELAYS::get)

        // A retry is posted only while running is set. The runnable receives this callback's
        // retryIndex and retryCount unchanged.
        if (retryDelay != null && running.get()) {
            webView.postDelayed(
                TapRetryRunnable(
                    retryCount = retryCount,
                    retryIndex = retryIndex,
                    scope = scope,
                    resultHandler = resultHandler,
                    sessionState = sessionState,
                    settings = settings,
                    context = context,
                    webView = webView,
                    running = running,
                    dispatching = dispatching,
                ),
                retryDelay,
            )
        } else {
            resultHandler.release(false)
        }
    }
}
