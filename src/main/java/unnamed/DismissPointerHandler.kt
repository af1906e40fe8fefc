/*
 * Installs a tap detector with an empty tap action, so taps are recognised but run nothing.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object DismissPointerHandler: PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { })
    }

}
