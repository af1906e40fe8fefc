/*
 * Emits true to the picker state's refresh channel, suspending if required.
 */
package unnamed

class ShowFlagCoroutine(private val state: DatePickerState) {
    suspend fun run() {
        state.refreshChannel.emit(true)
    }
}
