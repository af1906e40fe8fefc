/*
 * Runs the current tap action on each single tap unless suppression is set; onDown returns true so
 * the detector keeps tracking the gesture and can report the tap.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean

internal class TapGestureListener(
    private val isSuppressed: AtomicBoolean,
    private val onTapAction: MutableState<(() -> Unit)?>,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (!isSuppressed.get()) {
            onTapAction.value?.invoke()
        }
        return false
    }
}
