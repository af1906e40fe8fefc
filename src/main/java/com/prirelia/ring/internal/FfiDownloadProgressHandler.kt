/*
 * Receives each FfiDownloadProgress during downloadFileFull, which also accepts null instead.
 */
package com.prirelia.ring.internal

interface FfiDownloadProgressHandler {
    fun onProgress(progress: FfiDownloadProgress)

    companion object
}
