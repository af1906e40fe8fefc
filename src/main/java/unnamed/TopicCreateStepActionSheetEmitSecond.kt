/*
 * Sends a null value through the step state's channel, carrying no data.
 */
package unnamed

suspend fun TopicCreateStepActionSheetEmitSecond(step: TopicCreateStepState) {
    step.channel.emit(null)
}
