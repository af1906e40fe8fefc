/*
 * Imports each shared URI in order, re-reading the share settings before every one to supply the
 * note parent id and tags.
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri
import unnamed.importShared

internal suspend fun importUrisCoroutine(activity: MainActivity, uris: List<Uri>) {
    for (uri in uris) {
        val settings = activity.mainViewModel.shareSettings()
        activity.mainViewModel.importShared(
            context = activity,
            uri,
            noteParentId = settings.parentId,
            tagIds = settings.tags
        )
    }
}
