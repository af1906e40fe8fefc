/*
 * Hides the owner's picker by emitting false to its visibleFlow; run suspends for as long as that
 * emit does.
 */
package unnamed

class ShareDismissAction(
    val owner: PhotoNotePicker
) {
    suspend fun run() {
        owner.visibleFlow.emit(false)
    }
}
