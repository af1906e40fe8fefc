/*
 * Wraps a call to AndroidComposeView.J with a stored MotionEvent and view as a no-argument
 * function that returns the call's result.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

class DispatchTouchEventLambda(val event: MotionEvent, val view: AndroidComposeView) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return AndroidComposeView.J(event, view)
    }
}
