package com.lorleto.prirelia.common.ui.main

import android.net.Uri

class ImportUriListLambda(
    private val activity: MainActivity,
    private val uris: List<Uri?>,
) {
    suspend fun invoke() {
        // Null entries are dropped: the import takes uris.
        activity.handleSharedImages(activity, uris.filterNotNull())
    }
}
