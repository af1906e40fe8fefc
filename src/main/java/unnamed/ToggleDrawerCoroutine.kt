/*
 * For a syncable list item this marks the view model refreshed now. Otherwise it updates the
 * drawer state with both flags true. In either case drawerOpen becomes true.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal fun ToggleDrawerCoroutine(
    state: MutableState<ListItem?>, viewModel: NoteViewModel2, drawerOpen: MutableState<Boolean>
) {
    val isSyncable = state.value is ListItem.Syncable
    if (isSyncable) {
        viewModel.markRefreshedNow()
    } else {
        viewModel.drawerState.update(true, true)
    }
    drawerOpen.value = true
}
