/*
 * Answers the gate's pending request with true by emitting into its request channel.
 */
package unnamed

internal suspend fun TimePickerSetEffect(timePickerState: RequestGate) {
    timePickerState.requestChannel.emit(true)
}
