/*
 * Passes callback objects as Long handles. Lowering inserts the object into handleMap and passes
 * the returned handle, lifting looks the handle up, and drop removes it.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

abstract class FfiConverterCallbackInterface<CallbackInterface : Any> : FfiConverter<CallbackInterface, Long> {
    val handleMap = UniffiHandleMap<CallbackInterface>()

    fun drop(handle: Long) {
        handleMap.remove(handle)
    }

    override fun lift(value: Long): CallbackInterface = handleMap.get(value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: CallbackInterface) = handleMap.insert(value)

    override fun allocationSize(value: CallbackInterface) = 8UL

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        // write calls lower, so every serialized write inserts the object into handleMap again.
        buf.putLong(lower(value))
    }
}
