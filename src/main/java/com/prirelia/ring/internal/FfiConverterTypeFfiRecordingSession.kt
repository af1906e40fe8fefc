/*
 * Carries a recording session object as an 8-byte Long handle. lower takes
 * value.uniffiCloneHandle(), and lift wraps a handle in a new session.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRecordingSession : FfiConverter<FfiRecordingSession, Long> {
    override fun lower(value: FfiRecordingSession): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): FfiRecordingSession = FfiRecordingSession(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): FfiRecordingSession = lift(buf.getLong())

    /**
     * 8 bytes is the size of the Long that write puts with putLong.
     */
    override fun allocationSize(value: FfiRecordingSession) = 8UL

    override fun write(value: FfiRecordingSession, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
