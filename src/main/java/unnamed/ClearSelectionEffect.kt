/*
 * Emits null on the state's refresh signal instead of the selected id.
 */
package unnamed

internal suspend fun ClearSelectionEffect(
    state: TopicSelectionState,
) {
    state.refreshSignal.emit(null)
}
