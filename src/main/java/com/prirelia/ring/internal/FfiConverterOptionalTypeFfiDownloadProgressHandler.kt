/*
 * Serializes an optional FfiDownloadProgressHandler as a tag byte followed, when non-null, by
 * whatever FfiConverterTypeFfiDownloadProgressHandler writes for it.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFfiDownloadProgressHandler : FfiConverterRustBuffer<FfiDownloadProgressHandler?> {
    override fun read(buf: ByteBuffer): FfiDownloadProgressHandler? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // The tag has already been consumed here, so the nested read starts at the handler's own
        // bytes, matching the order write uses.
        return FfiConverterTypeFfiDownloadProgressHandler.read(buf)
    }

    override fun allocationSize(value: FfiDownloadProgressHandler?): ULong {
        if (value == null) {
            return 1UL
        }
        return 1UL + FfiConverterTypeFfiDownloadProgressHandler.allocationSize(value)
    }

    override fun write(value: FfiDownloadProgressHandler?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFfiDownloadProgressHandler.write(value, buf)
        }
    }
}
