package com.prirelia.ring.internal

import java.nio.ByteBuffer

// Kotlin implementations cross as odd handles into handleMap; even handles are objects of the
// native side.
object FfiConverterTypeFfiScanListener : FfiConverter<FfiScanListener, Long> {
    val handleMap = UniffiHandleMap<FfiScanListener>()

    override fun lower(value: FfiScanListener): Long = handleMap.insert(value)

    override fun lift(value: Long): FfiScanListener = handleMap.remove(value)

    override fun read(buf: ByteBuffer): FfiScanListener = lift(buf.getLong())

    override fun allocationSize(value: FfiScanListener) = 8UL

    override fun write(value: FfiScanListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
