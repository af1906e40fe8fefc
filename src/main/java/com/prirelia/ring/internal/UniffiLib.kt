package com.prirelia.ring.internal

import com.sun.jna.Native

/**
 * The native functions of `ring_ffi`, bound by name through JNA when this object is first used,
 * after IntegrityCheckingUniffiLib has checked the library's contract version and checksums.
 */
object UniffiLib {
    init {
        IntegrityCheckingUniffiLib.INSTANCE
        Native.register(UniffiLib::class.java, findLibraryName("ring_ffi"))
    }

    @JvmField
    val CLEANER: UniffiCleaner = JavaLangRefCleaner()

    external fun ffi_ring_ffi_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_ring_ffi_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)

    external fun ffi_ring_ffi_rust_future_poll_void(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_void(handle: Long, status: UniffiRustCallStatus)
    external fun ffi_ring_ffi_rust_future_free_void(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_i8(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_i8(handle: Long, status: UniffiRustCallStatus): Byte
    external fun ffi_ring_ffi_rust_future_free_i8(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_u8(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_u8(handle: Long, status: UniffiRustCallStatus): Byte
    external fun ffi_ring_ffi_rust_future_free_u8(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_i16(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_i16(handle: Long, status: UniffiRustCallStatus): Short
    external fun ffi_ring_ffi_rust_future_free_i16(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_u16(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_u16(handle: Long, status: UniffiRustCallStatus): Short
    external fun ffi_ring_ffi_rust_future_free_u16(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_u32(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_u32(handle: Long, status: UniffiRustCallStatus): Int
    external fun ffi_ring_ffi_rust_future_free_u32(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_f64(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_f64(handle: Long, status: UniffiRustCallStatus): Double
    external fun ffi_ring_ffi_rust_future_free_f64(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_rust_buffer(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_rust_buffer(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_ring_ffi_rust_future_free_rust_buffer(handle: Long)
}
