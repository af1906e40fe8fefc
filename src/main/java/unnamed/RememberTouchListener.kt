/*
 * Keeps one TouchHost across recompositions, installs the latest touch callback each time, and
 * detaches and clears any disallow-intercept handler.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun RememberTouchListener(
    onTouchListener: (MotionEvent) -> Boolean
): TouchHost {
    val host = remember { TouchHost() }
    host.onTouchListener = onTouchListener
    host.disallowInterceptHandler?.target = null
    host.disallowInterceptHandler = null
    return host
}
