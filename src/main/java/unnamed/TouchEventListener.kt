package unnamed

import android.view.MotionEvent

/** Forwards a touch event to the onTouchEvent handler of the [TouchHost]. */
class TouchEventListener(
    private val host: TouchHost,
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Reads onTouchEvent on every call, so a replaced handler takes effect at once.
        host.onTouchEvent.invoke(event)
    }
}
