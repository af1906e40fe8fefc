/*
 * Turns a URI into a file, uploads its path with the current upload option, then refreshes.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.net.Uri
import settings.AppSettings
import util.UriFiles

private suspend fun NoteDetailActivity.UploadFromUriJob(uri: Uri) {
    // A null file ends the job early, so neither upload nor refresh runs.
    val file = UriFiles.toFile(this, uri) ?: return
    viewModel.uploadFile(
        file.path,
        AppSettings.uploadOption().value
    )
    viewModel.refresh()
}
