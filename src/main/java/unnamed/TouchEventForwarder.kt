/*
 * Forwards each touch event unchanged to the host's onTouchEvent callback.
 */
package unnamed

import android.view.MotionEvent

class TouchEventForwarder(private val host: TouchHost) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        host.onTouchEvent.invoke(event)
    }
}
