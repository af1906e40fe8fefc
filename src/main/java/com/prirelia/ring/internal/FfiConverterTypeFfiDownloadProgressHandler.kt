/*
 * Passes FfiDownloadProgressHandler objects across the boundary as 64-bit handles, which write and
 * read carry as 8 bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

// Kotlin implementations cross as odd handles into handleMap; even handles are objects of the
// native side.
object FfiConverterTypeFfiDownloadProgressHandler : FfiConverter<FfiDownloadProgressHandler, Long> {
    /**
     * Holds Kotlin-side handlers while only their handle crosses. lower inserts into it, and lift
     * takes entries out with remove.
     */
    val handleMap = UniffiHandleMap<FfiDownloadProgressHandler>()

    override fun lower(value: FfiDownloadProgressHandler): Long = if (value is FfiDownloadProgressHandlerImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    /**
     * Handle 6 has its low bit clear, so it is wrapped as an FfiDownloadProgressHandlerImpl.
     * Handle 7 is odd, so it is removed from handleMap and returned.
     */
    override fun lift(value: Long): FfiDownloadProgressHandler = if ((value and 1L) == 0L) FfiDownloadProgressHandlerImpl(UniffiWithHandle, value) else handleMap.remove(value)

    override fun read(buf: ByteBuffer): FfiDownloadProgressHandler = lift(buf.getLong())

    override fun allocationSize(value: FfiDownloadProgressHandler) = 8UL

    override fun write(value: FfiDownloadProgressHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
