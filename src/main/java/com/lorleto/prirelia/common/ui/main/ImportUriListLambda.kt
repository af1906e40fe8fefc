package com.lorleto.prirelia.common.ui.main

import android.net.Uri

class ImportUriListLambda(
    private val activity: MainActivity,
    private val uris: List<Uri?>,
) {
    suspend fun invoke() {
        // Null entries in the list are passed on unfiltered.
        activity.handleSharedImages(uris)
    }
}
