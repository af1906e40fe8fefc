/*
 * Bundles a downloaded file's name, bytes, optional type, codec kind and suspicious flag.
 */
package com.prirelia.ring.sdk

public data class DownloadResult(
    val name: String,
    val data: ByteArray,
    val fileType: String?,
    val codecKind: String,
    val suspicious: Boolean,
)
