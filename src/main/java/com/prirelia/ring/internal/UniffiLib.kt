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
        uniffiCallbackInterfaceFfiPlatformRadio.register(this)
        uniffiCallbackInterfaceFfiScanListener.register(this)
        uniffiCallbackInterfaceFfiRingClientListener.register(this)
        uniffiCallbackInterfaceFfiDownloadProgressHandler.register(this)
        uniffiCallbackInterfaceFfiPcmSink.register(this)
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

    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffiplatformradio(vtable: UniffiVTableCallbackInterfaceFfiPlatformRadio)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffiscanlistener(vtable: UniffiVTableCallbackInterfaceFfiScanListener)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffiringclientlistener(vtable: UniffiVTableCallbackInterfaceFfiRingClientListener)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffidownloadprogresshandler(vtable: UniffiVTableCallbackInterfaceFfiDownloadProgressHandler)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffipcmsink(vtable: UniffiVTableCallbackInterfaceFfiPcmSink)

    external fun uniffi_ring_ffi_fn_constructor_ffiringscanner_new(radio: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_clone_ffiringscanner(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiringscanner(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiringscanner_scan(handle: Long, listener: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringscanner_scan_with_customer_ids(handle: Long, listener: Long, customerIds: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringscanner_stop_scan(handle: Long): Long

    external fun uniffi_ring_ffi_fn_clone_ffiradioeventsink(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiradioeventsink(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_advertisement(handle: Long, operationId: Long, advertisement: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_connect_failed(handle: Long, operationId: Long, error: RustBuffer.ByValue, retryable: Byte, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnect_confirmed(handle: Long, operationId: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected(handle: Long, reason: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected_on_link(handle: Long, linkId: Long, reason: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_link_ready(handle: Long, linkId: Long, services: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notification(handle: Long, topic: RustBuffer.ByValue, payload: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notify_complete(handle: Long, operationId: RustBuffer.ByValue, ok: Byte, error: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_physical_connection(handle: Long, linkId: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_radio_state(handle: Long, snapshot: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_scan_failed(handle: Long, operationId: Long, reason: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_write_complete(handle: Long, operationId: RustBuffer.ByValue, ok: Byte, error: RustBuffer.ByValue, status: UniffiRustCallStatus)

    external fun uniffi_ring_ffi_fn_clone_ffirecordingsession(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffirecordingsession(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_start(handle: Long, options: RustBuffer.ByValue, sink: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_finish(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_abort(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_dropped_frames(handle: Long, status: UniffiRustCallStatus): Long

    external fun uniffi_ring_ffi_fn_clone_ffipcmsink(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffipcmsink(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_open_part(handle: Long, path: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_write(handle: Long, samples: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_finish(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_abort(handle: Long): Long

    external fun uniffi_ring_ffi_fn_clone_ffidownloadprogresshandler(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffidownloadprogresshandler(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffidownloadprogresshandler_on_progress(handle: Long, progress: RustBuffer.ByValue, status: UniffiRustCallStatus)

    external fun uniffi_ring_ffi_fn_constructor_ffigesturerecordingsession_new(options: RustBuffer.ByValue, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_clone_ffigesturerecordingsession(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffigesturerecordingsession(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_arm(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_disarm(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_armed(handle: Long, status: UniffiRustCallStatus): Byte
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_recording(handle: Long, status: UniffiRustCallStatus): Byte
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_last_audio_at(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_audio(handle: Long, timestamp: Double, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_key(handle: Long, keycode: Long, timestamp: Double, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_touch_audio_finish(handle: Long, timestamp: Double, status: UniffiRustCallStatus): Byte
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_poll(handle: Long, timestamp: Double, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_reset_recording(handle: Long, status: UniffiRustCallStatus)

    external fun uniffi_ring_ffi_fn_clone_ffiringclientlistener(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiringclientlistener(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiringclientlistener_on_event(handle: Long, event: RustBuffer.ByValue, status: UniffiRustCallStatus)
}
