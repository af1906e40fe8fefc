/*
 * Classifies a URI from its content type and MediaSelector checks, returning a click-location
 * label, an audio flag and a file flag.
 */
package com.lorleto.prirelia.common.ui.main

import android.net.Uri

import unnamed.MediaSelector

internal fun resolveUriMetadataCoroutine(
    activity: MainActivity,
    uri: Uri,
): Triple<String, Boolean, Boolean> {
    // A null content type leaves the video flag false.
    val mimeType = activity.contentResolver.getType(uri)?.lowercase()
    val isVideo = mimeType?.startsWith("video/") == true
    // A video URI is never treated as a file: any type starting with "video/" forces the file flag
    // false and the label "video".
    val isFile = !isVideo && MediaSelector.isDocumentUri(activity, uri)
    val isAudio = MediaSelector.isAudioUri(activity, uri)
    val clickLocation = when {
        isVideo -> "video"
        isFile -> "file"
        else -> "other"
    }
    return Triple(clickLocation, isAudio, isFile)
}
