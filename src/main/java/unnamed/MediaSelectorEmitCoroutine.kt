/*
 * Emits the enabled flag once into the owner's event flow.
 */
package unnamed

class MediaSelectorEmitCoroutine(
    private val owner: MediaSelector,
    private val enabled: Boolean,
) {
    suspend fun run() {
        owner.eventFlow.emit(enabled)
    }
}
