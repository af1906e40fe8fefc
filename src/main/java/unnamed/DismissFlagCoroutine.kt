/*
 * Emits false to the picker state's refresh channel, suspending if required.
 */
package unnamed

class DismissFlagCoroutine(private val state: DatePickerState) {
    suspend fun run() {
        state.refreshChannel.emit(false)
    }
}
