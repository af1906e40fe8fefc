/*
 * Imports a shared URI into the home screen's current create context, so the imported item takes
 * that context's parent id and tags.
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri
import unnamed.currentCreateContext
import unnamed.importShared

class ImportSharedUriLambda(
    private val activity: MainActivity,
    private val uri: Uri,
) {
    suspend fun invoke() {
        val filterInfo = activity.homeViewModel.currentCreateContext()
        importShared(activity.homeViewModel, activity, uri, filterInfo.parentId, filterInfo.tags)
    }
}
