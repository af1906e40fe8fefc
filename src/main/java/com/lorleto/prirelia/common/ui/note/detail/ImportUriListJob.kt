/*
 * Imports every given URI in one call, then refreshes the view model.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.net.Uri

private suspend fun NoteDetailActivity.ImportUriListJob(uris: List<Uri>) {
    viewModel.importUris(uris)
    viewModel.refresh()
}
