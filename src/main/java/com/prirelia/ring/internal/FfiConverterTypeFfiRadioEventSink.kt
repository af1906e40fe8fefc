/*
 * Passes a radio event sink across as one 8-byte Long handle, without a local handle map.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioEventSink : FfiConverter<FfiRadioEventSink, Long> {
    override fun lower(value: FfiRadioEventSink): Long = value.uniffiCloneHandle()

    /**
     * Each lift wraps the raw handle in a new object, so repeated lifts give distinct instances.
     */
    override fun lift(value: Long): FfiRadioEventSink = FfiRadioEventSink(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): FfiRadioEventSink = lift(buf.getLong())

    override fun allocationSize(value: FfiRadioEventSink) = 8UL

    override fun write(value: FfiRadioEventSink, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
