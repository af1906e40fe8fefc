/*
 * Holds one file-list entry: its index among total, size, name and raw bytes.
 */
package com.prirelia.ring.internal

data class FfiFileListEntry (
    var `index`: kotlin.UInt, 
    var `total`: kotlin.UInt, 
    var `size`: kotlin.UInt, 
    var `name`: kotlin.String, 
    var `raw`: kotlin.ByteArray
) {
    companion object
}
