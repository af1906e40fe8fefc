/*
 * Calls onClick once for every tap that detectTapGestures recognises in the attached pointer input
 * region.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ClickPointerHandler(val onClick: () -> Unit): PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { onClick() })
    }

}
