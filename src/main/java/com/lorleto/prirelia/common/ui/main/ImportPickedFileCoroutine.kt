/*
 * Hands a picked URI to importShared together with the home view model, the activity, and the
 * create context's parent id and tags.
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri

import unnamed.CurrentCreateContext
import unnamed.importShared

internal suspend fun importPickedFileCoroutine(
    activity: MainActivity,
    uri: Uri,
    createContext: CurrentCreateContext,
) {
    importShared(
        activity.homeViewModel,
        activity,
        uri,
        createContext.parentId,
        createContext.tags
    )
}
