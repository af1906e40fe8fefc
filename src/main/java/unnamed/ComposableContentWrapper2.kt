/*
 * A composable that passes its close callback, sort options and modifier unchanged to
 * SyncSortPopup.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ComposableContentWrapper2(
    onClose: () -> Unit,
    sortOptions: SyncOptions,
    modifier: ComposableFunction
) {
    SyncSortPopup(onClose, sortOptions, modifier)
}
