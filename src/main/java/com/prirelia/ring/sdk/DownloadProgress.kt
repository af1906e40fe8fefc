/*
 * Reports download progress as received and total counts with a percentage.
 */
package com.prirelia.ring.sdk

public data class DownloadProgress(
    val received: ULong,
    val total: ULong,
    val percent: Double,
)
