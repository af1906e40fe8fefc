/*
 * Re-emits the currently selected id on the state's refresh signal.
 */
package unnamed

internal suspend fun EmitCurrentValueEffect(
    state: TopicSelectionState,
) {
    state.refreshSignal.emit(state.selectedId.value)
}
