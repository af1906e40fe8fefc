/*
 * save hands the view model's updateTags a one-element list holding only this URI.
 */
package unnamed

import android.net.Uri

class FavoriteUriSaveJob(
    private val viewModel: NoteDetailViewModel,
    private val uri: Uri
) {
    suspend fun save() {
        viewModel.updateTags(tags = listOf(uri))
    }
}
