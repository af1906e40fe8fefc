/*
 * Answers the gate's pending request with false by emitting into its request channel.
 */
package unnamed

internal suspend fun TimePickerResetEffect(timePickerState: RequestGate) {
    timePickerState.requestChannel.emit(false)
}
