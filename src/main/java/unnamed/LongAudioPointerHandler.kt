/*
 * Pointer handler that passes its pointer scope and a LongAudioPointerBlock to CoroutineHelper.e.
 * The block is built from the coroutine scope and holder given at construction.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class LongAudioPointerHandler(
    private val scope: CoroutineScope,
    private val holder: LoadingStateHolder2
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        CoroutineHelper.e(this, null, null, LongAudioPointerBlock(scope, holder))
    }
}
