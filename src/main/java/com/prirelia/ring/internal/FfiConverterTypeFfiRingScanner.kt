/*
 * Passes a ring scanner as an 8-byte Long handle. lower takes value.uniffiCloneHandle(), and lift
 * wraps the handle.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRingScanner : FfiConverter<FfiRingScanner, Long> {
    override fun lower(value: FfiRingScanner): Long = value.uniffiCloneHandle()

    /**
     * There is no map lookup: any Long becomes a new scanner wrapper.
     */
    override fun lift(value: Long): FfiRingScanner = FfiRingScanner(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): FfiRingScanner = lift(buf.getLong())

    override fun allocationSize(value: FfiRingScanner) = 8UL

    override fun write(value: FfiRingScanner, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
