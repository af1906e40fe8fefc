/*
 * Classifies each down/up pair as a tap or a rightward swipe. Down position and time are kept in
 * Ref holders passed in from outside, and pressedCallback gets false on down and true on up or
 * cancel. A tap stores its up time in lastTapTime, and a fast rightward swipe calls onSwipeBack.
 * The two checks are independent, so one gesture can count as both.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SwipeBackTouchListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val downTime: Ref.LongRef,
    private val pressedCallback: (Boolean) -> Unit,
    private val touchSlop: Float,
    private val lastTapTime: AtomicLong,
    private val onSwipeBack: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        Logger.logMessage("setOnTouchListener $event", "OnPrireLia")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
                downTime.element = System.currentTimeMillis()
                pressedCallback.invoke(false)
            }

            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y
                val upTime = System.currentTimeMillis()
                val deltaX = upX - downX.element
                val deltaY = upY - downY.element

                // 判断为点击：无明显滑动 + 按下到抬起时间 < 1000ms
                if (abs(deltaX) <= touchSlop && abs(deltaY) <= touchSlop) {
                    // For example, a 2 px move in 300 ms counts as a tap.
                    if (upTime - downTime.element < 1000) {
                        lastTapTime.set(upTime)
                    }
                }
                // 判断为向右划：水平滑动 > 垂直滑动 + 水平方向为正
                if (abs(deltaX) > abs(deltaY) && deltaX > 0) {
                    val deltaT = upTime - downTime.element
                    // Speed is in pixels per millisecond. For example, 400 px over 200 ms gives
                    // 2.0, which passes the 1.6 threshold. A zero deltaT gives Infinity, which
                    // also passes.
                    val deltaX1 = deltaX.div(deltaT)
                    Logger.logMessage("deltaX v $deltaX1", "OnPrireLia")
                    if (deltaX1 > 1.6) {
                        onSwipeBack.invoke()
                    }
                }
                pressedCallback.invoke(true)
            }

            MotionEvent.ACTION_CANCEL -> {
                pressedCallback.invoke(true)
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
