/*
 * Suspending callable that emits AttachmentSource.Camera into the given PositionSourceState when
 * invoked.
 */
package unnamed

import unnamed.AttachmentSource
import unnamed.PositionSourceState

internal class AudioAttachmentMenuCoroutine(
    private val controller: PositionSourceState
) {

    suspend operator fun invoke() {
        controller.emit(AttachmentSource.Camera)
    }
}
