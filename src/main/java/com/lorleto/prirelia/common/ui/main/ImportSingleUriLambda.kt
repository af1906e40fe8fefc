package com.lorleto.prirelia.common.ui.main

import android.net.Uri

class ImportSingleUriLambda(
    private val activity: MainActivity,
    private val uri: Uri?,
) {
    suspend fun invoke() {
        // Wraps the URI (none when null) so the list-based import can take it.
        activity.handleSharedImages(activity, listOfNotNull(uri))
    }
}
