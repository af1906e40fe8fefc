/*
 * Emits true on the photo note picker's event channel, suspending as long as that channel's emit
 * does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ShareAcceptEmitTrue(
    private val photoNotePicker: PhotoNotePicker,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        photoNotePicker.eventChannel.emit(true)
    }
}
