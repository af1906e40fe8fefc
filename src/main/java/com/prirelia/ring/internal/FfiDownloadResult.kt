/*
 * Mutable record of one download: name, raw bytes, optional file type, codec kind, suspicious
 * flag.
 */
package com.prirelia.ring.internal

data class FfiDownloadResult (
    var name: kotlin.String, 
    var data: kotlin.ByteArray, 
    var fileType: kotlin.String?, 
    var codecKind: kotlin.String, 
    var suspicious: kotlin.Boolean
) {
    
    companion object
}
