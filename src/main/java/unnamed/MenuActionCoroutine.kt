/*
 * Uploads the share list's sources through the view model, then clears the drawer selection once
 * the upload call returns.
 */
package unnamed

import android.content.Context

internal suspend fun MenuActionCoroutine(
    context: Context,
    viewModel: NoteViewModel2,
    shareList: List<NoteShareListRecord>,
    holder: DrawerStateHolder
) {
    uploadSources(context, viewModel, shareList)
    holder.clearSelection()
}
