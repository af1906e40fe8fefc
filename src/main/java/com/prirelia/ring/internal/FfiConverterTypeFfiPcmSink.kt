package com.prirelia.ring.internal

import java.nio.ByteBuffer

// Kotlin implementations cross as odd handles into handleMap; even handles are objects of the
// native side.
object FfiConverterTypeFfiPcmSink : FfiConverter<FfiPcmSink, Long> {
    val handleMap = UniffiHandleMap<FfiPcmSink>()

    override fun lower(value: FfiPcmSink): Long = if (value is FfiPcmSinkImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    override fun lift(value: Long): FfiPcmSink = if ((value and 1L) == 0L) FfiPcmSinkImpl(UniffiWithHandle, value) else handleMap.remove(value)

    override fun read(buf: ByteBuffer): FfiPcmSink = lift(buf.getLong())

    override fun allocationSize(value: FfiPcmSink) = 8UL

    override fun write(value: FfiPcmSink, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
