/*
 * Renders a sort menu in two sections. The first is a folder filter with rows for all folders,
 * unfiled notes and each item from the view model. The second holds four sort-order rows. A row is
 * marked when its filter or order equals selectionMode or updateOrder. Its callback is remembered
 * per sortState, and per topic for item rows, so the callback is rebuilt only when those keys
 * change.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
private fun ColumnScope.SortOptionsContent(
    selectionMode: NoteFolderFilter,
    sortState: SearchViewModel,
    updateOrder: SortOrder,
    stateHolder: MutableState<Boolean>,
) {
    SurfaceHelper.menuItem(
        remember { aks() },
        null,
        false,
        null,
        ytc.a,
    )

    SearchHintPanel(
        remember(sortState) { sli(1, sortState, stateHolder) },
        stringResource(2132017174),
        selectionMode == NoteFolderFilter.AllFolders,
    )

    SearchHintPanel(
        remember(sortState) { bks(sortState, stateHolder) },
        stringResource(2132020447),
        selectionMode == NoteFolderFilter.UnfiledFilter,
    )

    // One row per entry of itemsState, and its remember call is keyed by the topic as well, so
    // each row keeps its own callback.
    sortState.itemsState.value
        .forEach { topic ->
            SearchHintPanel(
                remember(sortState, topic) { cks(sortState, topic, stateHolder) },
                topic.name,
                selectionMode == NoteFolderFilter.FolderFilter(topic.id),
            )
        }

    // The divider uses a resource color at 10% alpha.
    SearchDivider(color = colorResource(2131099920).copy(alpha = 0.1f))

    SurfaceHelper.menuItem(
        remember { dks() },
        null,
        false,
        null,
        ytc.b,
    )

    // Labels join a kind string and a direction string with a middle dot. Both update rows share
    // the first part, and both newest rows share the second.
    SearchHintPanel(
        remember(sortState) { eks(sortState, stateHolder) },
        stringResource(2132017180) + " \u00b7 " + stringResource(2132019138),
        updateOrder == SortOrder.UPDATE_NEWEST,
    )

    SearchHintPanel(
        remember(sortState) { fks(sortState, stateHolder) },
        stringResource(2132017180) + " \u00b7 " + stringResource(2132019139),
        updateOrder == SortOrder.UPDATE_OLDEST,
    )

    SearchHintPanel(
        remember(sortState) { yli(1, sortState, stateHolder) },
        stringResource(2132017178) + " \u00b7 " + stringResource(2132019138),
        updateOrder == SortOrder.CREATE_NEWEST,
    )

    SearchHintPanel(
        remember(sortState) { hks(sortState, stateHolder) },
        stringResource(2132017178) + " \u00b7 " + stringResource(2132019139),
        updateOrder == SortOrder.CREATE_OLDEST,
    )
}
