/*
 * Moves ring client listeners across as 8-byte Long handles. Each handle is either a native-backed
 * wrapper or a Kotlin object held in handleMap.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

// Kotlin implementations cross as odd handles into handleMap; even handles are objects of the
// native side.
object FfiConverterTypeFfiRingClientListener : FfiConverter<FfiRingClientListener, Long> {
    val handleMap = UniffiHandleMap<FfiRingClientListener>()

    /**
     * An Impl reuses its own handle and never enters handleMap. Any other listener is inserted
     * there, and the returned handle is sent.
     */
    override fun lower(value: FfiRingClientListener): Long = if (value is FfiRingClientListenerImpl) value.uniffiCloneHandle() else handleMap.insert(value)

    /**
     * Example: handle 6 has low bit 0 and becomes a new Impl, while handle 7 is removed from
     * handleMap and returned.
     */
    override fun lift(value: Long): FfiRingClientListener = if ((value and 1L) == 0L) FfiRingClientListenerImpl(UniffiWithHandle, value) else handleMap.remove(value)

    override fun read(buf: ByteBuffer): FfiRingClientListener = lift(buf.getLong())

    override fun allocationSize(value: FfiRingClientListener) = 8UL

    override fun write(value: FfiRingClientListener, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
