/*
 * Emits null on the step state's channel, an event without any payload.
 */
package unnamed

suspend fun TopicCreateStepActionSheetEmit(step: TopicCreateStepState) {
    step.channel.emit(null)
}
