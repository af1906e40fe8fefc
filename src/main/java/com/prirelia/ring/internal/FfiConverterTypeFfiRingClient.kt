/*
 * Passes a ring client object as an 8-byte Long handle in both directions, with no local handle
 * map.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRingClient : FfiConverter<FfiRingClient, Long> {
    override fun lower(value: FfiRingClient): Long = value.uniffiCloneHandle()

    /**
     * Each lift creates a fresh wrapper around the handle.
     */
    override fun lift(value: Long): FfiRingClient = FfiRingClient(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): FfiRingClient = lift(buf.getLong())

    override fun allocationSize(value: FfiRingClient) = 8UL

    override fun write(value: FfiRingClient, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
