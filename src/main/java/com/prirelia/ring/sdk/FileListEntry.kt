/*
 * Describes one file list entry: index, total, size, name and raw bytes.
 */
package com.prirelia.ring.sdk

public data class FileListEntry(
    val index: UInt,
    val total: UInt,
    val size: UInt,
    val name: String,
    val raw: ByteArray,
)
