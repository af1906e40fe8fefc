package com.lorleto.prirelia.common.ui.main

import android.net.Uri

class ImportSingleUriLambda(
    private val activity: MainActivity,
    private val uri: Uri?,
) {
    suspend fun invoke() {
        // Wraps the possibly null URI so the list-based import can take it.
        activity.handleSharedImages(listOf(uri))
    }
}
