/*
 * Collects the card repository's string-update flow with a StringCollector bound to controller.
 */
package unnamed

suspend fun collectString(controller: CardRecordingController) {
    controller.cardRepository.stringUpdates.flow.collect(StringCollector(controller))
}
