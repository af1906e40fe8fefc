/*
 * Wraps a single URI in a one-element list and passes it to MainActivity.handleSharedImages.
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri

import unnamed.ListFactory

internal suspend fun importUriCoroutine(
    activity: MainActivity,
    uri: Uri,
) {
    MainActivity.handleSharedImages(activity, ListFactory.of(uri))
}
