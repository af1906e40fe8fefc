/*
 * Sends a null value through the switch state's channel, with no payload.
 */
package unnamed

suspend fun TopicCreateActionSheetFlowEmitSecond(state: SwitchState) {
    state.channel.emit(null)
}
