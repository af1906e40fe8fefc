/*
 * Passes FfiGestureRecordingSession objects across the boundary as a 64-bit handle, written with
 * putLong and read with getLong.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGestureRecordingSession : FfiConverter<FfiGestureRecordingSession, Long> {
    /**
     * lower passes on the result of uniffiCloneHandle rather than the object itself. lift wraps an
     * incoming handle in a new session object without any lookup.
     */
    override fun lower(value: FfiGestureRecordingSession): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): FfiGestureRecordingSession = FfiGestureRecordingSession(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): FfiGestureRecordingSession = lift(buf.getLong())

    override fun allocationSize(value: FfiGestureRecordingSession) = 8UL

    override fun write(value: FfiGestureRecordingSession, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
