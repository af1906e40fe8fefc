/*
 * Emits null on the refresh signal when the summary template sheet is dismissed.
 */
package unnamed

internal suspend fun SummaryTemplateSheetEffect(
    state: TopicSelectionState,
) {
    state.refreshSignal.emit(null)
}
