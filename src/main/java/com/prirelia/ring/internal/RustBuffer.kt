/*
 * Mirrors the native buffer struct so JNA can pass it by value. alloc gets one from the native
 * allocator and rejects a null data pointer, and free hands it back. asByteBuffer returns a
 * big-endian JNA view of the native bytes, or null when data is null.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Bytes owned by the native side (capacity, length and data, as `ring_ffi` lays them out). Only the
 * native library allocates and frees them.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0

    @JvmField var len: Long = 0

    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        fun alloc(size: ULong = 0UL): ByValue =
            uniffiRustCall { status -> UniffiLib.ffi_ring_ffi_rustbuffer_alloc(size.toLong(), status) }.also {
                if (it.data == null) {
                    throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
                }
            }

        fun free(buf: ByValue) = uniffiRustCall { status -> UniffiLib.ffi_ring_ffi_rustbuffer_free(buf, status) }
    }

    /**
     * Copies the three fields, not the bytes, so afterwards both structs describe the same native
     * memory.
     */
    fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len)?.also { it.order(ByteOrder.BIG_ENDIAN) }
}
