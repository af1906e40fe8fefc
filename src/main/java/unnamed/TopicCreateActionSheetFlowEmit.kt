/*
 * Emits null on the switch state's channel, an event carrying no value.
 */
package unnamed

suspend fun TopicCreateActionSheetFlowEmit(state: SwitchState) {
    state.channel.emit(null)
}
