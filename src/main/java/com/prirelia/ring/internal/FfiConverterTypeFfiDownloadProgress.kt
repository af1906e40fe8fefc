/*
 * Converts FfiDownloadProgress (ULongs received and total, then a Double percent) to and from a
 * ByteBuffer. All three fields have fixed width, and read, write and allocationSize keep the same
 * order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiDownloadProgress : FfiConverterRustBuffer<FfiDownloadProgress> {
    override fun read(buf: ByteBuffer): FfiDownloadProgress {
        return FfiDownloadProgress(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: FfiDownloadProgress) = (
        FfiConverterULong.allocationSize(value.received) +
        FfiConverterULong.allocationSize(value.total) +
        FfiConverterDouble.allocationSize(value.percent)
    )

    /**
     * percent is carried exactly as given; nothing here derives it from received and total.
     */
    override fun write(value: FfiDownloadProgress, buf: ByteBuffer) {
        FfiConverterULong.write(value.received, buf)
        FfiConverterULong.write(value.total, buf)
        FfiConverterDouble.write(value.percent, buf)
    }
}
