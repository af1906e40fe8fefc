/*
 * Binds the native entry points of ring_ffi as JNA direct-mapped external functions, once, on
 * first use of this object. Functions that take a UniffiRustCallStatus run to completion and
 * report Rust errors through that struct. Functions that return a Long and take no status are
 * UniFFI async methods: the Long is a future handle, driven by the matching
 * ffi_ring_ffi_rust_future poll, complete and free functions. Native objects cross as Long
 * handles, and strings, records, options and lists cross as RustBuffer.ByValue.
 */
package com.prirelia.ring.internal

import com.sun.jna.Native

/**
 * The native functions of `ring_ffi`, bound by name through JNA when this object is first used,
 * after IntegrityCheckingUniffiLib has checked the library's contract version and checksums.
 */
object UniffiLib {
    /**
     * Kotlin runs this block once, on first access, in source order. The integrity object is
     * initialized before any symbol is bound. Binding happens before the five callback-interface
     * objects receive this object, so the init_callback_vtable functions declared below are
     * already bound when they get it.
     */
    init {
        // The value is discarded; referencing it forces that object to initialize before anything
        // here is bound.
        IntegrityCheckingUniffiLib.INSTANCE
        // JNA direct mapping binds each external function below to the exported symbol with
        // exactly its name. Its parameter types and order are taken as the native signature
        // without any check, so renaming a function or reordering its parameters breaks the call.
        // Long carries 64-bit handles and integers, and Byte carries 8-bit values.
        Native.register(UniffiLib::class.java, findLibraryName("ring_ffi"))
        uniffiCallbackInterfaceFfiPlatformRadio.register(this)
        uniffiCallbackInterfaceFfiScanListener.register(this)
        uniffiCallbackInterfaceFfiRingClientListener.register(this)
        uniffiCallbackInterfaceFfiDownloadProgressHandler.register(this)
        uniffiCallbackInterfaceFfiPcmSink.register(this)
    }

    @JvmField
    val CLEANER: UniffiCleaner = JavaLangRefCleaner()

    /**
     * RustBuffer.alloc wraps this call and rejects a null data pointer. Under UniFFI's ownership
     * rules, a RustBuffer passed as an argument is taken over by Rust and must not be freed or
     * reused afterwards. A RustBuffer returned by any function here belongs to the caller until it
     * is given once to ffi_ring_ffi_rustbuffer_free.
     */
    external fun ffi_ring_ffi_rustbuffer_alloc(size: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_ring_ffi_rustbuffer_free(buf: RustBuffer.ByValue, status: UniffiRustCallStatus)

    /**
     * There is one poll/complete/free triple per result type, and the async function's Rust return
     * type decides which triple to use; using another type's complete reads the result with the
     * wrong layout. In UniFFI's protocol, poll is given a continuation callback and a data value
     * that is passed back to it, and is repeated until the callback signals ready. complete is
     * then called once: it returns the value and reports errors through status. free is called
     * once at the end.
     */
    external fun ffi_ring_ffi_rust_future_poll_void(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_void(handle: Long, status: UniffiRustCallStatus)
    external fun ffi_ring_ffi_rust_future_free_void(handle: Long)
    external fun ffi_ring_ffi_rust_future_poll_i8(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_i8(handle: Long, status: UniffiRustCallStatus): Byte
    external fun ffi_ring_ffi_rust_future_free_i8(handle: Long)
    /**
     * Unsigned results arrive in signed JVM types of the same width. A u8 of 200 arrives as the
     * Byte -56 and must be masked with 0xFF to read 200. The u16 and u32 variants behave alike;
     * for example, a u32 of 4294967295 arrives as the Int -1.
     */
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
    /**
     * Under UniFFI, compound results such as strings, records, enums, options and lists come
     * through this triple as one RustBuffer that the caller then owns and must free.
     */
    external fun ffi_ring_ffi_rust_future_poll_rust_buffer(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long)
    external fun ffi_ring_ffi_rust_future_complete_rust_buffer(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_ring_ffi_rust_future_free_rust_buffer(handle: Long)

    /**
     * Each function takes a vtable struct, the table of function pointers native code uses to call
     * into JVM implementations. Under UniFFI the native side keeps that pointer. JNA callbacks and
     * structures also need strong references, so the vtable and its callbacks must stay reachable
     * for as long as the library may call them, or the garbage collector can reclaim memory native
     * code still uses.
     */
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffiplatformradio(vtable: UniffiVTableCallbackInterfaceFfiPlatformRadio)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffiscanlistener(vtable: UniffiVTableCallbackInterfaceFfiScanListener)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffiringclientlistener(vtable: UniffiVTableCallbackInterfaceFfiRingClientListener)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffidownloadprogresshandler(vtable: UniffiVTableCallbackInterfaceFfiDownloadProgressHandler)
    external fun uniffi_ring_ffi_fn_init_callback_vtable_ffipcmsink(vtable: UniffiVTableCallbackInterfaceFfiPcmSink)

    /**
     * Takes the radio as a Long handle rather than an object. It returns the new scanner's handle
     * at once, with any error reported in status.
     */
    external fun uniffi_ring_ffi_fn_constructor_ffiringscanner_new(radio: Long, status: UniffiRustCallStatus): Long
    /**
     * clone returns a further handle to the same native object, and free releases one handle. Each
     * handle obtained this way should be freed once and not used after that.
     */
    external fun uniffi_ring_ffi_fn_clone_ffiringscanner(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiringscanner(handle: Long, status: UniffiRustCallStatus)
    /**
     * Returns a future handle whose result is fetched with the void triple or another rust_future
     * triple; listener crosses as a Long handle, not an object.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringscanner_scan(handle: Long, listener: Long): Long
    /**
     * customerIds is one RustBuffer holding the whole serialized collection, and Rust takes it
     * over with the call.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringscanner_scan_with_customer_ids(handle: Long, listener: Long, customerIds: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringscanner_stop_scan(handle: Long): Long

    external fun uniffi_ring_ffi_fn_clone_ffiradioeventsink(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiradioeventsink(handle: Long, status: UniffiRustCallStatus)
    /**
     * The event-sink push methods are synchronous and return nothing. Each RustBuffer argument is
     * handed to Rust, so it must not be freed or reused by the caller afterwards.
     */
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_advertisement(handle: Long, operationId: Long, advertisement: RustBuffer.ByValue, status: UniffiRustCallStatus)
    /**
     * retryable is a UniFFI boolean carried in a Byte: 1 for true, 0 for false.
     */
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_connect_failed(handle: Long, operationId: Long, error: RustBuffer.ByValue, retryable: Byte, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnect_confirmed(handle: Long, operationId: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected(handle: Long, reason: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected_on_link(handle: Long, linkId: Long, reason: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_link_ready(handle: Long, linkId: Long, services: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notification(handle: Long, topic: RustBuffer.ByValue, payload: RustBuffer.ByValue, status: UniffiRustCallStatus)
    /**
     * Here, and in push_write_complete, operationId is a serialized RustBuffer rather than the
     * Long used by push_advertisement and push_connect_failed, so it must be lowered like the
     * other compound arguments. ok is a 0/1 Byte boolean.
     */
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notify_complete(handle: Long, operationId: RustBuffer.ByValue, ok: Byte, error: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_physical_connection(handle: Long, linkId: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_radio_state(handle: Long, snapshot: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_scan_failed(handle: Long, operationId: Long, reason: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiradioeventsink_push_write_complete(handle: Long, operationId: RustBuffer.ByValue, ok: Byte, error: RustBuffer.ByValue, status: UniffiRustCallStatus)

    external fun uniffi_ring_ffi_fn_clone_ffirecordingsession(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffirecordingsession(handle: Long, status: UniffiRustCallStatus)
    /**
     * options crosses serialized and sink as a Long handle. start, finish and abort all return
     * future handles, while dropped_frames returns its Long count at once, with errors in status.
     */
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_start(handle: Long, options: RustBuffer.ByValue, sink: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_finish(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_abort(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffirecordingsession_dropped_frames(handle: Long, status: UniffiRustCallStatus): Long

    external fun uniffi_ring_ffi_fn_clone_ffipcmsink(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffipcmsink(handle: Long, status: UniffiRustCallStatus)
    /**
     * open_part and write are synchronous. path and samples each arrive as one serialized
     * RustBuffer that Rust then owns. finish and abort return future handles.
     */
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_open_part(handle: Long, path: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_write(handle: Long, samples: RustBuffer.ByValue, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_finish(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffipcmsink_abort(handle: Long): Long

    external fun uniffi_ring_ffi_fn_clone_ffidownloadprogresshandler(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffidownloadprogresshandler(handle: Long, status: UniffiRustCallStatus)
    /**
     * Synchronous call; progress crosses as a serialized RustBuffer.
     */
    external fun uniffi_ring_ffi_fn_method_ffidownloadprogresshandler_on_progress(handle: Long, progress: RustBuffer.ByValue, status: UniffiRustCallStatus)

    /**
     * Builds a session from serialized options alone, with no radio handle; the returned Long is
     * the new object's handle.
     */
    external fun uniffi_ring_ffi_fn_constructor_ffigesturerecordingsession_new(options: RustBuffer.ByValue, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_clone_ffigesturerecordingsession(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffigesturerecordingsession(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_arm(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_disarm(handle: Long, status: UniffiRustCallStatus)
    /**
     * is_armed, is_recording and on_touch_audio_finish run synchronously and return a UniFFI
     * boolean as a Byte, where nonzero reads as true.
     */
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_armed(handle: Long, status: UniffiRustCallStatus): Byte
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_recording(handle: Long, status: UniffiRustCallStatus): Byte
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_last_audio_at(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * on_audio, on_key and poll take a Double timestamp and return a RustBuffer the caller owns
     * until freed; on_key also takes keycode as a Long.
     */
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_audio(handle: Long, timestamp: Double, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_key(handle: Long, keycode: Long, timestamp: Double, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_touch_audio_finish(handle: Long, timestamp: Double, status: UniffiRustCallStatus): Byte
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_poll(handle: Long, timestamp: Double, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffigesturerecordingsession_reset_recording(handle: Long, status: UniffiRustCallStatus)

    external fun uniffi_ring_ffi_fn_clone_ffiringclientlistener(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiringclientlistener(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiringclientlistener_on_event(handle: Long, event: RustBuffer.ByValue, status: UniffiRustCallStatus)

    /**
     * These free functions take no object handle. Input and output are serialized RustBuffers, and
     * errors come through status.
     */
    external fun uniffi_ring_ffi_fn_func_canonical_ble_uuid(uuid: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_func_evaluate_radio_loss(snapshot: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue

    /**
     * There are two constructors. with_options takes one radio handle; with_options_and_dfu_radio
     * takes a second radio handle before the serialized options. Both handles have the same Long
     * type, so swapping them compiles but passes the radios the wrong way round.
     */
    external fun uniffi_ring_ffi_fn_constructor_ffiringclient_with_options(radio: Long, options: RustBuffer.ByValue, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_constructor_ffiringclient_with_options_and_dfu_radio(radio: Long, dfuRadio: Long, options: RustBuffer.ByValue, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_clone_ffiringclient(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_free_ffiringclient(handle: Long, status: UniffiRustCallStatus)
    /**
     * Among the method_ffiringclient functions, only seven take a status and return at once:
     * audio_queue_capacity, clear_listener, dropped_audio_frames, get_state, recording_session,
     * set_listener and take_logs. Every other one returns a Long future handle.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_audio_queue_capacity(handle: Long, status: UniffiRustCallStatus): Int
    external fun uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device(handle: Long, userId: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device(handle: Long, userId: Long, timestamp: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device(handle: Long, userId: Long, timestamp: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_clear_listener(handle: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiringclient_close_touch_test(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_communication_loopback_rate(handle: Long, packetCount: Long, payload: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_communication_upload_speed(handle: Long, packetCount: Long, packetSize: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_connect(handle: Long, address: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_delete_file(handle: Long, fileName: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_disconnect(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_download_all_files(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_download_file(handle: Long, fileName: RustBuffer.ByValue): Long
    /**
     * progressHandler is a serialized RustBuffer, unlike the Long listener handles elsewhere, so
     * it is lowered as a compound value.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_download_file_full(handle: Long, fileName: RustBuffer.ByValue, progressHandler: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_dropped_audio_frames(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_format_fs(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_alarm_clock(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_battery(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_battery_status(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_bt_name(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_close_wifi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_collection(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_file_content(handle: Long, fileName: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_file_memory(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_file_state(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_authorization(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_sleep(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_userinfo(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_hard_line(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_hardware_version(handle: Long): Long
    /**
     * startTime and endTime cross as RustBuffers, not Longs, so they are serialized values rather
     * than plain numbers. read_history takes both the same way, and get_spo2 takes only startTime.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_heart_rate(handle: Long, startTime: RustBuffer.ByValue, endTime: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_hid(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_hid_code(handle: Long, mode: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_hid_fenda(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_holiday_setting(handle: Long, index: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_jm_collection(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_laohua_model(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_open_acceleration(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_open_gyroscope(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_open_ppg(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_open_temperature(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_open_wifi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_automatic_collection(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_frequency(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_raw_data(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_scheduled_startup(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_sensor_frequency(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_sn(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_spo2(handle: Long, startTime: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_state(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_steps(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_temperature(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_touch_shield_seconds(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_uid(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_get_version(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_hello(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_initialize_gesture_recording(handle: Long, mode: RustBuffer.ByValue, duration: RustBuffer.ByValue, interval: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_key_verification_fd(handle: Long, key: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_list_files_full(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_mcu_id_fd(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_open_touch_test(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_pause_device_recording(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_pause_recording(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_read_3_axis_sensors_shimi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_read_6_axis_sensors_shimi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_read_history(handle: Long, startTime: RustBuffer.ByValue, endTime: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_read_rssi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_recording_session(handle: Long, status: UniffiRustCallStatus): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_request_file_list(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_reset_device(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_resume_device_recording(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_resume_recording(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_breath_light(handle: Long, mode: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_bt_name(handle: Long, name: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_collection(handle: Long, mode: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_authorization(handle: Long, key: RustBuffer.ByValue): Long
    /**
     * All seven profile values after the handle are typed Long, and JNA matches arguments by
     * position. Swapping two of them, such as height and weight, still compiles but sends each
     * value into the other's slot. set_user_info and set_motor_param have the same exposure.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_user(handle: Long, age: Long, gender: Long, height: Long, weight: Long, restingHeartRate: Long, maxHeartRate: Long, birthYear: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_hid(handle: Long, mode: Long, code: Long, extra: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_hid_fenda(handle: Long, mode: Long, singleTap: Long, doubleTap: Long, longPress: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_holiday_setting(handle: Long, setting: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_jm_collection(handle: Long, mode: Long, interval: Long, duration: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_laohua_model(handle: Long): Long
    /**
     * enabled is a 0/1 Byte boolean, as in set_open_ppg_automatic_collection and
     * set_local_recording.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_led(handle: Long, enabled: Byte): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_light(handle: Long, pattern: RustBuffer.ByValue): Long
    /**
     * set_listener takes the listener as a Long handle and returns at once, with errors in status.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_listener(handle: Long, listener: Long, status: UniffiRustCallStatus)
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_local_recording(handle: Long, enabled: Byte, interval: Long, duration: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_motor_param(handle: Long, strength: Long, duration: Long, interval: Long, count: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_automatic_collection(handle: Long, enabled: Byte): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_raw_data(handle: Long, mode: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_ppg_frequency(handle: Long, frequency: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_scheduled_startup(handle: Long, mode: Long, hour: Long, minute: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_serial(handle: Long, serial: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_touch_shield_seconds(handle: Long, seconds: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_uid(handle: Long, uid: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_set_user_info(handle: Long, age: Long, gender: Long, height: Long, weight: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_shutdown(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_start_exercise(handle: Long, type: RustBuffer.ByValue, duration: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_start_ota(handle: Long, fileName: RustBuffer.ByValue, firmware: RustBuffer.ByValue, version: RustBuffer.ByValue, checksum: RustBuffer.ByValue, tuning: RustBuffer.ByValue): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_start_recording(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_start_sport(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_stop_exercise(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_stop_play_shimi(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_stop_recording(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_stop_sport(handle: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_sync_time(handle: Long, timestamp: Long): Long
    /**
     * timeZone crosses as one signed byte, so only -128 to 127 fit. A Kotlin Int narrowed with
     * toByte wraps outside that range, so 128 becomes -128.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_sync_time_zone(handle: Long, timeZone: Byte, timestamp: Long): Long
    external fun uniffi_ring_ffi_fn_method_ffiringclient_system_control(handle: Long): Long
    /**
     * Returns synchronously as a RustBuffer that the caller owns and must free once.
     */
    external fun uniffi_ring_ffi_fn_method_ffiringclient_take_logs(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_ring_ffi_fn_method_ffiringclient_vibrate_once(handle: Long): Long
    /**
     * Needs no handle or argument; the defaults come back serialized in a RustBuffer.
     */
    external fun uniffi_ring_ffi_fn_func_gesture_recording_defaults(status: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * file and sampleRateHint both cross as serialized RustBuffers. The decoded result comes back
     * the same way, synchronously, with errors in status.
     */
    external fun uniffi_ring_ffi_fn_func_decode_downloaded_audio(file: RustBuffer.ByValue, sampleRateHint: RustBuffer.ByValue, status: UniffiRustCallStatus): RustBuffer.ByValue
}
