package com.prirelia.ring.internal

import java.nio.ByteBuffer

// Kotlin implementations cross as odd handles into handleMap; even handles are objects of the
// native side.
object FfiConverterTypeFfiPlatformRadio : FfiConverter<FfiPlatformRadio, Long> {
    val handleMap = UniffiHandleMap<FfiPlatformRadio>()

    override fun lower(value: FfiPlatformRadio): Long = handleMap.insert(value)

    override fun lift(value: Long): FfiPlatformRadio = handleMap.remove(value)

    override fun read(buf: ByteBuffer): FfiPlatformRadio = lift(buf.getLong())

    override fun allocationSize(value: FfiPlatformRadio) = 8UL

    override fun write(value: FfiPlatformRadio, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
