/*
 * Imports one URI as a single-item list, then refreshes the view model.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.net.Uri

private suspend fun NoteDetailActivity.ImportSingleUriJob(uri: Uri) {
    viewModel.importUris(listOf(uri))
    viewModel.refresh()
}
