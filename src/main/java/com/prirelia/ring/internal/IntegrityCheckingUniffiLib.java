/*
 * Binds the ring_ffi native library to this class through JNA direct mapping, then runs a
 * contract-version check and an API-checksum check against the single INSTANCE while the class
 * initializes. Each native method takes no arguments and returns an int. JNA resolves each method
 * by its Java name against the symbols the loaded library exports. Because all of this happens in
 * the static initializer, the first use of the class loads the library and runs both checks once
 * per class loader. A failure in either check aborts initialization of the class.
 */
package com.prirelia.ring.internal;

import com.sun.jna.Native;

/**
 * <p>Calls registered via JNA will verify UniFFI API
 * checksums at startup time.
 */
public final class IntegrityCheckingUniffiLib {
  /**
   * Static initializers run in textual order, so this field is set before the static block below
   * runs. If the declaration moved below that block, both check helpers would receive null.
   * Because the constructor is private, this is the only instance.
   */
  public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

  static {
    // Registration has to come first, because calling a native method that JNA has not yet bound
    // throws UnsatisfiedLinkError. The library name passed in is whatever
    // Ring_ffiKt.findLibraryName returns for the base name ring_ffi.
    Native.register(IntegrityCheckingUniffiLib.class, Ring_ffiKt.findLibraryName("ring_ffi"));
    // Both helpers receive INSTANCE, the only object on which the instance native methods below
    // can be called. An exception thrown here stops class initialization, and later attempts to
    // use the class then fail as well.
    Ring_ffiKt.uniffiCheckContractApiVersion(INSTANCE);
    // This runs only if the version check returns normally, so checksums are never read after that
    // check throws.
    Ring_ffiKt.uniffiCheckApiChecksums(INSTANCE);
  }
  
  /**
   * Native methods are declared as instance methods and need a receiver even though they hold no
   * per-object state. The private constructor keeps INSTANCE as that receiver.
   */
  private IntegrityCheckingUniffiLib() {}
  
  /**
   * JNA direct mapping matches on the Java method name, so this name must equal the exported
   * symbol exactly. If it is renamed, Native.register fails when the class initializes.
   */
  public final native int ffi_ring_ffi_uniffi_contract_version();
  // Integrity check functions only.
  public final native int uniffi_ring_ffi_checksum_func_canonical_ble_uuid();
  public final native int uniffi_ring_ffi_checksum_func_classify_radio();
  public final native int uniffi_ring_ffi_checksum_func_decide_radio();
  public final native int uniffi_ring_ffi_checksum_func_decode_downloaded_audio();
  public final native int uniffi_ring_ffi_checksum_func_evaluate_radio_loss();
  public final native int uniffi_ring_ffi_checksum_func_gesture_recording_defaults();
  /**
   * The method group runs from ffidownloadprogresshandler through ffiscanlistener. It is sorted
   * first by object name and then by method name, so a new getter has exactly one correct place.
   */
  public final native int uniffi_ring_ffi_checksum_method_ffidownloadprogresshandler_on_progress();
  /**
   * ffigesturerecordingsession has ten method getters in this block. Its constructor's checksum is
   * not here but in the constructor group at the end.
   */
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_arm();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_disarm();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_is_armed();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_is_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_last_audio_at();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_on_audio();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_on_key();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_on_touch_audio_finish();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_poll();
  public final native int uniffi_ring_ffi_checksum_method_ffigesturerecordingsession_reset_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffipcmsink_abort();
  public final native int uniffi_ring_ffi_checksum_method_ffipcmsink_finish();
  public final native int uniffi_ring_ffi_checksum_method_ffipcmsink_open_part();
  public final native int uniffi_ring_ffi_checksum_method_ffipcmsink_write();
  /**
   * ffiplatformradio has ten method getters. Each is a separate exported symbol, so a rename on
   * either side of the boundary shows up as a lookup failure during registration, not as a
   * checksum mismatch.
   */
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_bind_sink();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_cancel_connect();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_cancel_token();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_radio_snapshot();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_start_connect();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_start_disconnect();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_start_scan();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_start_set_notify();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_start_write();
  public final native int uniffi_ring_ffi_checksum_method_ffiplatformradio_stop_scan();
  /**
   * The radio event sink has twelve getters, one for each push_ method. Every name joins the
   * library prefix, the word checksum, the word method, the object name and the method name with
   * underscores. Any getter spelled differently from the export will not resolve.
   */
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_advertisement();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_connect_failed();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_disconnect_confirmed();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_disconnected();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_disconnected_on_link();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_link_ready();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_notification();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_notify_complete();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_physical_connection();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_radio_state();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_scan_failed();
  public final native int uniffi_ring_ffi_checksum_method_ffiradioeventsink_push_write_complete();
  public final native int uniffi_ring_ffi_checksum_method_ffirecordingsession_abort();
  public final native int uniffi_ring_ffi_checksum_method_ffirecordingsession_dropped_frames();
  public final native int uniffi_ring_ffi_checksum_method_ffirecordingsession_finish();
  public final native int uniffi_ring_ffi_checksum_method_ffirecordingsession_start();
  /**
   * The ffiringclient block is the largest, with 111 getters. Methods that share a prefix such as
   * get_ or set_ sit together only because of the alphabetical order.
   */
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_acceleration_shimi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_app_bind_device();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_app_connect_device();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_app_refresh_device();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_audio_queue_capacity();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_clear_hard_line();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_clear_listener();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_close_touch_test();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_communication_loopback_rate();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_communication_upload_speed();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_connect();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_delete_file();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_disconnect();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_download_all_files();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_download_file();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_download_file_full();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_dropped_audio_frames();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_format_fs();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_alarm_clock();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_battery();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_battery_status();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_bt_name();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_close_wifi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_collection();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_file_content();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_file_memory();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_file_state();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_gomore_authorization();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_gomore_sleep();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_gomore_userinfo();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_hard_line();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_hardware_version();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_heart_rate();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_hid();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_hid_code();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_hid_fenda();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_holiday_setting();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_jm_collection();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_laohua_model();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_open_acceleration();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_open_gyroscope();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_open_ppg();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_open_temperature();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_open_wifi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_ppg_automatic_collection();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_ppg_frequency();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_ppg_raw_data();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_scheduled_startup();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_sensor_frequency();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_sn();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_spo2();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_state();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_steps();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_temperature();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_touch_shield_seconds();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_uid();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_get_version();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_hello();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_initialize_gesture_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_key_verification_fd();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_list_files_full();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_mcu_id_fd();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_open_touch_test();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_pause_device_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_pause_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_read_3_axis_sensors_shimi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_read_6_axis_sensors_shimi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_read_history();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_read_rssi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_recording_session();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_request_file_list();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_reset_device();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_resume_device_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_resume_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_breath_light();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_bt_name();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_collection();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_gomore_authorization();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_gomore_user();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_hid();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_hid_fenda();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_holiday_setting();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_jm_collection();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_laohua_model();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_led();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_light();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_listener();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_local_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_motor_param();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_open_ppg_automatic_collection();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_open_ppg_raw_data();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_ppg_frequency();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_scheduled_startup();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_serial();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_touch_shield_seconds();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_uid();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_set_user_info();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_shutdown();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_start_exercise();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_start_ota();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_start_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_start_sport();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_stop_exercise();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_stop_play_shimi();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_stop_recording();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_stop_sport();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_sync_time();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_sync_time_zone();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_system_control();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_take_logs();
  public final native int uniffi_ring_ffi_checksum_method_ffiringclient_vibrate_once();
  /**
   * The listener getter sorts after every ffiringclient_ method because an underscore comes before
   * a lowercase letter in byte order. That is why its single getter appears here and not among the
   * client methods.
   */
  public final native int uniffi_ring_ffi_checksum_method_ffiringclientlistener_on_event();
  public final native int uniffi_ring_ffi_checksum_method_ffiringscanner_scan();
  public final native int uniffi_ring_ffi_checksum_method_ffiringscanner_scan_with_customer_ids();
  public final native int uniffi_ring_ffi_checksum_method_ffiringscanner_stop_scan();
  public final native int uniffi_ring_ffi_checksum_method_ffiscanlistener_on_device();
  public final native int uniffi_ring_ffi_checksum_method_ffiscanlistener_on_scan_failed();
  /**
   * The constructor checksums come after every method getter and are also in alphabetical order.
   * ffiringclient has two constructors, and each has its own getter.
   */
  public final native int uniffi_ring_ffi_checksum_constructor_ffigesturerecordingsession_new();
  public final native int uniffi_ring_ffi_checksum_constructor_ffiringclient_with_options();
  public final native int uniffi_ring_ffi_checksum_constructor_ffiringclient_with_options_and_dfu_radio();
  public final native int uniffi_ring_ffi_checksum_constructor_ffiringscanner_new();
}
