/*
 * Stand-in for the ring's native core `ring_ffi` (a Rust library reached through UniFFI and JNA)
 * and for the ring behind it. It exports the C symbols the Kotlin bindings in
 * com.prirelia.ring.internal call, reports the contract version and checksums they check, and
 * plays one ring. Built by build/prepare.py with gcc into the class path, where JNA finds it.
 */
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int64_t capacity; int64_t len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef void (*ContinuationCallback)(uint64_t data, int8_t poll_result);

/* ---- integrity: contract version and checksums (CRC-16/CCITT of each checksum's name) ---- */

uint32_t ffi_ring_ffi_uniffi_contract_version(void) { return 30; }

static uint16_t checksum(const char *name) {
    uint32_t crc = 0xFFFF;
    for (; *name; name++) {
        crc ^= ((uint8_t)*name) << 8;
        for (int i = 0; i < 8; i++) crc = (crc & 0x8000) ? (crc << 1) ^ 0x1021 : crc << 1;
        crc &= 0xFFFF;
    }
    return (uint16_t)crc;
}

#define CHECKSUM(name) uint32_t uniffi_ring_ffi_checksum_##name(void) { return checksum(#name); }
CHECKSUM(constructor_ffigesturerecordingsession_new)
CHECKSUM(constructor_ffiringclient_with_options)
CHECKSUM(constructor_ffiringclient_with_options_and_dfu_radio)
CHECKSUM(constructor_ffiringscanner_new)
CHECKSUM(func_canonical_ble_uuid)
CHECKSUM(func_classify_radio)
CHECKSUM(func_decide_radio)
CHECKSUM(func_decode_downloaded_audio)
CHECKSUM(func_evaluate_radio_loss)
CHECKSUM(func_gesture_recording_defaults)
CHECKSUM(method_ffidownloadprogresshandler_on_progress)
CHECKSUM(method_ffigesturerecordingsession_arm)
CHECKSUM(method_ffigesturerecordingsession_disarm)
CHECKSUM(method_ffigesturerecordingsession_is_armed)
CHECKSUM(method_ffigesturerecordingsession_is_recording)
CHECKSUM(method_ffigesturerecordingsession_last_audio_at)
CHECKSUM(method_ffigesturerecordingsession_on_audio)
CHECKSUM(method_ffigesturerecordingsession_on_key)
CHECKSUM(method_ffigesturerecordingsession_on_touch_audio_finish)
CHECKSUM(method_ffigesturerecordingsession_poll)
CHECKSUM(method_ffigesturerecordingsession_reset_recording)
CHECKSUM(method_ffipcmsink_abort)
CHECKSUM(method_ffipcmsink_finish)
CHECKSUM(method_ffipcmsink_open_part)
CHECKSUM(method_ffipcmsink_write)
CHECKSUM(method_ffiplatformradio_bind_sink)
CHECKSUM(method_ffiplatformradio_cancel_connect)
CHECKSUM(method_ffiplatformradio_cancel_token)
CHECKSUM(method_ffiplatformradio_radio_snapshot)
CHECKSUM(method_ffiplatformradio_start_connect)
CHECKSUM(method_ffiplatformradio_start_disconnect)
CHECKSUM(method_ffiplatformradio_start_scan)
CHECKSUM(method_ffiplatformradio_start_set_notify)
CHECKSUM(method_ffiplatformradio_start_write)
CHECKSUM(method_ffiplatformradio_stop_scan)
CHECKSUM(method_ffiradioeventsink_push_advertisement)
CHECKSUM(method_ffiradioeventsink_push_connect_failed)
CHECKSUM(method_ffiradioeventsink_push_disconnect_confirmed)
CHECKSUM(method_ffiradioeventsink_push_disconnected)
CHECKSUM(method_ffiradioeventsink_push_disconnected_on_link)
CHECKSUM(method_ffiradioeventsink_push_link_ready)
CHECKSUM(method_ffiradioeventsink_push_notification)
CHECKSUM(method_ffiradioeventsink_push_notify_complete)
CHECKSUM(method_ffiradioeventsink_push_physical_connection)
CHECKSUM(method_ffiradioeventsink_push_radio_state)
CHECKSUM(method_ffiradioeventsink_push_scan_failed)
CHECKSUM(method_ffiradioeventsink_push_write_complete)
CHECKSUM(method_ffirecordingsession_abort)
CHECKSUM(method_ffirecordingsession_dropped_frames)
CHECKSUM(method_ffirecordingsession_finish)
CHECKSUM(method_ffirecordingsession_start)
CHECKSUM(method_ffiringclient_acceleration_shimi)
CHECKSUM(method_ffiringclient_app_bind_device)
CHECKSUM(method_ffiringclient_app_connect_device)
CHECKSUM(method_ffiringclient_app_refresh_device)
CHECKSUM(method_ffiringclient_audio_queue_capacity)
CHECKSUM(method_ffiringclient_clear_hard_line)
CHECKSUM(method_ffiringclient_clear_listener)
CHECKSUM(method_ffiringclient_close_touch_test)
CHECKSUM(method_ffiringclient_communication_loopback_rate)
CHECKSUM(method_ffiringclient_communication_upload_speed)
CHECKSUM(method_ffiringclient_connect)
CHECKSUM(method_ffiringclient_delete_file)
CHECKSUM(method_ffiringclient_disconnect)
CHECKSUM(method_ffiringclient_download_all_files)
CHECKSUM(method_ffiringclient_download_file)
CHECKSUM(method_ffiringclient_download_file_full)
CHECKSUM(method_ffiringclient_dropped_audio_frames)
CHECKSUM(method_ffiringclient_format_fs)
CHECKSUM(method_ffiringclient_get_alarm_clock)
CHECKSUM(method_ffiringclient_get_battery)
CHECKSUM(method_ffiringclient_get_battery_status)
CHECKSUM(method_ffiringclient_get_bt_name)
CHECKSUM(method_ffiringclient_get_close_wifi)
CHECKSUM(method_ffiringclient_get_collection)
CHECKSUM(method_ffiringclient_get_file_content)
CHECKSUM(method_ffiringclient_get_file_memory)
CHECKSUM(method_ffiringclient_get_file_state)
CHECKSUM(method_ffiringclient_get_gomore_authorization)
CHECKSUM(method_ffiringclient_get_gomore_sleep)
CHECKSUM(method_ffiringclient_get_gomore_userinfo)
CHECKSUM(method_ffiringclient_get_hard_line)
CHECKSUM(method_ffiringclient_get_hardware_version)
CHECKSUM(method_ffiringclient_get_heart_rate)
CHECKSUM(method_ffiringclient_get_hid)
CHECKSUM(method_ffiringclient_get_hid_code)
CHECKSUM(method_ffiringclient_get_hid_fenda)
CHECKSUM(method_ffiringclient_get_holiday_setting)
CHECKSUM(method_ffiringclient_get_jm_collection)
CHECKSUM(method_ffiringclient_get_laohua_model)
CHECKSUM(method_ffiringclient_get_open_acceleration)
CHECKSUM(method_ffiringclient_get_open_gyroscope)
CHECKSUM(method_ffiringclient_get_open_ppg)
CHECKSUM(method_ffiringclient_get_open_temperature)
CHECKSUM(method_ffiringclient_get_open_wifi)
CHECKSUM(method_ffiringclient_get_ppg_automatic_collection)
CHECKSUM(method_ffiringclient_get_ppg_frequency)
CHECKSUM(method_ffiringclient_get_ppg_raw_data)
CHECKSUM(method_ffiringclient_get_scheduled_startup)
CHECKSUM(method_ffiringclient_get_sensor_frequency)
CHECKSUM(method_ffiringclient_get_sn)
CHECKSUM(method_ffiringclient_get_spo2)
CHECKSUM(method_ffiringclient_get_state)
CHECKSUM(method_ffiringclient_get_steps)
CHECKSUM(method_ffiringclient_get_temperature)
CHECKSUM(method_ffiringclient_get_touch_shield_seconds)
CHECKSUM(method_ffiringclient_get_uid)
CHECKSUM(method_ffiringclient_get_version)
CHECKSUM(method_ffiringclient_hello)
CHECKSUM(method_ffiringclient_initialize_gesture_recording)
CHECKSUM(method_ffiringclient_key_verification_fd)
CHECKSUM(method_ffiringclient_list_files_full)
CHECKSUM(method_ffiringclient_mcu_id_fd)
CHECKSUM(method_ffiringclient_open_touch_test)
CHECKSUM(method_ffiringclient_pause_device_recording)
CHECKSUM(method_ffiringclient_pause_recording)
CHECKSUM(method_ffiringclient_read_3_axis_sensors_shimi)
CHECKSUM(method_ffiringclient_read_6_axis_sensors_shimi)
CHECKSUM(method_ffiringclient_read_history)
CHECKSUM(method_ffiringclient_read_rssi)
CHECKSUM(method_ffiringclient_recording_session)
CHECKSUM(method_ffiringclient_request_file_list)
CHECKSUM(method_ffiringclient_reset_device)
CHECKSUM(method_ffiringclient_resume_device_recording)
CHECKSUM(method_ffiringclient_resume_recording)
CHECKSUM(method_ffiringclient_set_breath_light)
CHECKSUM(method_ffiringclient_set_bt_name)
CHECKSUM(method_ffiringclient_set_collection)
CHECKSUM(method_ffiringclient_set_gomore_authorization)
CHECKSUM(method_ffiringclient_set_gomore_user)
CHECKSUM(method_ffiringclient_set_hid)
CHECKSUM(method_ffiringclient_set_hid_fenda)
CHECKSUM(method_ffiringclient_set_holiday_setting)
CHECKSUM(method_ffiringclient_set_jm_collection)
CHECKSUM(method_ffiringclient_set_laohua_model)
CHECKSUM(method_ffiringclient_set_led)
CHECKSUM(method_ffiringclient_set_light)
CHECKSUM(method_ffiringclient_set_listener)
CHECKSUM(method_ffiringclient_set_local_recording)
CHECKSUM(method_ffiringclient_set_motor_param)
CHECKSUM(method_ffiringclient_set_open_ppg_automatic_collection)
CHECKSUM(method_ffiringclient_set_open_ppg_raw_data)
CHECKSUM(method_ffiringclient_set_ppg_frequency)
CHECKSUM(method_ffiringclient_set_scheduled_startup)
CHECKSUM(method_ffiringclient_set_serial)
CHECKSUM(method_ffiringclient_set_touch_shield_seconds)
CHECKSUM(method_ffiringclient_set_uid)
CHECKSUM(method_ffiringclient_set_user_info)
CHECKSUM(method_ffiringclient_shutdown)
CHECKSUM(method_ffiringclient_start_exercise)
CHECKSUM(method_ffiringclient_start_ota)
CHECKSUM(method_ffiringclient_start_recording)
CHECKSUM(method_ffiringclient_start_sport)
CHECKSUM(method_ffiringclient_stop_exercise)
CHECKSUM(method_ffiringclient_stop_play_shimi)
CHECKSUM(method_ffiringclient_stop_recording)
CHECKSUM(method_ffiringclient_stop_sport)
CHECKSUM(method_ffiringclient_sync_time)
CHECKSUM(method_ffiringclient_sync_time_zone)
CHECKSUM(method_ffiringclient_system_control)
CHECKSUM(method_ffiringclient_take_logs)
CHECKSUM(method_ffiringclient_vibrate_once)
CHECKSUM(method_ffiringclientlistener_on_event)
CHECKSUM(method_ffiringscanner_scan)
CHECKSUM(method_ffiringscanner_scan_with_customer_ids)
CHECKSUM(method_ffiringscanner_stop_scan)
CHECKSUM(method_ffiscanlistener_on_device)
CHECKSUM(method_ffiscanlistener_on_scan_failed)

/* ---- buffers ---- */

RustBuffer ffi_ring_ffi_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    RustBuffer b = { (int64_t)size, (int64_t)size, calloc(1, size ? size : 1) };
    (void)status;
    return b;
}

void ffi_ring_ffi_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void)status;
    free(buf.data);
}

/* A writer for the big-endian serialization the bindings read. */
typedef struct { uint8_t *data; int64_t len, cap; } Writer;

static void put(Writer *w, const void *p, int64_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, w->cap);
    }
    memcpy(w->data + w->len, p, n);
    w->len += n;
}
static void put_u8(Writer *w, uint8_t v) { put(w, &v, 1); }
static void put_be(Writer *w, uint64_t v, int n) { for (int i = n - 1; i >= 0; i--) put_u8(w, (uint8_t)(v >> (8 * i))); }
static void put_str(Writer *w, const char *s) { put_be(w, strlen(s), 4); put(w, s, strlen(s)); }
static RustBuffer done(Writer *w) { RustBuffer b = { w->cap, w->len, w->data }; return b; }

static uint64_t get_be(const uint8_t *p, int n) { uint64_t v = 0; for (int i = 0; i < n; i++) v = (v << 8) | p[i]; return v; }

/* ---- futures: each call returns one, resolved at once or later by the ring ---- */

typedef struct {
    pthread_mutex_t lock;
    int ready;
    ContinuationCallback waker;
    uint64_t waker_data;
    uint64_t value;
    double real;
    RustBuffer buffer;
    RustCallStatus status;
} Future;

static Future *future_new(void) {
    Future *f = calloc(1, sizeof(Future));
    pthread_mutex_init(&f->lock, NULL);
    return f;
}

static void future_resolve(Future *f) {
    pthread_mutex_lock(&f->lock);
    f->ready = 1;
    ContinuationCallback waker = f->waker;
    f->waker = NULL;
    pthread_mutex_unlock(&f->lock);
    if (waker) waker(f->waker_data, 0);
}

static uint64_t ready(uint64_t value) { Future *f = future_new(); f->value = value; f->ready = 1; return (uint64_t)(uintptr_t)f; }
static uint64_t ready_buffer(RustBuffer b) { Future *f = future_new(); f->buffer = b; f->ready = 1; return (uint64_t)(uintptr_t)f; }

static uint64_t failed(const char *variant, const char *reason) {
    Future *f = future_new();
    Writer w = {0};
    put_be(&w, (uint64_t)atoi(variant), 4);
    put_str(&w, reason);
    f->status.code = 1;
    f->status.error_buf = done(&w);
    f->ready = 1;
    return (uint64_t)(uintptr_t)f;
}

static void poll_future(uint64_t handle, ContinuationCallback callback, uint64_t data) {
    Future *f = (Future *)(uintptr_t)handle;
    pthread_mutex_lock(&f->lock);
    if (!f->ready) {
        f->waker = callback;
        f->waker_data = data;
        pthread_mutex_unlock(&f->lock);
        return;
    }
    pthread_mutex_unlock(&f->lock);
    callback(data, 0);
}

static Future *complete_future(uint64_t handle, RustCallStatus *status) {
    Future *f = (Future *)(uintptr_t)handle;
    if (f->status.code) *status = f->status;
    return f;
}

static void free_future(uint64_t handle) { free((Future *)(uintptr_t)handle); }

#define FUTURE_FUNCS(suffix, type, expr) \
    void ffi_ring_ffi_rust_future_poll_##suffix(uint64_t h, ContinuationCallback cb, uint64_t data) { poll_future(h, cb, data); } \
    type ffi_ring_ffi_rust_future_complete_##suffix(uint64_t h, RustCallStatus *status) { Future *f = complete_future(h, status); (void)f; return expr; } \
    void ffi_ring_ffi_rust_future_free_##suffix(uint64_t h) { free_future(h); } \
    void ffi_ring_ffi_rust_future_cancel_##suffix(uint64_t h) { (void)h; }

FUTURE_FUNCS(void, void, (void)0)
FUTURE_FUNCS(i8, int8_t, (int8_t)f->value)
FUTURE_FUNCS(u8, uint8_t, (uint8_t)f->value)
FUTURE_FUNCS(i16, int16_t, (int16_t)f->value)
FUTURE_FUNCS(u16, uint16_t, (uint16_t)f->value)
FUTURE_FUNCS(i32, int32_t, (int32_t)f->value)
FUTURE_FUNCS(u32, uint32_t, (uint32_t)f->value)
FUTURE_FUNCS(i64, int64_t, (int64_t)f->value)
FUTURE_FUNCS(u64, uint64_t, f->value)
FUTURE_FUNCS(f64, double, f->real)
FUTURE_FUNCS(rust_buffer, RustBuffer, f->buffer)
